// Stand-in for Minecraft 1.7.10 with Forge: the particle renderer; counts the particles asked for.
package net.minecraft.client.particle;

public class EffectRenderer {
    public int hits, destroys;

    public void func_78867_a(int x, int y, int z, int side) { hits++; }
}
