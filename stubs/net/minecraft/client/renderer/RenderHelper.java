// Stand-in for Minecraft 1.7.10 with Forge: lighting helpers (nothing to do without a screen).
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74518_a() {}
}
