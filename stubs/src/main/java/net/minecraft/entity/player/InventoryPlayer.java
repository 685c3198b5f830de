// Stand-in for Minecraft's player inventory: 36 slots, one of them held.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {

    public ItemStack[] field_70462_a = new ItemStack[36];
    public int field_70461_c;

    public int func_70302_i_() {
        return field_70462_a.length;
    }

    public ItemStack func_70301_a(int slot) {
        return field_70462_a[slot];
    }

    public void func_70299_a(int slot, ItemStack stack) {
        field_70462_a[slot] = stack;
    }

    /** Nothing to save in the stand-in. */
    public void func_70296_d() {
    }
}
