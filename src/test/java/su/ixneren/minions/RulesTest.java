/*
 * Unit tests that pin down the minion rules: config defaults and their byte round trip,
 * TileMinionData NBT, item generation into slots and a storage cell, fullness, item and tile tags,
 * the container, the upgrade and unlock packets, GUI and tooltip text, helper math, the delayer
 * and the packet serializers. Each test builds minions from MinionsConfig levels or from fixed
 * constructors, acts on them and compares the results. Several values are often joined in one list
 * so that a single assertEquals checks them together. The static helpers turn inventories into
 * comparable strings and build storage cells that already hold diamonds.
 */
package su.ixneren.minions;

import static org.junit.jupiter.api.Assertions.*;

import appeng.api.AEApi;
import appeng.api.config.Actionable;
import appeng.api.storage.StorageChannel;
import appeng.util.item.AEItemStack;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import su.ixneren.lib.handlers.currency.CurrencyHandler;
import su.ixneren.lib.handlers.injection.BalanceHandler;
import su.ixneren.lib.handlers.injection.Billing;
import su.ixneren.minions.client.gui.GuiMinion;
import su.ixneren.minions.common.config.MinionsConfig;
import su.ixneren.minions.common.minion.MinionUtils;
import su.ixneren.minions.common.minion.container.ContainerMinion;
import su.ixneren.minions.common.minion.data.DigBlock;
import su.ixneren.minions.common.minion.data.DigType;
import su.ixneren.minions.common.minion.data.PositionData;
import su.ixneren.minions.common.minion.data.TileMinionData;
import su.ixneren.minions.common.minion.network.BlockMinePacket;
import su.ixneren.minions.common.minion.network.BlockMinePacketSerializer;
import su.ixneren.minions.common.minion.network.MinionUnlockCellPacket;
import su.ixneren.minions.common.minion.network.MinionUnlockCellPacketSerializer;
import su.ixneren.minions.common.minion.network.MinionUpgradePacket;
import su.ixneren.minions.common.minion.network.MinionUpgradePacketSerializer;
import su.ixneren.minions.common.minion.tile.TileEntityMinion;
import su.ixneren.minions.common.minion.types.EnumMinion;
import su.ixneren.minions.utils.TimeDelayer;
import su.ixneren.minions.utils.UUIDUtils;

// The rules, branches and error paths the jobs rest on.
class RulesTest {
    /**
     * Item id used for most stacks the tests put in slots, cells and the player inventory.
     */
    static final String DIAMOND = "minecraft:diamond";

    /**
     * JUnit calls this before every test method.
     */
    @BeforeEach
    void reset() {
        G.reset();
    }

    /**
     * Reads mainInventory slot by slot, from 0 up to func_70302_i_(), into an array in slot order;
     * entries may be null.
     */
    static ItemStack[] slots(TileMinionData d) {
        ItemStack[] s = new ItemStack[d.mainInventory.func_70302_i_()];
        for (int i = 0; i < s.length; i++) s[i] = d.mainInventory.func_70301_a(i);
        return s;
    }

    /**
     * Gives the stacks as a string such as "[3, 0, 0, 0, 0, 5]", one number per slot: 0 for a null
     * slot, else the stack's field_77994_a. One assertEquals then checks every slot at once.
     */
    static String sizes(TileMinionData d) {
        return Arrays.toString(Arrays.stream(slots(d)).mapToInt(s -> s == null ? 0 : s.field_77994_a).toArray());
    }

    /**
     * Builds one cell stack and, for a positive count, injects that many diamonds with MODULATE so
     * they are really stored. A count of 0 or less leaves the cell untouched.
     */
    static ItemStack cellWith(int diamonds) {
        ItemStack cell = G.stack(G.CELL, 1);
        if (diamonds > 0) AEApi.instance().registries().cell().getCellInventory(cell, null, StorageChannel.ITEMS)
                .injectItems(AEItemStack.create(G.stack(DIAMOND, diamonds)), Actionable.MODULATE, null);
        return cell;
    }

