// Stand-in for Minecraft's Container: the stand-in has no client to send changes to.
package net.minecraft.inventory;

public class Container {

    public void func_75142_b() {
    }
}
