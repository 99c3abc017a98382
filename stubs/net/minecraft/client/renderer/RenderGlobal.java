// Stand-in for Minecraft 1.7.10 with Forge: the client's world renderer (the cracked blocks).
package net.minecraft.client.renderer;

import java.util.*;

public class RenderGlobal {
    /**
     * Kept in id order here; Minecraft uses a HashMap, whose order is not defined.
     */
    public final Map<Integer, DestroyBlockProgress> field_72738_E = new TreeMap<>();

    public void func_147587_b(int id, int x, int y, int z, int progress) {
        if (progress < 0 || progress >= 10) {
            field_72738_E.remove(id);
            return;
        }
        DestroyBlockProgress p = field_72738_E.get(id);
        if (p == null || p.x != x || p.y != y || p.z != z) field_72738_E.put(id, p = new DestroyBlockProgress(id, x, y, z));
        p.stage = progress;
    }
}
