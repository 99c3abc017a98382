package su.ixneren.minions;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.lib.handlers.injection.Billing;
import su.ixneren.minions.client.dig.DigHandlerClient;
import su.ixneren.minions.common.minion.tile.TileEntityMinion;
import su.ixneren.minions.utils.TimeDelayer;

// Boots the mod once per JVM on the stand-in game as the example host does, with a test Minions.json.
public class G {
    static final String NAME = "Steve", CELL = "appliedenergistics2:item.ItemBasicStorageCell.1k";
    static final File DIR;
    static final Minecraft MC;

    static String lvl(int n, int delay, int slots, int cost, int amount) {
        return "'" + n + "':{'actionDelay':" + delay + ",'availableSlots':" + slots + ",'upgradeCost':" + cost
                + ",'upgradeItem':'minecraft:diamond','upgradeItemMeta':0,'upgradeItemAmount':" + amount + "}";
    }

    static String minion(String name, String gen, String levels) {
        return "{'itemGenerationName':'" + gen + "','itemGenerationId':'minecraft:diamond','itemGenerationMeta':0,"
                + "'blockPlaceName':'Руда','blockPlaceId':'minecraft:diamond_ore','blockPlaceMeta':0,'displayName':'"
                + name + "','displayItem':'minecraft:diamond','description':'-','levels':{" + levels + "}}";
    }

    // "diamond" keeps the built-in levels; "emerald" acts every second with 2 and then 3 slots.
    static final String CONFIG = ("{'digRadius':1,'cellsUpgradeCost':300,'minionsMap':{'diamond':"
            + minion("Алмазный миньон", "Алмазы", lvl(1, 10, 4, 0, 128) + "," + lvl(2, 8, 6, 50, 256) + "," + lvl(3, 6, 8, 150, 512))
            + ",'emerald':" + minion("Быстрый миньон", "Изумруды", lvl(1, 1, 2, 0, 1) + "," + lvl(2, 1, 3, 10, 5))
            + "}}").replace('\'', '"');

    static {
        try {
            DIR = Files.createTempDirectory("minions").toFile();
            File config = new File(DIR, "config");
            config.mkdirs();
            Files.write(new File(config, "Minions.json").toPath(), CONFIG.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        MC = new Minecraft(DIR);
        MC.startGame(su.ixneren.lib.MetaLib.class, appeng.core.AppEng.class,
                hohserg.elegant.networking.ElegantNetworking.class, MetaMinions.class);
        MC.launchIntegratedServer();
        join();
    }

    static final Block ORE = (Block) Block.field_149771_c.func_82594_a("minecraft:diamond_ore");

    static void join() {
        MC.joinPlayer(NAME, 0.5, 64, 0.5, 37.5f);
    }

    static MinecraftServer server() {
        return MinecraftServer.func_71276_C();
    }

    static World sw() {
        return server().worldServerForDimension(0);
    }

    static World cw() {
        return MC.field_71441_e;
    }

    static EntityPlayerMP sp() {
        return server().func_71203_ab().getPlayerByName(NAME);
    }

    static PlayerControllerMP pc() {
        return MC.field_71442_b;
    }

    static ItemStack stack(String name, int count) {
        return new ItemStack((Item) Item.field_150901_e.func_82594_a(name), count);
    }

    static void give(String name, int count) {
        server().give(sp(), name, count, 0);
        pc().syncClient();
    }

    // Gives a minion item into the empty inventory and places it from slot 0 as the player does.
    static TileEntityMinion place(String id, int x, int y, int z) {
        give("metaminions:" + id, 1);
        pc().placeItem(0, x, y, z);
        return (TileEntityMinion) sw().func_147438_o(x, y, z);
    }

    // A minion item carrying src's data, put into inventory slot 0 as the player holds it.
    static void hold(TileEntityMinion src) {
        ItemStack item = stack("metaminions:" + src.minionId, 1);
        src.writeToItem(item);
        sp().field_71071_by.field_70462_a[0] = item;
        pc().syncClient();
    }

    static TileEntityMinion client(int x, int y, int z) {
        return (TileEntityMinion) cw().func_147438_o(x, y, z);
    }

    // Makes the minion's action period due at the next tick.
    static void due(TileEntityMinion t) {
        t.minionData.actionDelayer = new TimeDelayer(1, false);
    }

    // Puts the last action secs seconds back, early in a wall-clock second so the catch-up count is exact, and makes it due.
    static void away(TileEntityMinion t, int secs) throws InterruptedException {
        while (System.currentTimeMillis() % 1000 > 600) Thread.sleep(10);
        t.lastActionTime = System.currentTimeMillis() - secs * 1000L;
        due(t);
    }

    // Lets the 50 ms dig period pass, then runs one game tick.
    static void digTick() throws InterruptedException {
        Thread.sleep(60);
        MC.runTick();
    }

    static String out() {
        String s = String.join("\n", MC.shown);
        MC.shown.clear();
        return s;
    }

    static String frame() {
        MC.renderFrame();
        return out();
    }

    static int count(ItemStack[] inv, String name) {
        return Arrays.stream(inv).filter(s -> s != null && name.equals(Item.field_150901_e.func_148750_c(s.func_77973_b())))
                .mapToInt(s -> s.field_77994_a).sum();
    }

    static int diamonds() {
        return count(sp().field_71071_by.field_70462_a, "minecraft:diamond");
    }

    // Clicks the screen at the position a line of the last drawing printed ("text "x" 1,2" or "button 1,2 3x4").
    static void click(String drawn, String linePrefix, boolean last) {
        String line = null;
        for (String l : drawn.split("\n")) {
            if (l.startsWith(linePrefix) && (line == null || last)) line = l;
        }
        String[] p = line.substring(linePrefix.length()).trim().split("[ ,x]");
        int w = p.length > 3 ? Integer.parseInt(p[2]) / 2 : 1, h = p.length > 3 ? Integer.parseInt(p[3]) / 2 : 1;
        pc().clickScreen(Integer.parseInt(p[0]) + w, Integer.parseInt(p[1]) + h);
    }

    // Puts the game back between tests: no minions, drops, screen, items, balances or shown lines.
    static void reset() {
        if (sp() == null) join();
        pc().closeScreen();
        for (World w : new World[] {sw(), cw()}) {
            for (Object o : new ArrayList<Object>(w.field_147482_g)) {
                TileEntity t = (TileEntity) o;
                w.func_147475_p(t.field_145851_c, t.field_145848_d, t.field_145849_e);
                w.func_147468_f(t.field_145851_c, t.field_145848_d, t.field_145849_e);
            }
            w.field_72996_f.removeIf(e -> e instanceof EntityItem);
        }
        Arrays.fill(sp().field_71071_by.field_70462_a, null);
        sp().field_71071_by.func_70437_b(null);
        pc().syncClient();
        Billing.reset();
        DigHandlerClient.digBlocks.clear();
        MC.field_71438_f.field_72738_E.clear();
        MC.renderFrame();
        MC.shown.clear();
    }
}
