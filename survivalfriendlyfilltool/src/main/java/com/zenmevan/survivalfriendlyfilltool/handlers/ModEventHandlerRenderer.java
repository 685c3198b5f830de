/*
 * Listens for the block-highlight draw event and hands drawing to ItemBlueprint when the player's
 * func_70694_bm stack holds an ItemBlueprint, passing the event's partialTicks through.
 */
package com.zenmevan.survivalfriendlyfilltool.handlers;

import com.zenmevan.survivalfriendlyfilltool.items.ItemBlueprint;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;

public class ModEventHandlerRenderer {
	/**
	 * Draws the blueprint's block highlight while the player holds a blueprint.
	 */
    @SubscribeEvent
    public void onDrawHighlight(DrawBlockHighlightEvent event) {
    	EntityPlayer player = event.player;

    	// The null test must come first: the && short-circuit keeps func_77973_b from being called
    	// on a null stack.
    	if (player.func_70694_bm() != null && (player.func_70694_bm().func_77973_b() instanceof ItemBlueprint)) {
    		ItemBlueprint.drawBlockHighlight(player, player.func_70694_bm(), event.partialTicks);
    	}
    }
}