    @Test
    void configDefaultsBytesAndLevels() {
        // A fresh config must hold its defaults: radius 2, cell upgrade cost 250 and only a
        // diamond minion with three levels.
        MinionsConfig d = new MinionsConfig();
        assertEquals(Arrays.asList(2, 250), Arrays.asList(d.digRadius, d.cellsUpgradeCost));
        assertEquals("[diamond]", d.minionsMap.keySet().toString());
        StringBuilder levels = new StringBuilder();
        // Appends one "level:actionDelay/availableSlots/upgradeCost/upgradeItemAmount " entry per
        // level in map iteration order. The expected string therefore also requires levels 1, 2, 3
        // to come out in that order.
        d.minionsMap.get("diamond").levels.forEach((n, l) -> levels.append(n).append(':').append(l.actionDelay).append('/')
                .append(l.availableSlots).append('/').append(l.upgradeCost).append('/').append(l.upgradeItemAmount).append(' '));
        assertEquals("1:10/4/0/128 2:8/6/50/256 3:6/8/150/512 ", levels.toString());
        // Reading bytes replaces the minions that were there.
        MinionsConfig other = new MinionsConfig();
        other.minionsMap.put("gold", other.minionsMap.remove("diamond"));
        other.digRadius = 4;
        ByteBuf buf = Unpooled.buffer();
        other.toBytes(buf);
        d.fromBytes(buf);
        assertEquals("[gold]", d.minionsMap.keySet().toString());
        assertEquals(4, (int) d.digRadius);
        // The static lookups do not follow d's new map: gold level 1 gives null, while diamond
        // level 2 is still found below. A level past 3 gives null.
        assertNull(MinionsConfig.getMinionData("gold", 1));
        assertNull(MinionsConfig.getMinionData("diamond", 4));
        TileMinionData l2 = MinionsConfig.getMinionData("diamond", 2);
        // A level-2 diamond minion is expected to have 6 main slots, 1 upgrade slot and a delay of
        // 8000 ms. The level-2 actionDelay is 8, so the delay is read as seconds and turned into
        // milliseconds, as TimeDelayer(1.5f).millis() gives 1500.
        assertEquals(Arrays.asList(6, 1, 8000, "Алмазный миньон", "minecraft:diamond_ore"), Arrays.asList(l2.mainInventory.func_70302_i_(),
                l2.upgradesInventory.func_70302_i_(), l2.actionDelayer.millis(), l2.displayName, l2.blockPlaceId));
    }

    @Test
    void tileDataNbt() {
        TileMinionData d = MinionsConfig.getMinionData("diamond", 2);
        d.mainInventory.func_70299_a(0, G.stack(DIAMOND, 3));
        d.mainInventory.func_70299_a(5, G.stack(DIAMOND, 5));
        d.upgradesInventory.func_70299_a(0, G.stack(G.CELL, 1));
        d.blocksMined = 9;
        d.cellUnlocked = true;
        NBTTagCompound tag = new NBTTagCompound();
        d.writeToNBT(tag);
        // Expected to be 8, the sum 3 + 5 of the two stacks, so Stored totals items rather than
        // counting stacks, which would give 2.
        assertEquals(8, tag.func_74775_l("MainInventory").func_74762_e("Stored"));
        TileMinionData back = MinionsConfig.getMinionData("diamond", 2);
        back.readFromNBT(tag);
        // Slot positions survive: the stacks come back in slots 0 and 5, and the gaps stay empty.
        assertEquals("[3, 0, 0, 0, 0, 5]", sizes(back));
        assertEquals(Arrays.asList(9, true, G.CELL), Arrays.asList(back.blocksMined, back.cellUnlocked,
                Item.field_150901_e.func_148750_c(back.upgradesInventory.func_70301_a(0).func_77973_b())));
        // More saved stacks than slots: the extra ones are dropped.
        for (int i = 0; i < 6; i++) d.mainInventory.func_70299_a(i, G.stack(DIAMOND, i + 1));
        d.writeToNBT(tag);
        // Level 1 has 4 slots, so of the six saved stacks sized 1 to 6, only the sizes 1 to 4 come
        // back.
        TileMinionData small = MinionsConfig.getMinionData("diamond", 1);
        small.readFromNBT(tag);
        assertEquals("[1, 2, 3, 4]", sizes(small));
    }

