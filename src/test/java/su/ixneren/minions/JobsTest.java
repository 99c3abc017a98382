/*
 * JUnit tests that drive the booted game through G. Each test places minions, runs ticks, clicks
 * screens through the player controller, and checks server tiles, client tiles, inventories,
 * balances and the text lines the game records while rendering. reset runs G.reset before every
 * test so minions, drops, screens, items, balances and recorded lines do not leak from one test
 * into the next. All tests share the config loaded from G's Minions.json, so tests that change a
 * level's actionDelay put it back in finally.
 */
package su.ixneren.minions;

import static org.junit.jupiter.api.Assertions.*;

import appeng.api.AEApi;
import appeng.api.config.Actionable;
import appeng.api.storage.IMEInventoryHandler;
import appeng.api.storage.StorageChannel;
import appeng.api.storage.data.IAEItemStack;
import appeng.util.item.AEItemStack;

import com.google.gson.Gson;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import su.ixneren.lib.handlers.config.ConfigHandler;
import su.ixneren.lib.handlers.config.ConfigObject;
import su.ixneren.lib.handlers.currency.CurrencyHandler;
import su.ixneren.lib.handlers.injection.BalanceHandler;
import su.ixneren.lib.handlers.injection.Billing;
import su.ixneren.minions.client.dig.DigHandlerClient;
import su.ixneren.minions.client.gui.GuiMinion;
import su.ixneren.minions.client.renderer.item.MinionItemRenderer;
import su.ixneren.minions.common.config.MinionsConfig;
import su.ixneren.minions.common.minion.BlockMinion;
import su.ixneren.minions.common.minion.MinionUtils;
import su.ixneren.minions.common.minion.container.ContainerMinion;
import su.ixneren.minions.common.minion.data.PositionData;
import su.ixneren.minions.common.minion.handler.GuiHandler;
import su.ixneren.minions.common.minion.handler.RegistryHandler;
import su.ixneren.minions.common.minion.itemblock.ItemBlockMinion;
import su.ixneren.minions.common.minion.network.MinionUnlockCellPacket;
import su.ixneren.minions.common.minion.network.MinionUpgradePacket;
import su.ixneren.minions.common.minion.tile.TileEntityMinion;
import su.ixneren.minions.common.minion.types.EnumMinion;
import su.ixneren.minions.proxy.ClientProxy;

// One test for each job in JOBS.md, run through the stand-in game as a player or server owner runs it.
class JobsTest {
    static final String DIAMOND = "minecraft:diamond";

    @BeforeEach
    void reset() {
        G.reset();
    }

    /**
     * Sets each listed main-inventory slot to a stack of 64 diamonds, which is how tests make a
     * minion full.
     */
    static void fill(TileEntityMinion t, int... slots) {
        for (int s : slots) t.minionData.mainInventory.func_70299_a(s, G.stack(DIAMOND, 64));
    }

    /**
     * Gets an item-channel inventory view of the given AE cell item, so tests can inject into it
     * and ask whether it accepts more.
     */
    static IMEInventoryHandler<IAEItemStack> cell(ItemStack cell) {
        return AEApi.instance().registries().cell().getCellInventory(cell, null, StorageChannel.ITEMS);
    }

