/*
 * Starts the mod once for the whole class, against a temporary config folder, then gives each test
 * a fresh world and player holding a new blueprint stack in slot 0. Most tests act through the
 * item's right-click-on-block and right-click-in-air calls, the tooltip call or a posted highlight
 * event. They then check the stack's NBT, the player's chat list, the world's blocks, the
 * inventory or the outlined boxes. The registries, the config handler's fields and the event bus
 * are static, so what one test changes there is still seen by later tests.
 */
package com.zenmevan.survivalfriendlyfilltool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zenmevan.survivalfriendlyfilltool.handlers.ConfigurationHandler;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the mod as the game does, then uses the registered blueprint in a stand-in world.
 */
public class SurvivalFriendlyFillToolTest {

    /**
     * As a class rule, the folder exists before startMod runs and is deleted after the last test.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private static File configDir;

    /**
     * JUnit builds a new instance for each test, so the world, the player and the player's chat
     * start empty every time.
     */
    private final World world = new World();
    private final EntityPlayer player = new EntityPlayer();
    private final Block stone = Block.func_149684_b("stone");
    private final Block wool = Block.func_149684_b("wool");
    private ItemStack blueprint;

    @BeforeClass
    public static void startMod() throws Exception {
        configDir = folder.newFolder("config");
        // Calls the three lifecycle handlers in the order Main does, once for all tests.
        SurvivalFriendlyFillTool mod = new SurvivalFriendlyFillTool();
        mod.preInit(new FMLPreInitializationEvent(Side.CLIENT, configDir));
        mod.init(new FMLInitializationEvent(Side.CLIENT));
        SurvivalFriendlyFillTool.postInit(new FMLPostInitializationEvent(Side.CLIENT));
    }

    @Before
    public void holdBlueprint() {
        // A new stack has no NBT, so no mode, position or copied block carries over; slot 0 is
        // held because field_70461_c defaults to 0.
        blueprint = new ItemStack(SurvivalFriendlyFillTool.itemBlueprint);
        player.field_71071_by.func_70299_a(0, blueprint);
    }

    /**
     * Side numbers follow ForgeDirection: 1 is up and 4 is west.
     */
    private void use(int x, int y, int z, int side) {
        blueprint.func_77973_b().func_77648_a(blueprint, player, world, x, y, z, side, 0.5F, 0.5F, 0.5F);
    }

    private void toggle() {
        blueprint.func_77973_b().func_77659_a(blueprint, world, player);
    }

    /** Sets the corners by clicking the tops of the blocks under them, then copies a block and starts sneaking. */
    private void select(int x1, int y1, int z1, int x2, int y2, int z2, int copyX, int copyY, int copyZ) {
        // Clicking the top of the block below puts the position at y1; for example, 0,0,0 on side
        // 1 gives 0,1,0.
        use(x1, y1 - 1, z1, 1);
        player.sneaking = true;
        use(x2, y2 - 1, z2, 1);
        player.sneaking = false;
        // Positions are set in mode 0; after this toggle, a plain click copies and a sneaking
        // click fills, as the later tests show.
        toggle();
        use(copyX, copyY, copyZ, 1);
        player.sneaking = true;
    }

    private NBTTagCompound nbt() {
        return blueprint.func_77978_p();
    }

    private String lastChat() {
        return player.chat.get(player.chat.size() - 1);
    }

    /**
     * Replaces the file with one holding only Max Fill Area, then reloads the handler and returns
     * the value it now uses; that value stays in the static field for later tests.
     */
    private int readConfig(String value) throws Exception {
        Files.write(new File(configDir, "survivalfriendlyfilltool.cfg").toPath(), ("general {\n    I:\"Max Fill Area\"=" + value + "\n}\n").getBytes(StandardCharsets.UTF_8));
        ConfigurationHandler.configuration = null;
        ConfigurationHandler.init(configDir.toString());
        return ConfigurationHandler.maxFillArea;
    }

