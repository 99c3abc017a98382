// Stand-in for Minecraft 1.7.10 with Forge: an NBT compound tag.
package net.minecraft.nbt;

import java.util.*;

public class NBTTagCompound extends NBTBase {
    private final Map<String, NBTBase> map = new LinkedHashMap<>();

    public void func_74757_a(String k, boolean v) { func_74774_a(k, (byte) (v ? 1 : 0)); }
    public void func_74774_a(String k, byte v) { map.put(k, new NBTPrimitive(1, v)); }
    public void func_74777_a(String k, short v) { map.put(k, new NBTPrimitive(2, v)); }
    public void func_74768_a(String k, int v) { map.put(k, new NBTPrimitive(3, v)); }
    public void func_74772_a(String k, long v) { map.put(k, new NBTPrimitive(4, v)); }
    public void func_74778_a(String k, String v) { map.put(k, new NBTPrimitive(8, v)); }
    public void func_74782_a(String k, NBTBase v) { map.put(k, v); }

    private Number num(String k) {
        NBTBase t = map.get(k);
        return t instanceof NBTPrimitive && ((NBTPrimitive) t).value instanceof Number ? (Number) ((NBTPrimitive) t).value : 0;
    }

    public boolean func_74767_n(String k) { return num(k).byteValue() != 0; }
    public byte func_74771_c(String k) { return num(k).byteValue(); }
    public short func_74765_d(String k) { return num(k).shortValue(); }
    public int func_74762_e(String k) { return num(k).intValue(); }
    public long func_74763_f(String k) { return num(k).longValue(); }

    public String func_74779_i(String k) {
        NBTBase t = map.get(k);
        return t instanceof NBTPrimitive && ((NBTPrimitive) t).value instanceof String ? (String) ((NBTPrimitive) t).value : "";
    }

    public NBTTagCompound func_74775_l(String k) {
        NBTBase t = map.get(k);
        return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound();
    }

    public NBTTagList func_150295_c(String k, int type) {
        NBTBase t = map.get(k);
        // An empty stored list is replaced by a new list unless type is 0, whereas Minecraft
        // returns the stored empty list for any type.
        return t instanceof NBTTagList && ((NBTTagList) t).elementType() == type ? (NBTTagList) t : new NBTTagList();
    }

    public boolean func_74764_b(String k) { return map.containsKey(k); }
    public Set<String> func_150296_c() { return map.keySet(); }
    public byte func_74732_a() { return 10; }

    public NBTBase func_74737_b() {
        NBTTagCompound c = new NBTTagCompound();
        map.forEach((k, v) -> c.map.put(k, v.func_74737_b()));
        return c;
    }

    @Override
    public boolean equals(Object o) { return o instanceof NBTTagCompound && ((NBTTagCompound) o).map.equals(map); }

    @Override
    public int hashCode() { return map.hashCode(); }
}
