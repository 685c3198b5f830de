package com.zenmevan.survivalfriendlyfilltool;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * The modid is spelled as "survialfriendlyfilltool" and must match wherever this mod is referred
 * to.
 */
@Mod(modid = "survialfriendlyfilltool", name = "Survival-Friendly Fill Tool", version = "1.0")
public class SurvivalFriendlyFillTool {
	
	public static Item itemBlueprint;
	
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		itemBlueprint = new ItemBlueprint();
		// The registry name "itemBlueprint" is also used for saved items, so renaming it loses
		// existing blueprints.
		GameRegistry.registerItem(itemBlueprint, "itemBlueprint");
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		// Eight of one item plus one dye stack with damage value 4 make one blueprint, in any grid
		// layout.
		GameRegistry.addShapelessRecipe(
			new ItemStack(itemBlueprint),
			Items.field_151121_aF, Items.field_151121_aF, Items.field_151121_aF, Items.field_151121_aF,
			Items.field_151121_aF, Items.field_151121_aF, Items.field_151121_aF, Items.field_151121_aF,
			new ItemStack(Items.field_151100_aR, 1, 4)
		);
	}
}
