// Stand-in for Minecraft's renderer: it draws nothing, and keeps the outlined boxes so the game can show them.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.AxisAlignedBB;

public class RenderGlobal {

    public static final List<AxisAlignedBB> drawn = new ArrayList<AxisAlignedBB>();

    public static void func_147590_a(AxisAlignedBB box, int colour) {
        drawn.add(box);
    }
}
