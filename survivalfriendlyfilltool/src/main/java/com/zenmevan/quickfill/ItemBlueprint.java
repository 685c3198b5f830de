/*
 * Implements a two-corner area fill tool whose state lives entirely in its stack's tag compound: a
 * mode, two corner triples, a block registry name and a meta value. func_77659_a flips the mode,
 * and func_77648_a sends each block click to setPosition, copyBlock or fillArea according to that
 * mode. fillArea does nothing until both corners and a copied block are stored. It places no more
 * blocks than the matching items the player holds, then removes exactly that many from the
 * inventory.
 */
package com.zenmevan.quickfill;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class ItemBlueprint extends Item {
	/**
	 * Passes 1 to func_77625_d and picks a creative tab; no tag compound is made here, so both use
	 * handlers create one on first use.
	 */
	public ItemBlueprint() {
		func_77655_b("itemBlueprint");
		func_111206_d("quickfill:itemblueprint");
		func_77625_d(1);
		func_77637_a(CreativeTabs.field_78026_f);
	}
	
	@Override
	public boolean func_77648_a(ItemStack item, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		// All work runs only while world.field_72995_K is false, yet true is returned either way.
		if (!world.field_72995_K) {
			// The helpers call func_77978_p without a null check, so the compound must exist
			// before any of them runs.
			if (!item.func_77942_o()) {
				item.func_77982_d(new NBTTagCompound());
			}
			NBTTagCompound nbt = item.func_77978_p();
			// A fresh compound has no mode entry, which reads as 0, so a new item starts in corner
			// mode.
			int mode = nbt.func_74762_e("mode");
			// Mode 0 sets the corners; mode 1 copies a block, or fills the area when sneaking
			if (mode == 0) {
				setPosition(item, player, x, y, z, side);
			} else if (player.func_70093_af()) {
				fillArea(item, player, world);
			} else {
				copyBlock(item, player, world, x, y, z);
			}
		}
		
		return true;
	}
	
	public ItemStack func_77659_a(ItemStack item, World world, EntityPlayer player) {
		if (!world.field_72995_K) {
			if (!item.func_77942_o()) {
				item.func_77982_d(new NBTTagCompound());
			}
			NBTTagCompound nbt = item.func_77978_p();
			int mode = nbt.func_74762_e("mode");
			// Any stored value other than 0 resets to 0, keeping the mode within 0 and 1.
			nbt.func_74768_a("mode", mode == 0 ? 1 : 0);
			player.func_145747_a(new ChatComponentText("Mode toggled"));
		}
        
        return item;
    }
	
	private void setPosition(ItemStack item, EntityPlayer player, int x, int y, int z, int side) {
		NBTTagCompound nbt = item.func_77978_p();
		// Shifts the corner one block out of the clicked face: clicking side 1 (up) of the block
		// at 10, 64, 5 stores 10, 65, 5.
		ForgeDirection dir = ForgeDirection.getOrientation(side);
		x += dir.offsetX;
		y += dir.offsetY;
		z += dir.offsetZ;
		if (player.func_70093_af()) {
			nbt.func_74768_a("x2", x);
			nbt.func_74768_a("y2", y);
			nbt.func_74768_a("z2", z);
			player.func_145747_a(new ChatComponentText("Position 2 set to " + x + ", " + y + ", " + z));
		} else {
			nbt.func_74768_a("x1", x);
			nbt.func_74768_a("y1", y);
			nbt.func_74768_a("z1", z);
			player.func_145747_a(new ChatComponentText("Position 1 set to " + x + ", " + y + ", " + z));
		}
	}
	
	private void fillArea(ItemStack item, EntityPlayer player, World world) {
		NBTTagCompound nbt = item.func_77978_p();
		// Testing only the x keys is enough because setPosition always writes x, y and z together.
		if (!(nbt.func_74764_b("x1") && nbt.func_74764_b("x2") && nbt.func_74764_b("block") && nbt.func_74764_b("meta"))) {
			player.func_145747_a(new ChatComponentText("Missing argument(s)"));
			return;
		}
		
		Block block = Block.func_149684_b(nbt.func_74779_i("block"));
		// A stored name that no longer resolves ends the fill without a message.
		if (block == null) return;
		
		int meta = nbt.func_74762_e("meta");
		
		// Min and max make corner order irrelevant: x1 = 7 and x2 = 3 scan x from 3 to 7
		// inclusive.
		int minX = Math.min(nbt.func_74762_e("x1"), nbt.func_74762_e("x2"));
		int maxX = Math.max(nbt.func_74762_e("x1"), nbt.func_74762_e("x2"));
		int minY = Math.min(nbt.func_74762_e("y1"), nbt.func_74762_e("y2"));
		int maxY = Math.max(nbt.func_74762_e("y1"), nbt.func_74762_e("y2"));
		int minZ = Math.min(nbt.func_74762_e("z1"), nbt.func_74762_e("z2"));
		int maxZ = Math.max(nbt.func_74762_e("z1"), nbt.func_74762_e("z2"));
		
		int blocks = 0;
		int placed = 0;
		int removed = 0;
		
		// Supply is the summed size of stacks whose item is the block's item form and whose damage
		// equals the copied meta.
		for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
			ItemStack stack = player.field_71071_by.func_70301_a(i);
			if (stack != null && stack.func_77973_b() == Item.func_150898_a(block) && stack.func_77960_j() == meta) {
				blocks += stack.field_77994_a;
			}
		}
		
		if (blocks <= 0) return;
		
		// Only replaceable positions are filled, and placed grows only when the set call returns
		// true; once placed reaches supply, the labelled break ends all three loops, so 3 held
		// items over 10 open spaces place 3.
		outer:
		for (int x = minX; x <= maxX; x++) {
			for (int y = minY; y <= maxY; y++) {
				for (int z = minZ; z <= maxZ; z++) {
					if (world.func_147439_a(x, y, z).isReplaceable(world, x, y, z)) {
						if (world.func_147465_d(x, y, z, block, meta, 3)) placed++;
						if (placed >= blocks) break outer;
					}
				}
			}
		}
		
		// Removes exactly placed items, lowest slots first, and sets an emptied slot to null.
		for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
			ItemStack stack = player.field_71071_by.func_70301_a(i);
			if (stack != null && stack.func_77973_b() == Item.func_150898_a(block) && stack.func_77960_j() == meta) {
				while (stack.field_77994_a > 0 && removed < placed) {
					stack.field_77994_a--;
					removed++;
					if (stack.field_77994_a <= 0) player.field_71071_by.func_70299_a(i, null);
				}
				if (removed >= placed) break;
			}
		}
		
		player.field_71071_by.func_70296_d();
		player.field_71069_bz.func_75142_b();
		
		player.func_145747_a(new ChatComponentText("Placed " + placed + " blocks"));
	}
	
	private void copyBlock(ItemStack item, EntityPlayer player, World world, int x, int y, int z) {
		NBTTagCompound nbt = item.func_77978_p();
		Block block = world.func_147439_a(x, y, z);
		int meta = world.func_72805_g(x, y, z);
		// Blocks that report a tile entity for their meta are refused silently, leaving any
		// earlier copy in place.
		if (block.hasTileEntity(meta)) return;
		String blockName = Block.field_149771_c.func_148750_c(block);
		nbt.func_74778_a("block", blockName);
		nbt.func_74768_a("meta", meta);
		player.func_145747_a(new ChatComponentText("Block copied"));
	}
}
