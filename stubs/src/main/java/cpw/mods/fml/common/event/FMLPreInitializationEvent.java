// Stand-in for FML's pre-init event: gives the game's config folder.
package cpw.mods.fml.common.event;

import java.io.File;

import cpw.mods.fml.relauncher.Side;

public class FMLPreInitializationEvent extends FMLStateEvent {

    private final File configDirectory;

    public FMLPreInitializationEvent(Side side, File configDirectory) {
        super(side);
        this.configDirectory = configDirectory;
    }

    public File getModConfigurationDirectory() {
        return configDirectory;
    }
}
