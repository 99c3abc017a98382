// Stand-in for Minecraft 1.7.10 with Forge: an NBT list tag.
package net.minecraft.nbt;

import java.util.*;

public class NBTTagList extends NBTBase {
    final List<NBTBase> items = new ArrayList<>();

    /**
     * Any tag type is appended; Minecraft ignores a tag whose type differs from the list's first
     * element.
     */
    public void func_74742_a(NBTBase tag) { items.add(tag); }

    public NBTTagCompound func_150305_b(int i) {
        return i < items.size() && items.get(i) instanceof NBTTagCompound ? (NBTTagCompound) items.get(i) : new NBTTagCompound();
    }

    public int func_74745_c() { return items.size(); }
    public int elementType() { return items.isEmpty() ? 0 : items.get(0).func_74732_a(); }
    public byte func_74732_a() { return 9; }

    public NBTBase func_74737_b() {
        NBTTagList c = new NBTTagList();
        items.forEach(t -> c.items.add(t.func_74737_b()));
        return c;
    }

    @Override
    public boolean equals(Object o) { return o instanceof NBTTagList && ((NBTTagList) o).items.equals(items); }

    @Override
    public int hashCode() { return items.hashCode(); }
}
