// Stand-in for Minecraft's World: blocks kept in memory, air where nothing was set.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;

public class World {

    public boolean field_72995_K;
    private final Map<String, Block> blocks = new HashMap<String, Block>();
    private final Map<String, Integer> metadata = new HashMap<String, Integer>();

    public Block func_147439_a(int x, int y, int z) {
        Block block = blocks.get(key(x, y, z));
        return block == null ? Block.func_149684_b("air") : block;
    }

    public int func_72805_g(int x, int y, int z) {
        Integer meta = metadata.get(key(x, y, z));
        return meta == null ? 0 : meta;
    }

    public boolean func_147437_c(int x, int y, int z) {
        return func_147439_a(x, y, z) == Block.func_149684_b("air");
    }

    /**
     * Accepts any height, ignores flags and returns true; the game refuses y outside 0 to 255 and
     * notifies as the flags ask.
     */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        String key = key(x, y, z);
        blocks.put(key, block);
        metadata.put(key, meta);
        return true;
    }

    private static String key(int x, int y, int z) {
        return x + "," + y + "," + z;
    }
}
