// Stand-in for FML's init event.
package cpw.mods.fml.common.event;

import cpw.mods.fml.relauncher.Side;

public class FMLInitializationEvent extends FMLStateEvent {

    public FMLInitializationEvent(Side side) {
        super(side);
    }
}
