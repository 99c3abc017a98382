// Stand-in for Minecraft 1.7.10 with Forge: the integrated server (facade: tick, stop/start, /give).
package net.minecraft.server;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.*;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class MinecraftServer {
    private static MinecraftServer instance;
    private final Map<Integer, World> worlds = new TreeMap<>();
    private final ServerConfigurationManager players = new ServerConfigurationManager();
    private final Map<NBTTagCompound, World> saved = new java.util.LinkedHashMap<>();
    public final Map<String, ItemStack[]> savedInventories = new java.util.HashMap<>();

    public MinecraftServer() {
        instance = this;
        worlds.put(0, new World(false, 0));
    }

    public static MinecraftServer func_71276_C() { return instance; }
    public ServerConfigurationManager func_71203_ab() { return players; }
    /**
     * Only dimension 0 exists, so any other number gives null; Forge's server initializes a
     * dimension that is not yet loaded.
     */
    public World worldServerForDimension(int dim) { return worlds.get(dim); }
    public void tick() { FMLCommonHandler.instance().runOn(Side.SERVER, () -> worlds.values().forEach(World::tick)); }

    /**
     * Nothing is saved to disk: tile NBT and player inventories stay in this object's maps, and
     * only startServer brings the tiles back.
     */
    public void stopServer() {
        FMLCommonHandler.instance().runOn(Side.SERVER, () -> {
            for (World w : worlds.values()) {
                for (Object o : new ArrayList<>(w.field_147482_g)) {
                    TileEntity t = (TileEntity) o;
                    NBTTagCompound tag = new NBTTagCompound();
                    t.func_145841_b(tag);
                    saved.put(tag, w);
                    w.func_147475_p(t.field_145851_c, t.field_145848_d, t.field_145849_e);
                }
                for (Object p : w.field_73010_i) savedInventories.put(((EntityPlayerMP) p).func_70005_c_(), ((EntityPlayerMP) p).field_71071_by.field_70462_a);
                w.field_73010_i.clear();
            }
            players.field_72404_b.clear();
        });
        Minecraft mc = Minecraft.func_71410_x();
        if (mc != null) mc.disconnect();
    }

    public void startServer() {
        FMLCommonHandler.instance().runOn(Side.SERVER, () -> {
            saved.forEach((tag, w) -> {
                TileEntity t = TileEntity.func_145827_c(tag);
                if (t == null) return;
                w.func_147455_a(t.field_145851_c, t.field_145848_d, t.field_145849_e, t);
                // Read again in its world, so what a tile rebuilds from it (a dig block) comes back.
                t.func_145839_a(tag);
            });
            saved.clear();
        });
    }

    public void give(EntityPlayerMP player, String itemName, int count, int meta) {
        Item item = (Item) Item.field_150901_e.func_82594_a(itemName);
        if (item == null) throw new IllegalArgumentException("Unknown item " + itemName);
        ItemStack s = new ItemStack(item, count, meta);
        FMLCommonHandler.instance().runOn(Side.SERVER, () -> {
            if (!player.field_71071_by.func_70441_a(s)) {
                player.field_70170_p.func_72838_d(new EntityItem(player.field_70170_p, player.field_70165_t, player.field_70163_u, player.field_70161_v, s));
            }
        });
        Minecraft mc = Minecraft.func_71410_x();
        if (mc != null) mc.field_71442_b.syncClient();
    }
}
