// Stand-in for Minecraft 1.7.10 with Forge: something with a position in a world.
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity {
    private static int nextId;
    private final int id = ++nextId;
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public float field_70177_z;
    public boolean dead;

    public Entity(World world) { field_70170_p = world; }
    public int func_145782_y() { return id; }
    public boolean func_70089_S() { return !dead; }

    public double func_70011_f(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * Sets only the coordinates; Minecraft's setPosition also moves the bounding box.
     */
    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }
}