    @Test
    void generateStack() {
        TileEntityMinion t = new TileEntityMinion("emerald", 1);
        assertTrue(t.generateStack(3, false));
        // With true as the second argument, the call only reports that 200 would partly fit: it
        // returns true, yet the sizes stay [3, 0].
        assertTrue(t.generateStack(200, true));
        assertEquals("[3, 0]", sizes(t.minionData));
        // A part that fits is stored and counted; the rest is lost.
        assertTrue(t.generateStack(200, false));
        // From [3, 0], 200 more fill slot 0 with 61 and slot 1 with 64, which stores 125 of the
        // 200. blocksMined becomes 3 + 125 = 128, so the earlier 3 counted and the lost 75 did
        // not.
        assertEquals("[64, 64]", sizes(t.minionData));
        assertEquals(128, t.minionData.blocksMined);
        // With both slots at 64 and no usable cell, nothing fits, so false comes back.
        assertFalse(t.generateStack(1, false));
        // The cell takes the rest only while unlocked.
        ItemStack cell = cellWith(0);
        t.minionData.upgradesInventory.func_70299_a(0, cell);
        // The cell sits in upgrade slot 0, but cellUnlocked is false, so 10 items still do not
        // fit.
        assertFalse(t.generateStack(10, false));
        t.minionData.cellUnlocked = true;
        assertTrue(t.generateStack(10, false));
        // 128 + 10 = 138: all ten went into the empty cell.
        assertEquals(138, t.minionData.blocksMined);
        // The slots take what fits and the cell the rest: all of it is counted.
        t.minionData.mainInventory.func_70299_a(0, null);
        // With slot 0 cleared, the 70 items split into 64 in the slot and 6 in the cell, and
        // blocksMined rises by all 70, from 138 to 208.
        assertTrue(t.generateStack(70, false));
        assertEquals(208, t.minionData.blocksMined);
        t.minionData.upgradesInventory.func_70299_a(0, cellWith(1024));
        // A cell already holding 1024 diamonds takes no more here, so false is returned and the
        // count stays at 208.
        assertFalse(t.generateStack(1, false));
        assertEquals(208, t.minionData.blocksMined);
    }

    @Test
    void isMinionFull() {
        // A new level-1 coal minion is expected to report full without anything being set on it.
        assertTrue(new TileEntityMinion("coal", 1).isMinionFull());
        TileEntityMinion t = new TileEntityMinion("emerald", 1);
        assertFalse(t.isMinionFull());
        t.minionData.mainInventory.func_70299_a(0, G.stack(DIAMOND, 64));
        t.minionData.mainInventory.func_70299_a(1, G.stack(DIAMOND, 63));
        // 63 in slot 1 leaves room for one, so the minion is not full; with 64 in both slots it
        // is.
        assertFalse(t.isMinionFull());
        t.minionData.mainInventory.func_70299_a(1, G.stack(DIAMOND, 64));
        assertTrue(t.isMinionFull());
        t.minionData.cellUnlocked = true;
        t.minionData.upgradesInventory.func_70299_a(0, cellWith(1023));
        // Once the cell is unlocked, a cell holding 1023 diamonds leaves room, while one holding
        // 1024 makes the minion full again.
        assertFalse(t.isMinionFull());
        t.minionData.upgradesInventory.func_70299_a(0, cellWith(1024));
        assertTrue(t.isMinionFull());
        t.minionData.mainInventory.func_70299_a(1, null);
        // Slot 1 is free again, yet with itemGenerationId set to minecraft:nothing the minion is
        // still expected to report full.
        t.minionData.itemGenerationId = "minecraft:nothing";
        assertTrue(t.isMinionFull());
    }

    @Test
    void itemData() {
        TileEntityMinion src = new TileEntityMinion("diamond", 2);
        src.minionData.blocksMined = 5;
        ItemStack plain = G.stack(DIAMOND, 1), none = G.stack("metaminions:coal", 1), item = G.stack("metaminions:diamond", 1);
        src.writeToItem(plain);
        new TileEntityMinion("coal", 1).writeToItem(none);
        // Neither write is expected to add a tag: not to the plain diamond stack, and not to the
        // coal minion item written by a level-1 coal minion.
        assertFalse(plain.func_77942_o() || none.func_77942_o());
        TileEntityMinion to = new TileEntityMinion("diamond", 1);
        // The minion item has no tag yet, so reading it leaves the level at 1.
        to.readFromItem(item);
        assertEquals(1, to.level);
        src.writeToItem(item);
        to.readFromItem(item);
        // After the level-2 source is written in, reading gives level 2, the 6 level-2 slots and
        // the 5 mined blocks.
        assertEquals(Arrays.asList(2, 6, 5), Arrays.asList(to.level, to.minionData.mainInventory.func_70302_i_(), to.minionData.blocksMined));
        // A level the config lacks leaves the minion as it was.
        item.field_77990_d.func_74775_l("TileMinionData").func_74768_a("level", 9);
        // Level 9 has no diamond config, so keep stays at level 1 with 4 slots and 0 mined rather
        // than taking the stored 5.
        TileEntityMinion keep = new TileEntityMinion("diamond", 1);
        keep.readFromItem(item);
        assertEquals(Arrays.asList(1, 4, 0), Arrays.asList(keep.level, keep.minionData.mainInventory.func_70302_i_(), keep.minionData.blocksMined));
    }