    @Test
    void job01Load() throws Exception {
        assertTrue(Loader.isModLoaded("metaminions") && MetaMinions.instance != null);
        assertTrue(MetaMinions.proxy instanceof ClientProxy);
        // Exactly one block per EnumMinion value, each under metaminions:<id>, with an item that
        // points back at the same block and uses the minion item renderer.
        assertEquals(EnumMinion.values().length, RegistryHandler.minionBlocks.size());
        for (EnumMinion e : EnumMinion.values()) {
            Object block = Block.field_149771_c.func_82594_a("metaminions:" + e.getId());
            Object item = Item.field_150901_e.func_82594_a("metaminions:" + e.getId());
            assertTrue(block instanceof BlockMinion && ((BlockMinion) block).getMinionID().equals(e.getId()), e.getId());
            assertSame(block, ((ItemBlockMinion) item).blockMinion);
            assertTrue(MinecraftForgeClient.getItemRenderer(new ItemStack((Item) item), IItemRenderer.ItemRenderType.INVENTORY) instanceof MinionItemRenderer);
        }
        NBTTagCompound tag = new NBTTagCompound();
        // Writing a tile's NBT and building a tile from it checks that the tile's registered id
        // round-trips.
        new TileEntityMinion("diamond", 1).func_145841_b(tag);
        assertEquals("metaminions.minion", tag.func_74779_i("id"));
        assertTrue(TileEntity.func_145827_c(tag) instanceof TileEntityMinion);
        assertEquals("minions", RegistryHandler.minionsTab.func_78013_b());
        // The creative tab's icon is the amber minion's item.
        assertSame(Item.func_150898_a(RegistryHandler.minionBlocks.get("amber")), RegistryHandler.minionsTab.func_78016_d());
        assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(MetaMinions.instance) instanceof GuiHandler);
        // Minions.json was read (the "emerald" id is only there); with no file, it is written with the diamond minion.
        assertTrue(MinionsConfig.MINIONS_CONFIG.getData().minionsMap.containsKey("emerald"));
        // The loaded config and config directory are saved and put back in finally, because later
        // tests rely on the emerald entry.
        ConfigObject<MinionsConfig> loaded = MinionsConfig.MINIONS_CONFIG;
        File dir = ConfigHandler.configDir;
        try {
            ConfigHandler.configDir = Files.createTempDirectory("cfg").toFile();
            // Init against an empty temporary directory writes the default file, which holds the
            // diamond minion only.
            MinionsConfig.init();
            String json = new String(Files.readAllBytes(new File(ConfigHandler.configDir, "Minions.json").toPath()), StandardCharsets.UTF_8);
            assertTrue(json.contains("\"diamond\"") && json.contains("\"actionDelay\""), json);
            assertEquals(Collections.singleton("diamond"), MinionsConfig.MINIONS_CONFIG.getData().minionsMap.keySet());
        } finally {
            MinionsConfig.MINIONS_CONFIG = loaded;
            ConfigHandler.configDir = dir;
        }
    }

    @Test
    void job02Config() {
        MinionsConfig c = MinionsConfig.MINIONS_CONFIG.getData();
        // Both values come from G.CONFIG: digRadius 1 and cellsUpgradeCost 300.
        assertEquals(Arrays.asList(1, 300), Arrays.asList(c.digRadius, c.cellsUpgradeCost));
        assertEquals(new HashSet<>(Arrays.asList("diamond", "emerald")), c.minionsMap.keySet());
        // Emerald level 2 was written as lvl(2, 1, 3, 10, 5) in G, hence delay 1, 3 slots, cost 10
        // and 5 diamonds.
        MinionsConfig.MinionData.MinionLevelData l = c.minionsMap.get("emerald").levels.get(2);
        assertEquals(Arrays.asList(1, 3, 10, DIAMOND, 0, 5),
                Arrays.asList(l.actionDelay, l.availableSlots, l.upgradeCost, l.upgradeItem, l.upgradeItemMeta, l.upgradeItemAmount));
        // What a joining player's client receives: the config as bytes, read back.
        ByteBuf buf = Unpooled.buffer();
        c.toBytes(buf);
        MinionsConfig back = new MinionsConfig();
        back.fromBytes(buf);
        // No bytes left means fromBytes read exactly what toBytes wrote; the Gson dumps then
        // compare every field.
        assertEquals(0, buf.readableBytes());
        assertEquals(new Gson().toJson(c), new Gson().toJson(back));
    }

    @Test
    void job03Place() {
        TileEntityMinion t = G.place("diamond", 3, 64, 3);
        assertTrue(G.sw().func_147439_a(3, 64, 3) instanceof BlockMinion);
        // Placing uses up the single item given to slot 0.
        assertNull(G.sp().field_71071_by.field_70462_a[0]);
        TileEntityMinion c = G.client(3, 64, 3);
        for (TileEntityMinion m : new TileEntityMinion[] {t, c}) {
            // Server and client tiles agree: level 1 with 4 slots from diamond level 1, the
            // rotation of -37 expected with the player joined at angle 37.5, and one shared UUID.
            assertEquals(Arrays.asList("diamond", 1, -37, 4, t.minionUUID),
                    Arrays.asList(m.minionId, m.level, m.rotation, m.minionData.mainInventory.func_70302_i_(), m.minionUUID));
        }
        // An item carrying a level-2 tile's data; placing it must restore level 2, its 6 slots,
        // the 7 stored diamonds, 42 mined and the unlocked cell on both sides.
        TileEntityMinion old = new TileEntityMinion("diamond", 2);
        old.minionData.mainInventory.func_70299_a(0, G.stack(DIAMOND, 7));
        old.minionData.blocksMined = 42;
        old.minionData.cellUnlocked = true;
        G.hold(old);
        G.pc().placeItem(0, 5, 64, 3);
        for (TileEntityMinion m : new TileEntityMinion[] {(TileEntityMinion) G.sw().func_147438_o(5, 64, 3), G.client(5, 64, 3)}) {
            assertEquals(Arrays.asList(2, 6, 7, 42, true), Arrays.asList(m.level, m.minionData.mainInventory.func_70302_i_(),
                    m.minionData.mainInventory.func_70301_a(0).field_77994_a, m.minionData.blocksMined, m.minionData.cellUnlocked));
        }
    }

    @Test
    void job04Work() throws Exception {
        TileEntityMinion t = G.place("emerald", 3, 64, 3);
        // This second minion lies about 40 blocks from the player, beyond the 25-block packet
        // range, so its ore must stay air on the client.
        G.place("emerald", 40, 64, 3);
        // due makes the first period fire on the next tick instead of a second later.
        G.due(t);
        G.digTick();
        // Emerald level 1 acts every second and puts one diamond into slot 0 per action.
        assertEquals(1, t.minionData.mainInventory.func_70301_a(0).field_77994_a);
        assertEquals(1, t.minionData.blocksMined);
        // Each of 30 fresh picks lies one block below the minion at y 63, within digRadius 1 on z,
        // and at x from 2 to 5 but never 3.
        for (int i = 0; i < 30; i++) {
            PositionData p = t.digBlock.getPosition();
            assertTrue(p.getY() == 63 && p.getX() != 3 && p.getX() >= 2 && p.getX() <= 5 && Math.abs(p.getZ() - 3) <= 1, p.toString());
            t.generateDigBlock();
        }
        // The dig progress grows through the period: 7 digs of 50 ms in 1 s are stage (int) 3.5 - 1.
        t.digsCount = 6;
        G.digTick();
        assertEquals(2, t.digBlock.getProgress());
        // Five periods missed while away are caught up at once.
        G.away(t, 5);
        G.digTick();
        // One earlier action plus five caught-up periods gives 6 mined and 6 diamonds in slot 0.
        assertEquals(6, t.minionData.blocksMined);
        assertEquals(6, t.minionData.mainInventory.func_70301_a(0).field_77994_a);
        // Packets reach clients within 25 blocks of the dig block only.
        int near = 0;
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                if (G.cw().func_147439_a(3 + x, 63, 3 + z) == G.ORE) near++;
                assertSame(Blocks.field_150350_a, G.cw().func_147439_a(40 + x, 63, 3 + z));
            }
        }
        assertTrue(near >= 8, "ore under the near minion: " + near);
        // Nothing fits: no more work.
        fill(t, 0, 1);
        // digsCount must not move either, so dig progress also stops while the minion is full.
        int digs = t.digsCount;
        G.due(t);
        G.digTick();
        assertEquals(6, t.minionData.blocksMined);
        assertEquals(digs, t.digsCount);
        // A level with a delay below one second acts once a second.
        MinionsConfig.MinionData.MinionLevelData l = MinionsConfig.MINIONS_CONFIG.getData().minionsMap.get("emerald").levels.get(1);
        try {
            // The level data object is shared, so the change reaches the next placed minion;
            // finally restores 1 for later tests.
            l.actionDelay = 0;
            TileEntityMinion z = G.place("emerald", 9, 64, 3);
            G.digTick();
            // Right after placement nothing is generated; one second later exactly one block has
            // been mined.
            assertNull(z.minionData.mainInventory.func_70301_a(0));
            Thread.sleep(1000);
            G.digTick();
            assertEquals(1, z.minionData.blocksMined);
        } finally {
            l.actionDelay = 1;
        }
    }

    @Test
    void job05DigVisuals() throws Exception {
        // This coal minion sits at 3,63,4 inside the emerald minion's dig square, so that cell
        // keeps the minion block instead of ore.
        G.place("coal", 3, 63, 4);
        TileEntityMinion t = G.place("emerald", 3, 64, 3);
        G.digTick();
        for (int x = 2; x <= 4; x++) {
            for (int z = 2; z <= 4; z++) {
                Block b = G.cw().func_147439_a(x, 63, z);
                assertTrue(x == 3 && z == 4 ? b instanceof BlockMinion : b == G.ORE, x + "," + z);
            }
        }
        // The corner 2,63,2 is air on the server while the client shows ore there, so the ore
        // square exists on the client only.
        assertSame(Blocks.field_150350_a, G.sw().func_147439_a(2, 63, 2));
        PositionData p = t.digBlock.getPosition();
        // With digsCount at 6, one more dig gives stage 2, the same numbers as in job04.
        t.digsCount = 6;
        G.digTick();
        // The hits counter read before rendering must grow when the frame draws the crack.
        int hits = G.MC.field_71452_i.hits;
        String f = G.frame();
        assertTrue(G.MC.field_71452_i.hits > hits);
        assertTrue(f.contains("crack " + t.digID + " " + p.getX() + ",63," + p.getZ() + " stage 2"), f);
        assertTrue(f.contains("dig.stone"), f);
        // When the period completes, the dug block turns to air on the client and its crack leaves
        // the next frame, while the dig.stone line still shows.
        G.due(t);
        G.MC.runTick();
        assertSame(Blocks.field_150350_a, G.cw().func_147439_a(p.getX(), 63, p.getZ()));
        f = G.frame();
        assertFalse(f.contains("crack " + t.digID), f);
        assertTrue(f.contains("dig.stone"), f);
        G.digTick();
        // The next dig registers the new dig block under digID; once the minion is full, the entry
        // is removed.
        assertTrue(DigHandlerClient.digBlocks.containsKey(t.digID));
        fill(t, 0, 1);
        G.digTick();
        assertFalse(DigHandlerClient.digBlocks.containsKey(t.digID));
    }

    @Test
    void job06MeCell() throws Exception {
        TileEntityMinion t = G.place("emerald", 3, 64, 3);
        // Emerald level 1 has 2 main slots, so filling slots 0 and 1 leaves the minion full until
        // an unlocked cell gives room.
        fill(t, 0, 1);
        ItemStack cell = G.stack(G.CELL, 1);
        // 1021 diamonds plus the 3 caught-up ones below fill the 1k cell, so afterwards it accepts
        // none and the minion counts as full again.
        cell(cell).injectItems(AEItemStack.create(G.stack(DIAMOND, 1021)), Actionable.MODULATE, null);
        t.minionData.upgradesInventory.func_70299_a(0, cell);
        // The cell in the upgrade slot counts only once cellUnlocked is set.
        assertTrue(t.isMinionFull());
        t.minionData.cellUnlocked = true;
        assertFalse(t.isMinionFull());
        G.away(t, 3);
        G.digTick();
        assertEquals(3, t.minionData.blocksMined);
        assertFalse(cell(cell).canAccept(AEItemStack.create(G.stack(DIAMOND, 1))));
        assertTrue(t.isMinionFull());
        G.due(t);
        G.digTick();
        // With the cell full, a due period mines nothing.
        assertEquals(3, t.minionData.blocksMined);
    }

    @Test
    void job07Open() {
        TileEntityMinion t = G.place("diamond", 3, 64, 3);
        // Coal has no entry in the test config, so opening it is refused with a chat line.
        G.place("coal", 5, 64, 3);
        G.pc().useBlock(3, 64, 3);
        assertTrue(G.MC.field_71462_r instanceof GuiMinion);
        assertSame(t, ((ContainerMinion) G.sp().field_71070_bA).minion);
        G.pc().closeScreen();
        // Drops the lines shown so far so that only the two refusals below are counted.
        G.out();
        G.pc().useBlock(5, 64, 3);
        // Diamond has no level 9 data, so this opening is refused too; together with the coal
        // minion that gives two chat lines.
        t.level = 9;
        G.pc().useBlock(3, 64, 3);
        assertNull(G.MC.field_71462_r);
        assertFalse(G.sp().field_71070_bA instanceof ContainerMinion);
        assertEquals(2, G.out().split("chat: Конфиг не задан", -1).length - 1);
    }

    @Test
    void job08Screen() {
        TileEntityMinion t = G.place("diamond", 3, 64, 3);
        // 1500 mined is expected to print as 1.5K.
        t.minionData.blocksMined = 1500;
        t.minionData.mainInventory.func_70299_a(1, G.stack(DIAMOND, 5));
        t.update();
        G.out();
        G.pc().useBlock(3, 64, 3);
        String s = G.out();
        for (String x : new String[] {"text \"Алмазный миньон\"", "text \"1 уровень\"", "text \"10 сек.\"", "text \"4/16 слотов\"",
                "text \"1.5K блоков\"", "text \"Увеличь скорость и инвентарь миньона\"", "text \"Получи доступ\"", "item minecraft:diamond x5",
                "model metaminions:models/minion.geo.json texture metaminions:textures/blocks/tile/diamond.png"}) {
            assertTrue(s.contains(x), x + "\n" + s);
        }
        assertEquals(16, s.split("locked_slot.png", -1).length - 1);
        // 4 main slots of the minion plus the player's 36 slots.
        assertEquals(4 + 36, s.split("\nslot ", -1).length - 1);
        // G.click clicks the middle of the first line drawn with this text, opening the upgrade
        // modal.
        G.click(s, "text \"ПРОКАЧАТЬ МИНЬОНА\"", false);
        s = G.out();
        // The modal compares levels 1 and 2: delay 10 to 8 seconds, slots 4 to 6, costing 50 gems
        // and 256 diamonds, all from G's diamond levels.
        for (String x : new String[] {"Уровень\"", "§31\"", "§a2\"", "§310\"", "§a8 сек.\"", "§34\"", "§a6 слотов\"", "50 шт.\"", "256 шт.\"", "Гемы:\""}) {
            assertTrue(s.contains("text \"" + x), x + "\n" + s);
        }
        assertEquals(2, s.split("minion/cross.png", -1).length - 1);
        // Clicking the last drawn button with no gems and no diamonds prints a tooltip naming both
        // shortfalls in full.
        G.click(s, "button", true);
        s = G.out();
        assertTrue(s.contains("tooltip: §aПрокачать миньона | §7Нужны ресурсы для прокачки: | §c- Гемы §c50 шт. §4(не хватает 50 шт.)"), s);
        assertTrue(s.contains("256 шт. §4(не хватает 256 шт.)"), s);
        G.pc().closeScreen();
        G.pc().useBlock(3, 64, 3);
        G.click(G.out(), "text \"Разблокировать\"", false);
        s = G.out();
        assertTrue(s.contains("text \"Слот для МЭ-ячейки\"") && s.contains("minion/big_cells.png"), s);
    }

    @Test
    void job09TakeItems() {
        TileEntityMinion t = G.place("diamond", 3, 64, 3);
        t.minionData.mainInventory.func_70299_a(0, G.stack(DIAMOND, 10));
        t.minionData.cellUnlocked = true;
        t.update();
        G.pc().useBlock(3, 64, 3);
        // Shift-click (mode 1) on slot 0 moves the 10 diamonds to the player on server and client,
        // and the client tile copy empties too.
        G.pc().windowClick(0, 0, 1);
        assertNull(t.minionData.mainInventory.func_70301_a(0));
        assertEquals(10, G.diamonds());
        assertEquals(10, G.count(G.MC.field_71439_g.field_71071_by.field_70462_a, DIAMOND));
        assertNull(G.client(3, 64, 3).minionData.mainInventory.func_70301_a(0));
        List<?> slots = G.sp().field_71070_bA.field_75151_b;
        // Slots 0 to 3 are the minion's main inventory and 4 its upgrade slot, so the player's
        // stacks start at 5; the scan finds the diamonds.
        int held = 5;
        while (((Slot) slots.get(held)).func_75211_c() == null) held++;
        // Picks up the diamonds; neither main slot 1 nor upgrade slot 4 takes them.
        G.pc().windowClick(held, 0, 0);
        G.pc().windowClick(1, 0, 0);
        G.pc().windowClick(4, 0, 0);
        assertNull(t.minionData.mainInventory.func_70301_a(1));
        assertNull(t.minionData.upgradesInventory.func_70301_a(0));
        // Puts the diamonds back before fetching a cell.
        G.pc().windowClick(held, 0, 0);
        G.give(G.CELL, 1);
        held = 5;
        while (((Slot) slots.get(held)).func_75211_c() == null || ((Slot) slots.get(held)).func_75211_c().field_77994_a != 1) held++;
        G.pc().windowClick(held, 0, 0);
        G.pc().windowClick(4, 0, 0);
        assertTrue(t.minionData.upgradesInventory.func_70301_a(0).func_77973_b() instanceof appeng.items.storage.ItemBasicStorageCell);
    }

    @Test
    void job10Upgrade() {
        TileEntityMinion t = G.place("diamond", 3, 64, 3);
        t.minionData.mainInventory.func_70299_a(0, G.stack(DIAMOND, 5));
        t.minionData.blocksMined = 7;
        t.minionData.cellUnlocked = true;
        t.update();
        // 4 stacks of 64 plus 10 give 266 diamonds, enough for the 256 needed.
        for (int i = 0; i < 4; i++) G.give(DIAMOND, 64);
        G.give(DIAMOND, 10);
        G.pc().useBlock(3, 64, 3);
        G.click(G.out(), "text \"ПРОКАЧАТЬ МИНЬОНА\"", false);
        String modal = G.out();
        // With no gems the purchase fails: a transaction line with 50 is printed, but level and
        // diamonds stay.
        G.click(modal, "button", true);
        String s = G.out();
        assertTrue(Arrays.stream(s.split("\n")).anyMatch(l -> l.startsWith("transaction:") && l.contains(" 50 ")), s);
        assertEquals(1, t.level);
        assertEquals(266, G.diamonds());
        // With 80 gems it succeeds, taking 50 gems and 256 diamonds and leaving 30 and 10.
        Billing.set(G.NAME, "gem", 80);
        G.click(modal, "button", true);
        s = G.out();
        assertTrue(s.contains("Миньон был успешно прокачен до 2 уровня"), s);
        assertNull(G.MC.field_71462_r);
        assertEquals(30, BalanceHandler.getBalance(G.NAME, CurrencyHandler.getGemCurrency()), 1e-9);
        assertEquals(10, G.diamonds());
        // Level 2 gives 6 slots, while the 5 stored diamonds, 7 mined and the unlocked cell carry
        // over on both sides.
        for (TileEntityMinion m : new TileEntityMinion[] {t, G.client(3, 64, 3)}) {
            assertEquals(Arrays.asList(2, 6, 5, 7, true), Arrays.asList(m.level, m.minionData.mainInventory.func_70302_i_(),
                    m.minionData.mainInventory.func_70301_a(0).field_77994_a, m.minionData.blocksMined, m.minionData.cellUnlocked));
        }
        // Another player upgrades it to the top level while this one has its screen and modal open.
        G.pc().useBlock(3, 64, 3);
        G.click(G.out(), "text \"ПРОКАЧАТЬ МИНЬОНА\"", false);
        assertTrue(G.out().contains("text \"§a3\""));
        // Alex is made an operator and sends the upgrade packet on the server side while Steve's
        // modal for level 3 is open.
        Billing.op("Alex");
        EntityPlayerMP alex = new EntityPlayerMP(G.sw(), "Alex");
        FMLCommonHandler.instance().runOn(Side.SERVER, () -> new MinionUpgradePacket(new PositionData(t)).onReceive(alex));
        // The next frame of Steve's open screen must show level 3 values and the max-level text,
        // and no upgrade button.
        s = G.frame();
        for (String x : new String[] {"3 уровень\"", "6 сек.\"", "8/16 слотов\"", "Миньон улучшен до максимального уровня\""}) {
            assertTrue(s.contains("text \"" + x), x + "\n" + s);
        }
        assertFalse(s.contains("Прокачать миньона") || s.contains("ПРОКАЧАТЬ МИНЬОНА"), s);
    }

    @Test
    void job11Unlock() {
        TileEntityMinion t = G.place("diamond", 3, 64, 3);
        G.pc().useBlock(3, 64, 3);
        G.click(G.out(), "text \"Разблокировать\"", false);
        String modal = G.out();
        // The price 300 is cellsUpgradeCost from G's config.
        assertTrue(modal.contains("text \"разблокировать за §a300\""), modal);
        G.click(modal, "button", true);
        String s = G.out();
        // With no rubles a 300 transaction line is printed and the cell stays locked.
        assertTrue(Arrays.stream(s.split("\n")).anyMatch(l -> l.startsWith("transaction:") && l.contains(" 300 ")), s);
        assertFalse(t.minionData.cellUnlocked);
        // 700 rubles cover the 300 and leave 400.
        Billing.set(G.NAME, "rub", 700);
        G.click(modal, "button", true);
        s = G.out();
        assertTrue(s.contains("МЭ слот миньона был успешно разблокирован"), s);
        assertNull(G.MC.field_71462_r);
        assertTrue(t.minionData.cellUnlocked && G.client(3, 64, 3).minionData.cellUnlocked);
        // Sending the unlock packet again for an unlocked cell takes no more money and shows no
        // success line.
        new MinionUnlockCellPacket(new PositionData(t)).sendToServer();
        assertEquals(400, BalanceHandler.getBalance(G.NAME, CurrencyHandler.getRubCurrency()), 1e-9);
        assertFalse(G.out().contains("разблокирован"));
    }

    @Test
    void job12Break() throws Exception {
        TileEntityMinion t = G.place("emerald", 3, 64, 3);
        G.digTick();
        // After one tick the ore square exists on the client.
        assertSame(G.ORE, G.cw().func_147439_a(2, 63, 2));
        t.minionData.mainInventory.func_70299_a(0, G.stack(DIAMOND, 9));
        t.minionData.blocksMined = 12;
        t.minionData.cellUnlocked = true;
        G.pc().useBlock(3, 64, 3);
        // Breaking the minion with its screen open closes the screen, clears the client ore square
        // and drops exactly one minion item.
        G.pc().breakBlock(3, 64, 3);
        assertNull(G.MC.field_71462_r);
        assertFalse(G.sp().field_71070_bA instanceof ContainerMinion);
        for (int x = 2; x <= 4; x++) {
            for (int z = 2; z <= 4; z++) assertSame(Blocks.field_150350_a, G.cw().func_147439_a(x, 63, z));
        }
        List<ItemStack> drops = ((List<?>) G.sw().field_72996_f).stream().filter(e -> e instanceof EntityItem)
                .map(e -> ((EntityItem) e).func_92059_d()).collect(Collectors.toList());
        assertEquals(1, drops.size());
        assertSame(Item.field_150901_e.func_82594_a("metaminions:emerald"), drops.get(0).func_77973_b());
        NBTTagCompound d = drops.get(0).field_77990_d.func_74775_l("TileMinionData");
        // The drop's TileMinionData tag keeps level 1, 12 mined, the unlocked cell and 9 stored
        // items.
        assertEquals(Arrays.asList(1, 12, true, 9), Arrays.asList(d.func_74762_e("level"), d.func_74762_e("blocksMined"),
                d.func_74767_n("cellUnlocked"), d.func_74775_l("MainInventory").func_74762_e("Stored")));
    }

    @Test
    void job13Tooltip() {
        // A level-2 diamond minion holding 3 plus 4 diamonds, so the tooltip reports 8 s, 6/16
        // slots and 7 stored.
        TileEntityMinion src = new TileEntityMinion("diamond", 2);
        src.minionData.mainInventory.func_70299_a(0, G.stack(DIAMOND, 3));
        src.minionData.mainInventory.func_70299_a(3, G.stack(DIAMOND, 4));
        src.minionData.blocksMined = 42;
        src.minionData.cellUnlocked = true;
        G.hold(src);
        List<String> tip = G.pc().tooltip(0);
        // Daily output at level 3: 86400 seconds over the 6 s delay gives 14400.
        assertEquals(Arrays.asList("§6Статистика", " > Текущий уровень: §e2", " > Скорость копания: §e8с", " > Открыто слотов: §e6/16",
                " > Вскопано блоков: §e42", " > Хранится предметов: §e7", " > Мэ слот: §aРазблокирован", "", "§aГенерация в сутки,",
                "§aна 3 уровне:", " > §fАлмазы: §f14400§7 штук", "", "§aРаботает §7даже", "когда вас нет", "§7на сервере", "",
                "§7Ограничение на остров:", "§a3 любых миньона"), tip.subList(1, tip.size()));
        MinionsConfig.MinionData.MinionLevelData top = MinionsConfig.MINIONS_CONFIG.getData().minionsMap.get("emerald").levels.get(2);
        try {
            // Emerald's top level with delay 0 yields 86400 a day, one per second, matching the
            // once-a-second rule in job04.
            top.actionDelay = 0;
            G.hold(new TileEntityMinion("emerald", 1));
            assertTrue(G.pc().tooltip(0).contains(" > §fИзумруды: §f86400§7 штук"));
        } finally {
            top.actionDelay = 1;
        }
    }

    @Test
    void job14Panel() {
        TileEntityMinion t = G.place("diamond", 3, 64, 3);
        // 2500000 mined is expected to print as 2.5M.
        t.minionData.blocksMined = 2500000;
        G.MC.runTick();
        PositionData p = t.digBlock.getPosition();
        // The client rotation faces the dig block: atan2 of the x and z offsets in whole degrees
        // minus 180; a dig block at 2,63,3 gives atan2(-1, 0) = -90, so -270.
        assertEquals((int) Math.toDegrees(Math.atan2(p.getX() - 3, p.getZ() - 3)) - 180, G.client(3, 64, 3).rotation);
        String f = G.frame();
        for (String x : new String[] {"model metaminions:models/minion.geo.json texture metaminions:textures/blocks/tile/diamond.png animation dig",
                "text \"Алмазный миньон\"", "text \"Уровень: §61\"", "text \"Скорость: §610 сек.\"", "text \"Вскопано блоков: §62.5M\"",
                "text \"МЭ слот: §6§cЗаблокирован\"", "text \"Открыто слотов: §64 / 16\"", "text \"§aМиньон работает\""}) {
            assertTrue(f.contains(x), x + "\n" + f);
        }
        // Filling all 4 level-1 slots switches the model to the idle animation and the panel to
        // the full text.
        fill(t, 0, 1, 2, 3);
        t.update();
        f = G.frame();
        assertTrue(f.contains("diamond.png animation idle") && f.contains("text \"§cИнвентарь заполнен\""), f);
    }

    @Test
    void job15ItemModel() {
        G.give("metaminions:diamond", 1);
        // An amber minion item lying in the world renders as ENTITY with the amber texture.
        G.sw().func_72838_d(new EntityItem(G.sw(), 2.5, 64, 2.5, G.stack("metaminions:amber", 1)));
        String f = G.frame();
        for (String type : new String[] {"EQUIPPED_FIRST_PERSON", "EQUIPPED", "INVENTORY"}) {
            // The held diamond minion renders in first person, third person and inventory; the
            // last may end the frame with no newline.
            assertTrue(f.contains("item metaminions:diamond x1 as " + type + "\n") || f.endsWith(type), type + "\n" + f);
        }
        assertTrue(f.contains("item metaminions:amber x1 as ENTITY"), f);
        assertTrue(f.contains("model metaminions:models/minion_item.geo.json texture metaminions:textures/blocks/tile/diamond.png"), f);
        assertTrue(f.contains("model metaminions:models/minion_item.geo.json texture metaminions:textures/blocks/tile/amber.png"), f);
    }

    @Test
    void job16SaveLoad() {
        TileEntityMinion t = G.place("emerald", 3, 64, 3);
        G.MC.runTick();
        t.minionData.mainInventory.func_70299_a(1, G.stack(DIAMOND, 6));
        t.minionData.upgradesInventory.func_70299_a(0, G.stack(G.CELL, 1));
        t.minionData.blocksMined = 33;
        t.minionData.cellUnlocked = true;
        // A fixed lastActionTime checks that the stored time survives a restart unchanged.
        t.lastActionTime = 123456789L;
        PositionData dig = t.digBlock.getPosition();
        UUID id = t.minionUUID;
        G.server().stopServer();
        G.server().startServer();
        G.join();
        TileEntityMinion n = (TileEntityMinion) G.sw().func_147438_o(3, 64, 3), c = G.client(3, 64, 3);
        // After the restart the server holds a new tile object, whose fields must equal the old
        // tile's on both server and client.
        assertNotSame(t, n);
        for (TileEntityMinion m : new TileEntityMinion[] {n, c}) {
            assertEquals(Arrays.asList("emerald", id, 1, t.rotation, 33, true, 123456789L, 6, G.CELL),
                    Arrays.asList(m.minionId, m.minionUUID, m.level, m.rotation, m.minionData.blocksMined, m.minionData.cellUnlocked,
                            m.lastActionTime, m.minionData.mainInventory.func_70301_a(1).field_77994_a,
                            Item.field_150901_e.func_148750_c(m.minionData.upgradesInventory.func_70301_a(0).func_77973_b())));
            // The dig block position must survive too; a missing dig block compares as null.
            assertEquals(dig, m.digBlock == null ? null : m.digBlock.getPosition());
        }
    }

    @Test
    void job17CrackForOthers() {
        // Partial destroys: the player's own entity id and id 4343 at stage 8 must not be drawn,
        // while id 4242 at stage 7 must be.
        MinionUtils.destroyBlockPartially(G.sw(), G.sp().func_145782_y(), 3, 63, 3, 5);
        MinionUtils.destroyBlockPartially(G.sw(), 4242, 32, 64, 6, 7);
        MinionUtils.destroyBlockPartially(G.sw(), 4343, 32, 64, 7, 8);
        String f = G.frame();
        assertTrue(f.contains("crack 4242 32,64,6 stage 7"), f);
        assertFalse(f.contains("crack " + G.sp().func_145782_y() + " ") || f.contains("crack 4343"), f);
    }
}
