// Stand-in for Minecraft 1.7.10 with Forge: a byte, short, int, long or string NBT tag (ids 1, 2, 3, 4, 8).
package net.minecraft.nbt;

public class NBTPrimitive extends NBTBase {
    public final byte id;
    public final Object value;

    public NBTPrimitive(int id, Object value) {
        this.id = (byte) id;
        this.value = value;
    }

    public byte func_74732_a() { return id; }
    public NBTBase func_74737_b() { return this; }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTPrimitive && ((NBTPrimitive) o).id == id && ((NBTPrimitive) o).value.equals(value);
    }

    @Override
    public int hashCode() { return value.hashCode() + id; }
}
