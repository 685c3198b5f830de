/*
 * Sets up the mod in three steps. preInit reads the config file from the mod configuration
 * directory, then builds and registers the blueprint item. init adds its crafting recipe. postInit
 * registers the renderer on the Forge event bus, on the client only. The recipe needs the item
 * that preInit created, so it relies on FML calling preInit before init.
 */
package com.zenmevan.survivalfriendlyfilltool;

import com.zenmevan.survivalfriendlyfilltool.handlers.ConfigurationHandler;
import com.zenmevan.survivalfriendlyfilltool.handlers.ModEventHandlerRenderer;
import com.zenmevan.survivalfriendlyfilltool.items.ItemBlueprint;
import com.zenmevan.survivalfriendlyfilltool.reference.Reference;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;

@Mod(modid = Reference.MOD_ID, name = Reference.MOD_NAME, version = Reference.MOD_VERSION, acceptedMinecraftVersions = Reference.MC_VERSION)
public class SurvivalFriendlyFillTool {

    /**
     * Static so that init's recipe uses the same instance preInit registered; it stays null until
     * preInit runs.
     */
    public static Item itemBlueprint;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        String configDir = event.getModConfigurationDirectory().toString();
        ConfigurationHandler.init(configDir);

        itemBlueprint = new ItemBlueprint();
        GameRegistry.registerItem(itemBlueprint, "itemBlueprint");
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Eight Items.field_151121_aF plus one Items.field_151100_aR stack with damage value 4, in
        // any arrangement, craft one blueprint.
        GameRegistry.addShapelessRecipe(new ItemStack(itemBlueprint), Items.field_151121_aF, Items.field_151121_aF, Items.field_151121_aF, Items.field_151121_aF, Items.field_151121_aF, Items.field_151121_aF, Items.field_151121_aF, Items.field_151121_aF, new ItemStack(Items.field_151100_aR, 1, 4));
    }

    @Mod.EventHandler
    public static void postInit(FMLPostInitializationEvent event) {
        // The highlight event exists only on the client.
        if (event.getSide() == Side.CLIENT) {
            MinecraftForge.EVENT_BUS.register(new ModEventHandlerRenderer());
        }
    }
}
