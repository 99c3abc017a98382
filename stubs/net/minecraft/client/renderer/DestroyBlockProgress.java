// Stand-in for Minecraft 1.7.10 with Forge: one block drawn cracked, with its stage 0..9.
package net.minecraft.client.renderer;

public class DestroyBlockProgress {
    public final int id, x, y, z;
    public int stage;

    public DestroyBlockProgress(int id, int x, int y, int z) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
