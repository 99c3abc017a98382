// Stand-in for Minecraft 1.7.10 with Forge: the client (facade: start, server, join, tick, frame, screen).
package net.minecraft.client;

import cpw.mods.fml.common.*;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.relauncher.Side;
import java.io.File;
import java.util.*;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.tileentity.*;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.*;
import net.minecraft.item.ItemStack;
import net.minecraft.network.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Timer;
import net.minecraft.world.World;
import net.minecraftforge.client.IItemRenderer.ItemRenderType;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static Minecraft instance;
    public final File gameDir;
    public final List<String> shown = new ArrayList<>();
    public World field_71441_e;
    public EntityClientPlayerMP field_71439_g;
    public GuiScreen field_71462_r;
    public final GameSettings field_71474_y = new GameSettings();
    public final RenderGlobal field_71438_f = new RenderGlobal();
    public final EffectRenderer field_71452_i = new EffectRenderer();
    public final Timer field_71428_T = new Timer();
    public final TextureManager field_71446_o = new TextureManager();
    public final FontRenderer field_71466_p = new FontRenderer();
    public final PlayerControllerMP field_71442_b = new PlayerControllerMP(this);
    public final NetworkManager netManager = new NetworkManager();
    public int displayWidth = 960, displayHeight = 540, mouseX, mouseY;
    public MinecraftServer server;

    public Minecraft(File gameDir) {
        this.gameDir = gameDir;
        instance = this;
    }

    public static Minecraft func_71410_x() { return instance; }
    public void show(String line) { shown.add(line); }
    private static final FMLCommonHandler FML = FMLCommonHandler.instance();

    private static void onClient(Runnable r) { FML.runOn(Side.CLIENT, r); }

    public void startGame(Class<?>... modClasses) {
        onClient(() -> Loader.instance().loadMods(Side.CLIENT, new File(gameDir, "config"), modClasses));
    }

    public void launchIntegratedServer() {
        server = new MinecraftServer();
        field_71441_e = new World(true, 0);
    }

    public void disconnect() {
        field_71462_r = null;
        field_71439_g = null;
        field_71441_e = null;
    }

    public void joinPlayer(String name, double x, double y, double z, float yaw) {
        World sw = server.worldServerForDimension(0), cw = new World(true, 0);
        EntityPlayerMP p = new EntityPlayerMP(sw, name);
        p.func_70107_b(x, y, z);
        p.field_70177_z = yaw;
        if (server.savedInventories.containsKey(name)) p.field_71071_by.field_70462_a = server.savedInventories.remove(name);
        sw.field_73010_i.add(p);
        server.func_71203_ab().field_72404_b.add(p);
        disconnect();
        field_71438_f.field_72738_E.clear();
        field_71441_e = cw;
        field_71439_g = new EntityClientPlayerMP(cw, name);
        field_71439_g.func_70107_b(x, y, z);
        field_71439_g.field_70177_z = yaw;
        cw.field_73010_i.add(field_71439_g);
        List<Packet> packets = new ArrayList<>();
        FML.runOn(Side.SERVER, () -> sw.field_147482_g.forEach(t -> packets.add(((TileEntity) t).func_145844_m())));
        onClient(() -> {
            // Real clients get blocks as chunk packets; here each stored server position is copied
            // straight into the new client world.
            sw.positions().forEach(q -> cw.func_147465_d(q.get(0), q.get(1), q.get(2), sw.func_147439_a(q.get(0), q.get(1), q.get(2)), sw.func_72805_g(q.get(0), q.get(1), q.get(2)), 0));
            packets.stream().filter(Objects::nonNull).forEach(k -> k.processOnClient(this));
        });
        FML.runOn(Side.SERVER, () -> FML.bus().post(new PlayerEvent.PlayerLoggedInEvent(p)));
        field_71442_b.syncClient();
    }

    public void runTick() {
        // The real integrated server ticks on its own thread; here it ticks first, in step with
        // the client world.
        server.tick();
        if (field_71441_e != null) onClient(field_71441_e::tick);
        field_71442_b.syncClient();
    }

    public void renderFrame() {
        EntityPlayer pl = field_71439_g;
        float partial = field_71428_T.field_74281_c;
        onClient(() -> {
            RenderManager.field_78727_a.field_78735_i = pl.field_70177_z;
            for (Object o : new ArrayList<>(field_71441_e.field_147482_g)) {
                TileEntity t = (TileEntity) o;
                TileEntitySpecialRenderer r = TileEntityRendererDispatcher.instance.renderers.get(t.getClass());
                if (r != null) r.func_147500_a(t, t.field_145851_c - pl.field_70165_t, t.field_145848_d - pl.field_70163_u, t.field_145849_e - pl.field_70161_v, partial);
            }
            MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(field_71438_f, partial));
            ItemStack held = pl.field_71071_by.func_70448_g();
            if (held != null) {
                RenderItem.renderItem(held, ItemRenderType.EQUIPPED_FIRST_PERSON);
                RenderItem.renderItem(held, ItemRenderType.EQUIPPED);
            }
            for (int i = 0; i < 9; i++) {
                if (pl.field_71071_by.field_70462_a[i] != null) RenderItem.renderItem(pl.field_71071_by.field_70462_a[i], ItemRenderType.INVENTORY);
            }
            for (Object o : new ArrayList<>(field_71441_e.field_72996_f)) {
                if (o instanceof EntityItem) RenderItem.renderItem(((EntityItem) o).func_92059_d(), ItemRenderType.ENTITY);
            }
            field_71438_f.field_72738_E.values().forEach(d -> show("crack " + d.id + " " + d.x + "," + d.y + "," + d.z + " stage " + d.stage));
            Map<String, Integer> sounds = new LinkedHashMap<>();
            field_71441_e.playedSounds.forEach(s -> sounds.merge(s, 1, Integer::sum));
            field_71441_e.playedSounds.clear();
            StringJoiner j = new StringJoiner(", ", "sounds: ", "");
            sounds.forEach((s, n) -> j.add(s + " x" + n));
            if (!sounds.isEmpty()) show(j.toString());
        });
        drawScreen();
    }

    public void drawScreen() {
        if (field_71462_r != null) onClient(() -> field_71462_r.func_73863_a(mouseX, mouseY, field_71428_T.field_74281_c));
    }

    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null) field_71462_r.func_146281_b();
        field_71462_r = screen;
        if (field_71439_g != null) {
            // Real displayGuiScreen leaves the player's open container alone; this stub sets it
            // from the screen, or back to the inventory container.
            field_71439_g.field_71070_bA = screen instanceof GuiContainer ? ((GuiContainer) screen).field_147002_h : field_71439_g.field_71069_bz;
        }
        // Minecraft passes the scaled GUI size, not the raw display size, and opens the main menu
        // for a null screen when no world is loaded.
        if (screen != null) screen.func_146280_a(this, displayWidth, displayHeight);
    }
}
