// Stand-in for FML's post-init event.
package cpw.mods.fml.common.event;

import cpw.mods.fml.relauncher.Side;

public class FMLPostInitializationEvent extends FMLStateEvent {

    public FMLPostInitializationEvent(Side side) {
        super(side);
    }
}