    @Test
    void loadTag() {
        NBTTagCompound tag = new NBTTagCompound();
        TileEntityMinion src = new TileEntityMinion("diamond", 3);
        src.func_145841_b(tag);
        // Overwrites the saved level 3 with 7, which has no config. Loading still sets level 7 but
        // keeps the 4-slot inventory that t was built with.
        tag.func_74768_a("level", 7);
        TileEntityMinion t = new TileEntityMinion("diamond", 1);
        t.func_145839_a(tag);
        assertEquals(Arrays.asList(7, 4), Arrays.asList(t.level, t.minionData.mainInventory.func_70302_i_()));
        // With an unparsable UUID string, loading must throw IllegalArgumentException on the
        // server side, while on the client side it still ends with a non-null minionUUID.
        tag.func_74778_a("minionUUID", "broken");
        // The effective side is saved first and restored in finally, so a failed assertion cannot
        // leave the side changed for later tests.
        Side was = FMLCommonHandler.instance().getEffectiveSide();
        try {
            FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
            assertThrows(IllegalArgumentException.class, () -> new TileEntityMinion().func_145839_a(tag));
            FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
            TileEntityMinion c = new TileEntityMinion();
            c.func_145839_a(tag);
            assertNotNull(c.minionUUID);
        } finally {
            FMLCommonHandler.instance().setEffectiveSide(was);
        }
    }

    @Test
    void containerSlotsAndShiftClick() {
        TileEntityMinion t = G.place("diamond", 3, 64, 3);
        InventoryPlayer inv = G.sp().field_71071_by;
        ContainerMinion c = new ContainerMinion(inv, t);
        // Level 1 gives 4 minion slots, and 40 slots in all is those 4 plus 36 player slots.
        // Unlocking the cell adds slot 4, backed by upgradesInventory, for 5 and 41.
        assertEquals(Arrays.asList(4, 40), Arrays.asList(c.availableSlots, c.field_75151_b.size()));
        t.minionData.cellUnlocked = true;
        c = new ContainerMinion(inv, t);
        assertEquals(Arrays.asList(5, 41), Arrays.asList(c.availableSlots, c.field_75151_b.size()));
        assertSame(t.minionData.upgradesInventory, c.func_75139_a(4).field_75224_c);
        // The same container's cell slot accepts a cell while cellUnlocked is true and refuses it
        // once the flag is cleared. The slot therefore reads the flag on each check, not when the
        // container was built.
        assertTrue(c.func_75139_a(4).func_75214_a(G.stack(G.CELL, 1)));
        t.minionData.cellUnlocked = false;
        assertFalse(c.func_75139_a(4).func_75214_a(G.stack(G.CELL, 1)));
        // Shift-click on a player slot moves nothing; with the player's inventory full, the minion slot keeps its items.
        inv.field_70462_a[0] = G.stack(DIAMOND, 5);
        // Shift-clicks every non-empty slot that belongs to the player inventory, and each must
        // return null.
        for (int i = 0; i < 41; i++) {
            if (c.func_75139_a(i).field_75224_c == inv && c.func_75139_a(i).func_75211_c() != null) assertNull(c.func_82846_b(G.sp(), i));
        }
        assertEquals(5, inv.field_70462_a[0].field_77994_a);
        // All 36 main player slots get 64 ore, which leaves no room for the 10 diamonds clicked
        // out of minion slot 0.
        for (int i = 0; i < 36; i++) inv.field_70462_a[i] = G.stack("minecraft:diamond_ore", 64);
        t.minionData.mainInventory.func_70299_a(0, G.stack(DIAMOND, 10));
        assertNull(c.func_82846_b(G.sp(), 0));
        assertEquals(10, t.minionData.mainInventory.func_70301_a(0).field_77994_a);
    }