    @Test
    public void startRegistersTheBlueprintItsRecipeAndTheConfig() throws Exception {
        assertSame(SurvivalFriendlyFillTool.itemBlueprint, GameRegistry.items.get("itemBlueprint"));
        // The recipe map keeps insertion order, so its first key is the first recipe registered.
        ItemStack output = GameRegistry.shapelessRecipes.keySet().iterator().next();
        assertSame(SurvivalFriendlyFillTool.itemBlueprint, output.func_77973_b());
        List<ItemStack> inputs = GameRegistry.shapelessRecipes.get(output);
        // Nine inputs: eight paper, then one dye of damage 4.
        assertEquals(9, inputs.size());
        for (int i = 0; i < 8; i++) {
            assertSame(Items.field_151121_aF, inputs.get(i).func_77973_b());
        }
        assertSame(Items.field_151100_aR, inputs.get(8).func_77973_b());
        assertEquals(4, inputs.get(8).func_77960_j());

        String written = new String(Files.readAllBytes(new File(configDir, "survivalfriendlyfilltool.cfg").toPath()), StandardCharsets.UTF_8);
        // Needs the default 32768 saved in the quoted I: form that Configuration.save writes.
        assertTrue(written, written.contains("I:\"Max Fill Area\"=32768"));
        assertEquals(32768, ConfigurationHandler.maxFillArea);
        // getInt clamps 5000000 down to 1048576, the top of the range, while 100 is within range
        // and kept.
        assertEquals(1048576, readConfig("5000000"));
        assertEquals(100, readConfig("100"));
    }

    @Test
    public void rightClickInTheAirTogglesTheMode() {
        toggle();
        // The mode is kept in the stack's NBT as 0 or 1, so a second toggle brings it back to 0.
        assertEquals(1, nbt().func_74762_e("mode"));
        assertEquals("Mode toggled", lastChat());
        toggle();
        assertEquals(0, nbt().func_74762_e("mode"));
    }

    @Test
    public void positionsAreSetBesideTheClickedFace() {
        use(5, 64, 5, 1);
        assertEquals("Position 1 set to 5, 65, 5", lastChat());
        player.sneaking = true;
        // West is offset -1 in x, so clicking 0,10,0 sets position 2 at -1,10,0.
        use(0, 10, 0, 4);
        assertEquals("Position 2 set to -1, 10, 0", lastChat());
        // y 255 is out of range: nothing is set or said.
        use(7, 254, 7, 1);
        assertEquals(2, player.chat.size());
        // -1 is the x from the west-side click, so position 2 kept it instead of becoming 7.
        assertEquals(-1, nbt().func_74762_e("x2"));
    }

    @Test
    public void copyingKeepsBlockAndMetaButSkipsAChest() {
        toggle();
        world.func_147465_d(1, 1, 1, wool, 4, 3);
        use(1, 1, 1, 1);
        assertEquals("Block copied", lastChat());
        world.func_147465_d(2, 1, 1, Block.func_149684_b("chest"), 0, 3);
        use(2, 1, 1, 1);
        assertEquals("wool", nbt().func_74779_i("block"));
        assertEquals(4, nbt().func_74762_e("meta"));
        assertEquals(2, player.chat.size());
    }

    @Test
    public void survivalFillTakesMatchingItemsAcrossStacksUpToWhatIsCarried() {
        world.func_147465_d(10, 0, 0, stone, 0, 3);
        // Selects the 2 x 2 x 2 box from 0,1,0 to 1,2,1 (8 spaces) and copies the stone at 10,0,0.
        select(0, 1, 0, 1, 2, 1, 10, 0, 0);
        // Slots 1 and 3 carry 3 + 2 = 5 stone, fewer than the 8 spaces, with wool between them
        // that must stay.
        player.field_71071_by.func_70299_a(1, new ItemStack(stone, 3, 0));
        player.field_71071_by.func_70299_a(2, new ItemStack(wool, 9, 0));
        player.field_71071_by.func_70299_a(3, new ItemStack(stone, 2, 0));
        use(0, 0, 0, 1);
        assertEquals("Placed 5 block(s)", lastChat());
        assertNull(player.field_71071_by.func_70301_a(1));
        assertNull(player.field_71071_by.func_70301_a(3));
        assertEquals(9, player.field_71071_by.func_70301_a(2).field_77994_a);
        int stones = 0;
        for (int x = 0; x <= 1; x++) {
            for (int y = 1; y <= 2; y++) {
                for (int z = 0; z <= 1; z++) {
                    stones += world.func_147439_a(x, y, z) == stone ? 1 : 0;
                }
            }
        }
        // Only the count is checked, not which 5 of the 8 spaces were filled.
        assertEquals(5, stones);
    }

