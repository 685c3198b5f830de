// Stand-in for Minecraft's Material: whether a block is a liquid, and whether it can be built over.
package net.minecraft.block.material;

public class Material {

    private final boolean liquid;
    private final boolean replaceable;

    public Material(boolean liquid, boolean replaceable) {
        this.liquid = liquid;
        this.replaceable = replaceable;
    }

    public boolean func_76224_d() {
        return liquid;
    }

    public boolean func_76222_j() {
        return replaceable;
    }
}