    @Test
    void upgradeAndUnlockRules() {
        TileEntityMinion t = G.place("diamond", 3, 64, 3);
        PositionData pos = new PositionData(t);
        // Short of the upgrade items: nothing is charged.
        Billing.set(G.NAME, "gem", 100);
        G.give(DIAMOND, 64);
        new MinionUpgradePacket(pos).sendToServer();
        assertEquals(1, t.level);
        assertEquals(100, BalanceHandler.getBalance(G.NAME, CurrencyHandler.getGemCurrency()), 1e-9);
        assertEquals(64, G.diamonds());
        // Operators pay nothing; nothing happens past the top level.
        Billing.op(G.NAME);
        // Three upgrade requests take level 1 to 3 in two steps; the third finds no level 4 and
        // does nothing. That is why the success text is expected exactly twice.
        for (int i = 0; i < 3; i++) new MinionUpgradePacket(pos).sendToServer();
        new MinionUnlockCellPacket(pos).sendToServer();
        assertEquals(Arrays.asList(3, 8, true), Arrays.asList(t.level, t.minionData.mainInventory.func_70302_i_(), t.minionData.cellUnlocked));
        assertEquals(100, BalanceHandler.getBalance(G.NAME, CurrencyHandler.getGemCurrency()), 1e-9);
        assertEquals(0, BalanceHandler.getBalance(G.NAME, CurrencyHandler.getRubCurrency()), 1e-9);
        assertEquals(64, G.diamonds());
        // Counts a phrase by splitting with limit -1, which keeps a trailing empty piece when a
        // match ends the text; the count is the number of pieces minus one.
        assertEquals(2, G.out().split("успешно прокачен", -1).length - 1);
    }

    @Test
    void screenAtTopLevelUnlocked() {
        TileEntityMinion t = G.place("diamond", 3, 64, 3);
        t.level = 3;
        t.minionData = MinionsConfig.getMinionData("diamond", 3);
        t.minionData.cellUnlocked = true;
        t.update();
        G.out();
        G.pc().useBlock(3, 64, 3);
        String s = G.out();
        assertTrue(s.contains("text \"Миньон улучшен до максимального уровня\"") && s.contains("text \"Слот для\""), s);
        assertTrue(s.contains("minion/cell_slot.png") && !s.contains("ПРОКАЧАТЬ") && !s.contains("Получи доступ"), s);
        // Counts lines that start with slot: 8 level-3 main slots, the 1 unlocked cell slot and 36
        // player slots.
        assertEquals(8 + 1 + 36, s.split("\nslot ", -1).length - 1);
    }

    @Test
    void tooltipWithoutConfig() {
        ItemStack item = G.stack("metaminions:diamond", 1);
        new TileEntityMinion("diamond", 1).writeToItem(item);
        item.field_77990_d.func_74775_l("TileMinionData").func_74768_a("level", 7);
        G.sp().field_71071_by.field_70462_a[0] = item;
        G.sp().field_71071_by.field_70462_a[1] = G.stack("metaminions:coal", 1);
        G.pc().syncClient();
        List<String> lvl = G.pc().tooltip(0), id = G.pc().tooltip(1);
        assertEquals(Arrays.asList("Конфиг уровня не задан", "§aГенерация в сутки,"), lvl.subList(1, 3));
        assertEquals(Arrays.asList("Конфиг не задан"), id.subList(1, id.size()));
    }

    @Test
    void minionUtils() {
        InventoryPlayer inv = G.sp().field_71071_by;
        ItemStack tagged = G.stack(DIAMOND, 5);
        tagged.field_77990_d = new NBTTagCompound();
        tagged.field_77990_d.func_74768_a("x", 1);
        inv.field_70462_a[0] = tagged;
        inv.field_70462_a[20] = G.stack(DIAMOND, 3);
        inv.field_70462_a[21] = new ItemStack(G.stack(DIAMOND, 1).func_77973_b(), 4, 1);
        inv.field_70462_a[22] = G.stack("minecraft:diamond_ore", 6);
        // Expected 5 + 3 = 8: the tagged stack counts despite its NBT, while the damage-1 stack of
        // 4 and the 6 ore do not.
        assertEquals(8, MinionUtils.getItemAmount(G.stack(DIAMOND, 1), inv));
        assertEquals(0, MinionUtils.getItemAmount(null, inv));
        TileEntityMinion t = new TileEntityMinion("diamond", 1);
        t.field_145851_c = 10;
        t.field_145848_d = 64;
        t.field_145849_e = 10;
        t.rotation = 33;
        // Before any digBlock is set, the stored rotation 33 comes back as it is.
        assertEquals(33, MinionUtils.getRotation(t));
        // Each case is a dig target's x, z and the expected rotation for a minion at x 10, z 10. A
        // target in +z gives -180, +x gives -90, -z gives 0 and -x gives -270; the target's y is
        // 63, one below the minion.
        int[][] cases = {{10, 13, -180}, {12, 10, -90}, {10, 7, 0}, {8, 10, -270}};
        for (int[] c : cases) {
            t.digBlock = new DigBlock(new PositionData(0, c[0], 63, c[1]), 0, 0, 0, "minecraft:diamond_ore");
            assertEquals(c[2], MinionUtils.getRotation(t));
        }
    }