    @Test
    public void creativeFillTakesNothingAndFillsOnlyAirAndLiquids() {
        player.field_71075_bZ.field_75098_d = true;
        world.func_147465_d(10, 0, 0, wool, 4, 3);
        world.func_147465_d(0, 1, 0, Block.func_149684_b("water"), 0, 3);
        world.func_147465_d(0, 2, 0, stone, 0, 3);
        // The column 0,1,0 to 0,3,0 holds water, stone and air, and wool with meta 4 is copied.
        select(0, 1, 0, 0, 3, 0, 10, 0, 0);
        player.field_71071_by.func_70299_a(1, new ItemStack(wool, 5, 4));
        use(0, 0, 0, 1);
        assertEquals("Placed 2 block(s)", lastChat());
        assertSame(wool, world.func_147439_a(0, 1, 0));
        assertEquals(4, world.func_72805_g(0, 1, 0));
        assertSame(stone, world.func_147439_a(0, 2, 0));
        assertSame(wool, world.func_147439_a(0, 3, 0));
        assertEquals(5, player.field_71071_by.func_70301_a(1).field_77994_a);
    }

    @Test
    public void fillWithoutABlockOrOverTheLimitIsRefused() {
        // 300 x 20 x 200 exceeds the largest Max Fill Area.
        use(0, 0, 0, 1);
        player.sneaking = true;
        // This sets position 2 at 299,20,199, so from 0,1,0 the box spans 300 x 20 x 200 = 1200000
        // blocks.
        use(299, 19, 199, 1);
        toggle();
        // In mode 1 and sneaking, but with nothing copied yet.
        use(0, 0, 0, 1);
        assertEquals("Missing argument(s)", lastChat());

        world.func_147465_d(10, 0, 0, stone, 0, 3);
        player.sneaking = false;
        use(10, 0, 0, 1);
        player.sneaking = true;
        use(0, 0, 0, 1);
        // The limit is read at the time of the assertion, because readConfig may have left it at
        // 100 rather than 32768; 1200000 exceeds either.
        assertEquals("Too many blocks in the selected area, 1200000 > " + ConfigurationHandler.maxFillArea, lastChat());
        assertTrue(world.func_147437_c(0, 1, 0));
    }

    @Test
    public void tooltipShowsModePositionsAndCopiedBlock() {
        world.func_147465_d(10, 0, 0, wool, 4, 3);
        select(1, 2, 3, 4, 5, 6, 10, 0, 0);
        List<String> lines = new ArrayList<String>();
        blueprint.func_77973_b().func_77624_a(blueprint, player, lines, false);
        assertEquals(Arrays.asList("Current mode: Copying/Filling", "Position 1: 1, 2, 3", "Position 2: 4, 5, 6", "Copied block: wool"), lines);
    }

    @Test
    public void highlightOutlinesTheSelectionOnlyWhileTheBlueprintIsHeld() {
        // Positions 1,2,1 and 3,2,0 give an outline from each minimum to each maximum plus one: x
        // 1..4, y 2..3, z 0..2.
        select(1, 2, 1, 3, 2, 0, 10, 0, 0);
        player.field_70165_t = 2;
        player.field_70163_u = 64;
        player.field_70161_v = 4;
        // The previous x and z stay 0, so at partial 0.5 the position interpolates to 1, 62, 2.
        player.field_70137_T = 60;
        RenderGlobal.drawn.clear();
        MinecraftForge.EVENT_BUS.post(new DrawBlockHighlightEvent(player, 0.5F));
        // The box is shifted by minus that position: x 1-1..4-1 = 0..3, y 2-62..3-62 = -60..-59, z
        // 0-2..2-2 = -2..0.
        assertEquals("[box[0.0, -60.0, -2.0 -> 3.0, -59.0, 0.0]]", RenderGlobal.drawn.toString());

        RenderGlobal.drawn.clear();
        // Holding paper, and then holding nothing, must each draw no outline.
        player.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151121_aF));
        MinecraftForge.EVENT_BUS.post(new DrawBlockHighlightEvent(player, 0.5F));
        player.field_71071_by.func_70299_a(0, null);
        MinecraftForge.EVENT_BUS.post(new DrawBlockHighlightEvent(player, 0.5F));
        assertTrue(RenderGlobal.drawn.isEmpty());
    }
}
