/*
 * Keeps a selection box and a copied block in the stack's NBT under mode, x1/y1/z1, x2/y2/z2,
 * block and meta, and fills the box from that data. func_77659_a flips mode between 0 and 1.
 * func_77648_a then sends a block click to setPosition in mode 0; in other modes it goes to
 * fillArea or copyBlock, chosen by player.func_70093_af(). fillArea needs both corners and a
 * copied block. The tooltip and drawBlockHighlight only read the same keys.
 */
package com.zenmevan.survivalfriendlyfilltool.items;

import com.zenmevan.survivalfriendlyfilltool.handlers.ConfigurationHandler;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class ItemBlueprint extends Item {

    public ItemBlueprint() {
        this.func_77655_b("itemBlueprint");
        this.func_111206_d("survivalfriendlyfilltool:itemblueprint");
        this.func_77625_d(1);
        this.func_77637_a(CreativeTabs.field_78026_f);
    }

    /**
     * Adds one line for each key present; a corner line checks only its x key, since setPosition
     * always writes x, y and z together.
     */
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        if(stack.func_77942_o()) {
            NBTTagCompound nbt = stack.func_77978_p();
            if(nbt.func_74764_b("mode")) {
                if(nbt.func_74762_e("mode") == 0) {
                    list.add("Current mode: Positioning");
                } else {
                    list.add("Current mode: Copying/Filling");
                }
            }
            if(nbt.func_74764_b("x1")) {
                list.add("Position 1: " + nbt.func_74762_e("x1") + ", " + nbt.func_74762_e("y1") + ", " + nbt.func_74762_e("z1"));
            }
            if(nbt.func_74764_b("x2")) {
                list.add("Position 2: " + nbt.func_74762_e("x2") + ", " + nbt.func_74762_e("y2") + ", " + nbt.func_74762_e("z2"));
            }
            if(nbt.func_74764_b("block") && nbt.func_74764_b("meta")) {
                // Turns the stored registry name back into a Block and uses meta as the stack
                // damage, giving a display name for the copied block.
                ItemStack itemstack = new ItemStack(Block.func_149684_b(nbt.func_74779_i("block")), 1, nbt.func_74762_e("meta"));
                list.add("Copied block: " + itemstack.func_82833_r());
            }
        }
    }

    /**
     * Does work only when world.field_72995_K is false. An empty compound is attached first so
     * later reads succeed; a missing mode reads as 0, so a new stack starts in positioning.
     * Returns true in every case.
     */
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        if (!world.field_72995_K) {
            if (!stack.func_77942_o()) {
                stack.func_77982_d(new NBTTagCompound());
            }

            NBTTagCompound nbt = stack.func_77978_p();
            if (nbt.func_74762_e("mode") == 0) {
                setPosition(stack, player, x, y, z, side);
            } else {
                if (player.func_70093_af()) {
                    fillArea(stack, player, world);
                } else {
                    copyBlock(stack, player, world, x, y, z);
                }
            }
        }
        return true;
    }

    /**
     * A stack with no mode key reads as 0 and switches to 1; after that each call swaps 1 and 0.
     */
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if(!world.field_72995_K) {
            if (!stack.func_77942_o()) {
                stack.func_77982_d(new NBTTagCompound());
            }

            NBTTagCompound nbt = stack.func_77978_p();
            int mode = nbt.func_74762_e("mode");
            nbt.func_74768_a("mode", mode == 0 ? 1 : 0);
            player.func_145747_a(new ChatComponentText("Mode toggled"));
        }
        return stack;
    }

    /**
     * Moves one block out from the clicked face, so the corner is the cell next to that face:
     * clicking side 1 (up) of (10,64,10) stores (10,65,10). Corners with y outside 0..254 are
     * dropped without a message.
     */
    private void setPosition(ItemStack stack, EntityPlayer player, int x, int y, int z, int side) {
        NBTTagCompound nbt = stack.func_77978_p();
        ForgeDirection dir = ForgeDirection.getOrientation(side);
        x += dir.offsetX;
        y += dir.offsetY;
        z += dir.offsetZ;
        if (y >= 0 && y <= 254) {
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
    }

    private void fillArea(ItemStack stack, EntityPlayer player, World world) {
        NBTTagCompound nbt = stack.func_77978_p();

        // Only x1 and x2 are checked, because setPosition writes each corner's three axes
        // together.
        if (nbt.func_74764_b("x1") && nbt.func_74764_b("x2") && nbt.func_74764_b("block") && nbt.func_74764_b("meta")) {
            Block block = Block.func_149684_b(nbt.func_74779_i("block"));
            int meta = nbt.func_74762_e("meta");
            int minX = Math.min(nbt.func_74762_e("x1"), nbt.func_74762_e("x2"));
            int maxX = Math.max(nbt.func_74762_e("x1"), nbt.func_74762_e("x2"));
            int minY = Math.min(nbt.func_74762_e("y1"), nbt.func_74762_e("y2"));
            int maxY = Math.max(nbt.func_74762_e("y1"), nbt.func_74762_e("y2"));
            int minZ = Math.min(nbt.func_74762_e("z1"), nbt.func_74762_e("z2"));
            int maxZ = Math.max(nbt.func_74762_e("z1"), nbt.func_74762_e("z2"));
            // Computed as long so a large box cannot overflow int: corners (0,10,0) and (3,11,2)
            // give 4*2*3 = 24 cells. Each axis counts both ends.
            long area = (long) (maxX - minX + 1) * (maxY - minY + 1) * (maxZ - minZ + 1);

            if (area <= ConfigurationHandler.maxFillArea) {
                int blocks = 0;
                int placed = 0;
                int removed = 0;

                // When this flag is set the fill takes nothing from the inventory and returns
                // early, skipping the two calls at the end. Only cells where world.func_147437_c
                // is true or whose material passes func_76224_d are replaced.
                if (player.field_71075_bZ.field_75098_d) {
                    for (int x = minX; x <= maxX; x++) {
                        for (int y = minY; y <= maxY; y++) {
                            for (int z = minZ; z <= maxZ; z++) {
                                if (world.func_147437_c(x, y, z) || world.func_147439_a(x, y, z).func_149688_o().func_76224_d()) {
                                    world.func_147465_d(x, y, z, block, meta, 3);
                                    placed++;
                                }
                            }
                        }
                    }
                    player.func_145747_a(new ChatComponentText("Placed " + placed + " block(s)"));
                    return;
                }

                // Counts the items the player holds across every slot whose item is the block's
                // item and whose damage equals meta.
                for (int slot = 0; slot < player.field_71071_by.func_70302_i_(); slot++) {
                    ItemStack stackInSlot = player.field_71071_by.func_70301_a(slot);
                    if (stackInSlot != null && stackInSlot.func_77973_b() == Item.func_150898_a(block) && stackInSlot.func_77960_j() == meta) {
                        blocks += stackInSlot.field_77994_a;
                    }
                }

                // Places at most as many blocks as were counted, in x, then y, then z order from
                // the minimum corner. With 5 items and a 24-cell box, only the first 5 eligible
                // cells are filled.
                if (blocks > 0) {
                    loop:
                    for (int x = minX; x <= maxX; x++) {
                        for (int y = minY; y <= maxY; y++) {
                            for (int z = minZ; z <= maxZ; z++) {
                                if (world.func_147437_c(x, y, z) || world.func_147439_a(x, y, z).func_149688_o().func_76224_d()) {
                                    world.func_147465_d(x, y, z, block, meta, 3);
                                    placed++;
                                    if (placed >= blocks) {
                                        break loop;
                                    }
                                }
                            }
                        }
                    }
                    // Takes exactly placed items, one at a time, from the first matching slots
                    // onward. Each slot is cleared once it reaches zero, and the loop stops once
                    // removed reaches placed.
                    for (int slot = 0; slot < player.field_71071_by.func_70302_i_(); slot++) {
                        ItemStack stackInSlot = player.field_71071_by.func_70301_a(slot);
                        if (stackInSlot != null && stackInSlot.func_77973_b() == Item.func_150898_a(block) && stackInSlot.func_77960_j() == meta) {
                            while (stackInSlot.field_77994_a > 0 && removed < placed) {
                                stackInSlot.field_77994_a--;
                                removed++;
                                if (stackInSlot.field_77994_a <= 0) {
                                    player.field_71071_by.func_70299_a(slot, null);
                                }
                            }
                            if (removed >= placed) {
                                break;
                            }
                        }
                    }
                }
                // These run after every fill that uses the inventory, even when nothing matched
                // and placed is 0.
                player.field_71071_by.func_70296_d();
                player.field_71069_bz.func_75142_b();

                player.func_145747_a(new ChatComponentText("Placed " + placed + " block(s)"));
            } else {
                player.func_145747_a(new ChatComponentText("Too many blocks in the selected area, " + area + " > " + ConfigurationHandler.maxFillArea));
            }
        } else {
            player.func_145747_a(new ChatComponentText("Missing argument(s)"));
        }
    }

    public static void drawBlockHighlight(EntityPlayer player, ItemStack stack, float partialTicks) {
        if (stack.func_77942_o()) {
            NBTTagCompound nbt = stack.func_77978_p();
            // Outlines the same box that fillArea fills, once both corners are set.
            if (nbt.func_74764_b("x1") && nbt.func_74764_b("x2")) {
                int minX = Math.min(nbt.func_74762_e("x1"), nbt.func_74762_e("x2"));
                int maxX = Math.max(nbt.func_74762_e("x1"), nbt.func_74762_e("x2"));
                int minY = Math.min(nbt.func_74762_e("y1"), nbt.func_74762_e("y2"));
                int maxY = Math.max(nbt.func_74762_e("y1"), nbt.func_74762_e("y2"));
                int minZ = Math.min(nbt.func_74762_e("z1"), nbt.func_74762_e("z2"));
                int maxZ = Math.max(nbt.func_74762_e("z1"), nbt.func_74762_e("z2"));
                // The box is drawn relative to the camera, which sits at the player's position
                // interpolated between the last tick and this one.
                double x = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * partialTicks;
                double y = player.field_70137_T + (player.field_70163_u - player.field_70137_T) * partialTicks;
                double z = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * partialTicks;
                // Adding 1 to each maximum makes the box cover the far blocks fully: x from 0 to 3
                // gives a box from 0 to 4, four blocks wide.
                AxisAlignedBB box = AxisAlignedBB.func_72330_a(minX, minY, minZ, maxX + 1, maxY + 1, maxZ + 1);
                // Shifting by the negative camera position converts world coordinates into the
                // camera-relative space the outline is drawn in.
                RenderGlobal.func_147590_a(box.func_72325_c(-x, -y, -z), -1);
            }
        }
    }

    /**
     * Stores the clicked block's registry name and meta, which fillArea turns back into a Block
     * with Block.func_149684_b.
     */
    private void copyBlock(ItemStack stack, EntityPlayer player, World world, int x, int y, int z) {
        NBTTagCompound nbt = stack.func_77978_p();
        Block block = world.func_147439_a(x, y, z);
        int meta = world.func_72805_g(x, y, z);

        // Blocks for which hasTileEntity(meta) is true are not copied, and no message is sent, so
        // the previously copied block stays.
        if (!block.hasTileEntity(meta)) {
            String blockName = Block.field_149771_c.func_148750_c(block);
            nbt.func_74778_a("block", blockName);
            nbt.func_74768_a("meta", meta);
            player.func_145747_a(new ChatComponentText("Block copied"));
        }
    }
}