    @Test
    void namesAndIds() {
        // getById ignores case here, since "Certus_Quartz" gives CERTUS_QUARTZ, and it falls back
        // to COAL for an unknown id or null.
        assertSame(EnumMinion.CERTUS_QUARTZ, EnumMinion.getById("Certus_Quartz"));
        assertSame(EnumMinion.COAL, EnumMinion.getById("nope"));
        assertSame(EnumMinion.COAL, EnumMinion.getById(null));
        // Numbers ending in 1 but not 11 take the first form. Numbers ending in 2 to 4 but not 12
        // to 14 take the second, -3 included. All others take the third, among them 0, 5, 11, 14,
        // 112, 25 and 20.
        int[] n = {1, 21, 101, 2, 4, 34, -3, 0, 5, 11, 14, 112, 25, 20};
        String[] want = {"слот", "слот", "слот", "слота", "слота", "слота", "слота", "слотов", "слотов", "слотов", "слотов", "слотов", "слотов", "слотов"};
        for (int i = 0; i < n.length; i++) assertEquals(want[i], GuiMinion.getCorrectSlotName(n[i]), "" + n[i]);
        // A UUID's high and low halves are expected to join as high * 2^64 + low, so UUID(1, 255)
        // gives 2^64 + 255.
        assertEquals(BigInteger.ONE.shiftLeft(64).add(BigInteger.valueOf(255)), UUIDUtils.UUIDToInt(new UUID(1, 255)));
    }

    @Test
    void timeDelayer() throws Exception {
        // With false as the second argument, the first reached() is true at once; with one
        // argument the delay must pass first. After it returns true, an immediate second call is
        // false.
        TimeDelayer now = new TimeDelayer(0.05f, false), later = new TimeDelayer(0.05f);
        assertTrue(now.reached());
        assertFalse(now.reached());
        assertFalse(later.reached());
        Thread.sleep(60);
        assertTrue(later.reached());
        assertFalse(later.reached());
        // 1.5 seconds is 1500 ms, while secs() is expected to give 1, which drops the fraction.
        assertEquals(Arrays.asList(1500, 1), Arrays.asList(new TimeDelayer(1.5f).millis(), new TimeDelayer(1.5f).secs()));
    }

    @Test
    void serializerRoundTrips() {
        BlockMinePacketSerializer mine = new BlockMinePacketSerializer();
        // Each DigType goes through a write and a read, with negative coordinates included. It
        // must come back equal with no bytes left, so the reader consumes exactly what the writer
        // wrote.
        for (DigType type : DigType.values()) {
            BlockMinePacket p = new BlockMinePacket(new PositionData(-1, 1, -2, 3),
                    new DigBlock(new PositionData(-1, 4, 5, -6), 77, 2, 9, "minecraft:diamond_ore"), type);
            ByteBuf buf = Unpooled.buffer();
            mine.serialize(p, buf);
            assertEquals(p, mine.unserialize(buf));
            assertEquals(0, buf.readableBytes());
        }
        ByteBuf buf = Unpooled.buffer();
        MinionUpgradePacket up = new MinionUpgradePacket(new PositionData(1, -7, 8, 9));
        new MinionUpgradePacketSerializer().serialize(up, buf);
        assertEquals(up, new MinionUpgradePacketSerializer().unserialize(buf));
        MinionUnlockCellPacket un = new MinionUnlockCellPacket(new PositionData(2, 7, -8, 9));
        // The buffer is reused: the upgrade packet was already read out, so the unlock packet
        // starts where that one ended. Zero readable bytes at the end shows that both readers took
        // exactly their own packets.
        new MinionUnlockCellPacketSerializer().serialize(un, buf);
        assertEquals(un, new MinionUnlockCellPacketSerializer().unserialize(buf));
        assertEquals(0, buf.readableBytes());
    }
}
