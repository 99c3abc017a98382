// Stand-in for Minecraft 1.7.10 with Forge: the data and logic kept at one block.
package net.minecraft.tileentity;

import java.util.*;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.*;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class TileEntity {
    public static final AxisAlignedBB INFINITE_EXTENT_AABB = new AxisAlignedBB(-1 / 0., -1 / 0., -1 / 0., 1 / 0., 1 / 0., 1 / 0.);
    private static final Map<String, Class<?>> classes = new HashMap<>();
    private static final Map<Class<?>, String> ids = new HashMap<>();
    public World field_145850_b;
    public int field_145851_c, field_145848_d, field_145849_e;

    public static void addMapping(Class<?> c, String id) {
        classes.put(id, c);
        ids.put(c, id);
    }

    public boolean func_145830_o() { return field_145850_b != null; }
    public World func_145831_w() { return field_145850_b; }
    public void func_145834_a(World world) { field_145850_b = world; }
    public void func_70296_d() {}
    public void func_145845_h() {}

    public void func_145841_b(NBTTagCompound tag) {
        // A class with no mapping writes a null id here; Minecraft throws a RuntimeException
        // instead.
        tag.func_74778_a("id", ids.get(getClass()));
        tag.func_74768_a("x", field_145851_c);
        tag.func_74768_a("y", field_145848_d);
        tag.func_74768_a("z", field_145849_e);
    }

    public void func_145839_a(NBTTagCompound tag) {
        field_145851_c = tag.func_74762_e("x");
        field_145848_d = tag.func_74762_e("y");
        field_145849_e = tag.func_74762_e("z");
    }

    public Packet func_145844_m() { return null; }
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {}

    public AxisAlignedBB getRenderBoundingBox() {
        return new AxisAlignedBB(field_145851_c, field_145848_d, field_145849_e, field_145851_c + 1, field_145848_d + 1, field_145849_e + 1);
    }

    public static TileEntity func_145827_c(NBTTagCompound tag) {
        Class<?> c = classes.get(tag.func_74779_i("id"));
        if (c == null) return null;
        try {
            TileEntity t = (TileEntity) c.newInstance();
            t.func_145839_a(tag);
            return t;
        } catch (ReflectiveOperationException e) {
            // Minecraft logs a failed instantiation rather than throwing.
            throw new IllegalStateException(e);
        }
    }
}
