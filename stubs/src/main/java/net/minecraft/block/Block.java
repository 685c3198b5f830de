// Stand-in for Minecraft's Block: a few blocks, known by their registry names.
package net.minecraft.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public class Block {

    /**
     * Only these six blocks exist here, keyed by bare names; the game's block registry keys them
     * with a minecraft: prefix.
     */
    public static final Registry field_149771_c = new Registry();

    static {
        field_149771_c.put("air", new Block(new Material(false, true), false));
        field_149771_c.put("stone", new Block(new Material(false, false), false));
        field_149771_c.put("dirt", new Block(new Material(false, false), false));
        field_149771_c.put("water", new Block(new Material(true, true), false));
        field_149771_c.put("chest", new Block(new Material(false, false), true));
        field_149771_c.put("wool", new Block(new Material(false, false), false));
    }

    private final Material material;
    private final boolean tileEntity;

    public Block(Material material, boolean tileEntity) {
        this.material = material;
        this.tileEntity = tileEntity;
    }

    public static Block func_149684_b(String name) {
        return field_149771_c.get(name);
    }

    public Material func_149688_o() {
        return material;
    }

    public boolean isReplaceable(World world, int x, int y, int z) {
        return material.func_76222_j();
    }

    public boolean hasTileEntity(int metadata) {
        return tileEntity;
    }

    public static class Registry extends LinkedHashMap<String, Block> {

        public String func_148750_c(Object block) {
            for (Map.Entry<String, Block> entry : entrySet()) {
                if (entry.getValue() == block) {
                    return entry.getKey();
                }
            }
            return null;
        }
    }
}
