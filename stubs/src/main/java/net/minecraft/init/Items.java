// Stand-in for Minecraft's item list: the items that the mod's recipe names.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {

    public static final Item field_151121_aF = new Item().func_77655_b("paper");
    /** Dye; damage 4 is lapis lazuli. */
    public static final Item field_151100_aR = new Item().func_77655_b("dyePowder");
}
