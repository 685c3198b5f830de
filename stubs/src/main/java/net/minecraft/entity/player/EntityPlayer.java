// Stand-in for Minecraft's player: inventory, creative flag, sneaking, position and the chat it received.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;

public class EntityPlayer {

    public InventoryPlayer field_71071_by = new InventoryPlayer();
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public Container field_71069_bz = new Container();
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70142_S, field_70137_T, field_70136_U;
    public boolean sneaking;
    public final List<String> chat = new ArrayList<String>();

    public boolean func_70093_af() {
        return sneaking;
    }

    public ItemStack func_70694_bm() {
        return field_71071_by.func_70301_a(field_71071_by.field_70461_c);
    }

    /**
     * Only stores the text in chat, where the game shows the message to the player.
     */
    public void func_145747_a(ChatComponentText message) {
        chat.add(message.func_150260_c());
    }
}
