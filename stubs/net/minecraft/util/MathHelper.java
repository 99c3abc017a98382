// Stand-in for Minecraft 1.7.10 with Forge: math helpers.
package net.minecraft.util;

public class MathHelper {
    public static int func_76141_d(float v) { return (int) Math.floor(v); }
}
