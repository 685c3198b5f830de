// The stand-in game's launcher: loads a mod as Forge does, then hands it a player's actions read from standard input.
package net.minecraft.client.main;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLStateEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.common.MinecraftForge;

public class Main {

    private static final String USAGE = "usage: block X Y Z NAME [META] | give NAME [META] COUNT | sneak on|off | creative on|off"
            + " | use X Y Z SIDE | air | tooltip | look X Y Z | inv | at X Y Z | highlight [PARTIAL]";

    public static void main(String[] args) throws Exception {
        File config = new File("config");
        config.mkdirs();
        // Unlike the game's own launcher, which takes option flags, this one takes the name of the
        // @Mod class to load as its first argument.
        Class<?> modClass = Class.forName(args[0]);
        if (!modClass.isAnnotationPresent(Mod.class)) {
            throw new IllegalArgumentException(args[0] + " is not a @Mod class");
        }
        Object mod = modClass.newInstance();
        lifecycle(mod, new FMLPreInitializationEvent(Side.CLIENT, config));
        lifecycle(mod, new FMLInitializationEvent(Side.CLIENT));
        lifecycle(mod, new FMLPostInitializationEvent(Side.CLIENT));
        for (Map.Entry<String, Item> item : GameRegistry.items.entrySet()) {
            System.out.println("item " + item.getKey() + ": " + item.getValue().getClass().getName());
        }
        for (Map.Entry<ItemStack, List<ItemStack>> recipe : GameRegistry.shapelessRecipes.entrySet()) {
            System.out.println("shapeless recipe " + recipe.getValue() + " -> " + recipe.getKey());
        }

        World world = new World();
        EntityPlayer player = new EntityPlayer();
        player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, new ItemStack(GameRegistry.items.get("itemBlueprint")));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Each input line is one player action; any RuntimeException, such as a bad number or an
        // empty hand, prints the usage line instead.
        for (String line; (line = in.readLine()) != null; ) {
            try {
                act(line.trim().split("\\s+"), world, player);
            } catch (RuntimeException e) {
                System.out.println(USAGE);
            }
            for (String message : player.chat) {
                System.out.println("chat: " + message);
            }
            player.chat.clear();
        }
    }

    /** Calls the mod's @Mod.EventHandler methods that take this event, as Forge does. */
    private static void lifecycle(Object mod, FMLStateEvent event) throws Exception {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                method.invoke(mod, event);
            }
        }
    }

    private static void act(String[] a, World world, EntityPlayer player) {
        ItemStack held = player.func_70694_bm();
        if (a[0].equals("block")) {
            world.func_147465_d(i(a[1]), i(a[2]), i(a[3]), block(a[4]), a.length > 5 ? i(a[5]) : 0, 3);
        } else if (a[0].equals("give")) {
            int slot = 0;
            while (player.field_71071_by.func_70301_a(slot) != null) {
                slot++;
            }
            player.field_71071_by.func_70299_a(slot, new ItemStack(block(a[1]), i(a[a.length - 1]), a.length > 3 ? i(a[2]) : 0));
        } else if (a[0].equals("sneak")) {
            player.sneaking = on(a[1]);
        } else if (a[0].equals("creative")) {
            player.field_71075_bZ.field_75098_d = on(a[1]);
        } else if (a[0].equals("use")) {
            held.func_77973_b().func_77648_a(held, player, world, i(a[1]), i(a[2]), i(a[3]), i(a[4]), 0.5F, 0.5F, 0.5F);
        } else if (a[0].equals("air")) {
            player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, held.func_77973_b().func_77659_a(held, world, player));
        } else if (a[0].equals("tooltip")) {
            List<String> lines = new ArrayList<String>();
            held.func_77973_b().func_77624_a(held, player, lines, false);
            for (String line : lines) {
                System.out.println("tooltip: " + line);
            }
        } else if (a[0].equals("look")) {
            int x = i(a[1]), y = i(a[2]), z = i(a[3]);
            System.out.println(Block.field_149771_c.func_148750_c(world.func_147439_a(x, y, z)) + " meta " + world.func_72805_g(x, y, z));
        } else if (a[0].equals("inv")) {
            for (int slot = 0; slot < player.field_71071_by.func_70302_i_(); slot++) {
                if (player.field_71071_by.func_70301_a(slot) != null) {
                    System.out.println("slot " + slot + ": " + player.field_71071_by.func_70301_a(slot));
                }
            }
        } else if (a[0].equals("at")) {
            player.field_70142_S = player.field_70165_t;
            player.field_70137_T = player.field_70163_u;
            player.field_70136_U = player.field_70161_v;
            player.field_70165_t = Double.parseDouble(a[1]);
            player.field_70163_u = Double.parseDouble(a[2]);
            player.field_70161_v = Double.parseDouble(a[3]);
        } else if (a[0].equals("highlight")) {
            RenderGlobal.drawn.clear();
            MinecraftForge.EVENT_BUS.post(new DrawBlockHighlightEvent(player, a.length > 1 ? Float.parseFloat(a[1]) : 1F));
            for (AxisAlignedBB box : RenderGlobal.drawn) {
                System.out.println("outline " + box);
            }
        } else {
            throw new IllegalArgumentException(a[0]);
        }
    }

    private static int i(String number) {
        return Integer.parseInt(number);
    }

    private static boolean on(String value) {
        if (!value.equals("on") && !value.equals("off")) {
            throw new IllegalArgumentException(value);
        }
        return value.equals("on");
    }

    private static Block block(String name) {
        Block block = Block.func_149684_b(name);
        if (block == null) {
            throw new IllegalArgumentException("no block " + name);
        }
        return block;
    }
}
