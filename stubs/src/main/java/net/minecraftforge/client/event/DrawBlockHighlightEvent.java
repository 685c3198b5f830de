// Stand-in for Forge's DrawBlockHighlightEvent: posted on the client while it outlines the block looked at.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.entity.player.EntityPlayer;

public class DrawBlockHighlightEvent extends Event {

    public final EntityPlayer player;
    public final float partialTicks;

    public DrawBlockHighlightEvent(EntityPlayer player, float partialTicks) {
        this.player = player;
        this.partialTicks = partialTicks;
    }
}
