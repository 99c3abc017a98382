// Stand-in for Minecraft 1.7.10 with Forge: a world (server or client side) of blocks, tiles and entities.
package net.minecraft.world;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import java.util.*;
import net.minecraft.block.*;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.network.Packet;
import net.minecraft.tileentity.TileEntity;

public class World {
    public final boolean field_72995_K;
    public final WorldProvider field_73011_w;
    public Random field_73012_v = new Random();
    public List field_73010_i = new ArrayList();
    public List field_147482_g = new ArrayList();
    public List field_72996_f = new ArrayList();
    public final List<String> playedSounds = new ArrayList<>();
    private final Map<List<Integer>, Block> blocks = new LinkedHashMap<>();
    private final Map<List<Integer>, Integer> metas = new HashMap<>();
    private final Map<List<Integer>, TileEntity> tiles = new HashMap<>();

    public World(boolean remote, int dimension) {
        field_72995_K = remote;
        field_73011_w = new WorldProvider(dimension);
    }

    private static List<Integer> pos(int x, int y, int z) { return Arrays.asList(x, y, z); }
    public Set<List<Integer>> positions() { return blocks.keySet(); }
    public Block func_147439_a(int x, int y, int z) { return blocks.getOrDefault(pos(x, y, z), Blocks.field_150350_a); }
    public int func_72805_g(int x, int y, int z) { return metas.getOrDefault(pos(x, y, z), 0); }

    /**
     * Unlike Minecraft, any y is accepted, flag bit 1 triggers no neighbour updates, and the
     * result is true even when block and meta are unchanged.
     */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        Block old = func_147439_a(x, y, z);
        int oldMeta = func_72805_g(x, y, z);
        if (old != block || oldMeta != meta) {
            List<Integer> p = pos(x, y, z);
            if (block == Blocks.field_150350_a) {
                blocks.remove(p);
                metas.remove(p);
            } else {
                blocks.put(p, block);
                metas.put(p, meta);
            }
            old.func_149749_a(this, x, y, z, old, oldMeta);
            func_147475_p(x, y, z);
        }
        if (func_147438_o(x, y, z) == null && block.hasTileEntity(meta) && block instanceof ITileEntityProvider) {
            func_147455_a(x, y, z, ((ITileEntityProvider) block).func_149915_a(this, meta));
        }
        if (!field_72995_K && (flags & 2) != 0) func_147471_g(x, y, z);
        return true;
    }

    public boolean func_147468_f(int x, int y, int z) { return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3); }
    public TileEntity func_147438_o(int x, int y, int z) { return tiles.get(pos(x, y, z)); }

    public void func_147455_a(int x, int y, int z, TileEntity tile) {
        func_147475_p(x, y, z);
        tile.func_145834_a(this);
        tile.field_145851_c = x;
        tile.field_145848_d = y;
        tile.field_145849_e = z;
        tiles.put(pos(x, y, z), tile);
        field_147482_g.add(tile);
    }

    public void func_147475_p(int x, int y, int z) { field_147482_g.remove(tiles.remove(pos(x, y, z))); }

    public void func_72980_b(double x, double y, double z, String sound, float volume, float pitch, boolean delay) {
        if (field_72995_K) playedSounds.add(sound);
    }

    private World clientWorld() {
        Minecraft mc = Minecraft.func_71410_x();
        World c = mc == null ? null : mc.field_71441_e;
        return field_72995_K || c == null || c.field_73011_w.field_76574_g != field_73011_w.field_76574_g ? null : c;
    }

    public void func_147471_g(int x, int y, int z) {
        World c = clientWorld();
        if (c == null) return;
        TileEntity t = func_147438_o(x, y, z);
        Packet p = t == null ? null : t.func_145844_m();
        FMLCommonHandler.instance().runOn(Side.CLIENT, () -> {
            c.func_147465_d(x, y, z, func_147439_a(x, y, z), func_72805_g(x, y, z), 0);
            if (p != null) p.processOnClient(Minecraft.func_71410_x());
        });
    }

    /**
     * Always true here; Minecraft returns false for an unloaded chunk or a cancelled join event.
     */
    public boolean func_72838_d(Entity e) {
        field_72996_f.add(e);
        World c = clientWorld();
        if (c != null && e instanceof EntityItem) {
            EntityItem i = (EntityItem) e;
            i.mirror = new EntityItem(c, i.field_70165_t, i.field_70163_u, i.field_70161_v, i.stack.func_77946_l());
            c.field_72996_f.add(i.mirror);
        }
        return true;
    }

    public void tick() {
        for (Object t : new ArrayList<>(field_147482_g)) {
            if (field_147482_g.contains(t)) ((TileEntity) t).func_145845_h();
        }
        if (field_72995_K) return;
        for (Object o : new ArrayList<>(field_72996_f)) {
            if (!(o instanceof EntityItem) || ++((EntityItem) o).age < 10) continue;
            EntityItem e = (EntityItem) o;
            for (Object p : field_73010_i) {
                EntityPlayer pl = (EntityPlayer) p;
                // Items within 8 blocks are picked up, whereas Minecraft needs the item's box to
                // touch the player's slightly enlarged box.
                if (e.stack.field_77994_a > 0 && pl.func_70011_f(e.field_70165_t, e.field_70163_u, e.field_70161_v) <= 8) {
                    pl.field_71071_by.func_70441_a(e.stack);
                }
            }
            if (e.stack.field_77994_a <= 0) {
                e.dead = true;
                field_72996_f.remove(e);
                if (e.mirror != null) e.mirror.field_70170_p.field_72996_f.remove(e.mirror);
            } else if (e.mirror != null) {
                e.mirror.stack = e.stack.func_77946_l();
            }
        }
    }
}
