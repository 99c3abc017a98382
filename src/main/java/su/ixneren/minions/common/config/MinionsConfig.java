/*
 * Holds the minion definitions read from Minions.json in the config directory and turns one
 * minion's entry at one level into the TileMinionData a minion tile works with. init creates the
 * static MINIONS_CONFIG holder and passes it a fresh instance, whose constructor seeds a single
 * "diamond" minion with three levels. The config, each MinionData and each MinionLevelData also
 * write themselves to a ByteBuf and read themselves back in a fixed order. That order nests the
 * same way as the JSON: the two settings and a minion count, then each minion id with its data,
 * then each level number with its settings. Their NBT and onLoad hooks are empty.
 */
package su.ixneren.minions.common.config;

import com.google.gson.annotations.SerializedName;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;

import java.io.File;
import java.util.HashMap;

import net.minecraft.inventory.InventoryBasic;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.lib.handlers.config.ConfigHandler;
import su.ixneren.lib.handlers.config.ConfigObject;
import su.ixneren.lib.handlers.datasync.DataSerializer;
import su.ixneren.minions.common.minion.data.TileMinionData;
import su.ixneren.minions.utils.TimeDelayer;

public class MinionsConfig implements DataSerializer {

    /**
     * Stays null until init runs, so getMinionData and any read through getData() must come after
     * init.
     */
    public static ConfigObject<MinionsConfig> MINIONS_CONFIG;

    public static void init(){
        MINIONS_CONFIG = new ConfigObject<>(
            new File(ConfigHandler.configDir, "Minions.json"),
            new MinionsConfig(),
            false
        );
    }

    /**
     * Returns null when the id has no minion entry or that entry has no level with this number.
     * Otherwise each call builds a new TileMinionData with its own empty inventories: one upgrade
     * slot, and as many main slots as the level allows, named after the id, such as
     * "diamond.inv.main". The text, item and block fields come from the minion entry, not the
     * level. With the default config, getMinionData("diamond", 2) gives 6 main slots and a delayer
     * built from 8, while level 4 gives null.
     */
    public static TileMinionData getMinionData(String minionId, int level){
        MinionData configData = MINIONS_CONFIG.getData().minionsMap.get(minionId);
        if(configData != null){
            MinionData.MinionLevelData levelData = configData.levels.get(level);
            if(levelData != null){
                TileMinionData minionData = new TileMinionData();
                minionData.upgradesInventory = new InventoryBasic(minionId + ".inv.upgrades", false, 1);
                // availableSlots and actionDelay are unboxed, so every configured level must set
                // both. A delay below one second acts once a second, so the whole seconds that
                // TileEntityMinion divides by are never zero.
                minionData.mainInventory = new InventoryBasic(minionId + ".inv.main", false, levelData.availableSlots);
                minionData.actionDelayer = new TimeDelayer(Math.max(1, levelData.actionDelay));
                minionData.displayName = configData.displayName;
                minionData.displayItem = configData.displayItem;
                minionData.description = configData.description;
                minionData.itemGenerationName = configData.itemGenerationName;
                minionData.itemGenerationId = configData.itemGenerationId;
                minionData.blockPlaceName = configData.blockPlaceName;
                minionData.blockPlaceId = configData.blockPlaceId;
                minionData.itemGenerationMeta = configData.itemGenerationMeta;
                minionData.blockPlaceMeta = configData.blockPlaceMeta;
                return minionData;
            }
        }
        return null;
    }

    /**
     * These are Integer rather than int, and toBytes unboxes them, so each must hold a value
     * whenever the config is written to a ByteBuf.
     */
    @SerializedName("digRadius") public Integer digRadius = 2;
    @SerializedName("cellsUpgradeCost") public Integer cellsUpgradeCost = 250;
    @SerializedName("minionsMap") public HashMap<String, MinionData> minionsMap = new HashMap<>();

    /**
     * Seeds the default "diamond" minion, which generates diamonds and places diamond ore. Its
     * level settings read as (actionDelay, availableSlots, upgradeCost, upgradeItem,
     * upgradeItemMeta, upgradeItemAmount): level 1 is 10, 4, 0, diamond, 0, 128. Each step up
     * lowers the delay by 2, adds 2 slots and doubles the item amount, so level 3 is 6, 8, 150,
     * diamond, 0, 512.
     */
    public MinionsConfig() {
        MinionData minionDiamond = new MinionData();
        minionDiamond.itemGenerationName = "Алмазы";
        minionDiamond.itemGenerationId = "minecraft:diamond";
        minionDiamond.itemGenerationMeta = 0;
        minionDiamond.blockPlaceName = "Алмазная руда";
        minionDiamond.blockPlaceId = "minecraft:diamond_ore";
        minionDiamond.blockPlaceMeta = 0;
        minionDiamond.displayName = "Алмазный миньон";
        minionDiamond.displayItem = "minecraft:diamond";
        minionDiamond.description = "Алмазов много не бывает...";
        minionDiamond.levels.put(1, new MinionData.MinionLevelData(10, 4, 0, "minecraft:diamond", 0, 128));
        minionDiamond.levels.put(2, new MinionData.MinionLevelData(8, 6, 50, "minecraft:diamond", 0, 256));
        minionDiamond.levels.put(3, new MinionData.MinionLevelData(6, 8, 150, "minecraft:diamond", 0, 512));
        minionsMap.put("diamond", minionDiamond);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The map is replaced rather than added to, so entries held before the read do not survive
        // it; the reads below follow exactly the order toBytes writes.
        minionsMap = new HashMap<>();

        digRadius = buf.readInt();
        cellsUpgradeCost = buf.readInt();
        int minionDataSize = buf.readInt();

        for (int i = 0; i < minionDataSize; i++) {
            String minionId = ByteBufUtils.readUTF8String(buf);
            MinionData minionData = new MinionData();
            minionData.fromBytes(buf);
            minionsMap.put(minionId, minionData);
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(digRadius);
        buf.writeInt(cellsUpgradeCost);

        // The entry count goes first so fromBytes knows how many id/data pairs to read. HashMap
        // iteration order is unspecified, but each id travels with its data, so the order does not
        // matter.
        buf.writeInt(minionsMap.size());

        minionsMap.entrySet().forEach(minionDataEntry -> {
            ByteBufUtils.writeUTF8String(buf, minionDataEntry.getKey());
            minionDataEntry.getValue().toBytes(buf);
        });
    }

    /**
     * Left empty: these hooks neither store nor restore anything in NBT.
     */
    @Override
    public void writeToNBT(NBTTagCompound tag) {

    }

    @Override
    public void readFromNBT(NBTTagCompound tag) {

    }

    @Override
    public void onLoad() {

    }

    /**
     * One minion type: the item it generates and the block it places, each as a name, an id such
     * as "minecraft:diamond" and a meta value. It also holds how the minion is shown and its
     * settings per level, keyed by level number.
     */
    public static class MinionData implements DataSerializer{

        @SerializedName("itemGenerationName") public String itemGenerationName;
        @SerializedName("itemGenerationId") public String itemGenerationId;
        @SerializedName("itemGenerationMeta") public Integer itemGenerationMeta;

        @SerializedName("blockPlaceName") public String blockPlaceName;
        @SerializedName("blockPlaceId") public String blockPlaceId;
        @SerializedName("blockPlaceMeta") public Integer blockPlaceMeta;

        @SerializedName("displayName") public String displayName;
        @SerializedName("displayItem") public String displayItem;
        @SerializedName("description") public String description;
        @SerializedName("levels") public HashMap<Integer, MinionLevelData> levels = new HashMap<>();

        @Override
        public void fromBytes(ByteBuf buf) {
            // A fresh levels map, so a read never merges with levels held before it.
            levels = new HashMap<>();

            itemGenerationName = ByteBufUtils.readUTF8String(buf);
            itemGenerationId = ByteBufUtils.readUTF8String(buf);
            itemGenerationMeta = buf.readInt();

            blockPlaceName = ByteBufUtils.readUTF8String(buf);
            blockPlaceId = ByteBufUtils.readUTF8String(buf);
            blockPlaceMeta = buf.readInt();

            displayName = ByteBufUtils.readUTF8String(buf);
            displayItem = ByteBufUtils.readUTF8String(buf);
            description = ByteBufUtils.readUTF8String(buf);

            // Number of level-number and level-data pairs that follow.
            int levelsSize = buf.readInt();

            for (int i = 0; i < levelsSize; i++) {
                int level = buf.readInt();
                MinionLevelData levelData = new MinionLevelData();
                levelData.fromBytes(buf);
                levels.put(level, levelData);
            }
        }

        @Override
        public void toBytes(ByteBuf buf) {
            // writeInt unboxes itemGenerationMeta and blockPlaceMeta, so a minion entry lacking
            // either cannot be written.
            ByteBufUtils.writeUTF8String(buf, itemGenerationName);
            ByteBufUtils.writeUTF8String(buf, itemGenerationId);
            buf.writeInt(itemGenerationMeta);

            ByteBufUtils.writeUTF8String(buf, blockPlaceName);
            ByteBufUtils.writeUTF8String(buf, blockPlaceId);
            buf.writeInt(blockPlaceMeta);

            ByteBufUtils.writeUTF8String(buf, displayName);
            ByteBufUtils.writeUTF8String(buf, displayItem);
            ByteBufUtils.writeUTF8String(buf, description);

            buf.writeInt(levels.size());

            // Each level number precedes its settings, matching the loop in fromBytes.
            levels.entrySet().forEach(minionLevelDataEntry -> {
                buf.writeInt(minionLevelDataEntry.getKey());
                minionLevelDataEntry.getValue().toBytes(buf);
            });
        }

        @Override
        public void writeToNBT(NBTTagCompound tag) {

        }

        @Override
        public void readFromNBT(NBTTagCompound tag) {

        }

        @Override
        public void onLoad() {

        }

        /**
         * Settings for one level of one minion: the action delay, the main slot count, and the
         * cost, item, meta and item amount named for upgrading.
         */
        public static class MinionLevelData implements DataSerializer{

            @SerializedName("actionDelay") public Integer actionDelay;

            @SerializedName("availableSlots") public Integer availableSlots;
            @SerializedName("upgradeCost") public Integer upgradeCost;
            @SerializedName("upgradeItem") public String upgradeItem;
            @SerializedName("upgradeItemMeta") public Integer upgradeItemMeta;
            @SerializedName("upgradeItemAmount") public Integer upgradeItemAmount;

            public MinionLevelData() {

            }

            /**
             * The parameter order is the field declaration order, which toBytes also writes.
             */
            public MinionLevelData(int actionDelay, int availableSlots, int upgradeCost, String upgradeItem, Integer upgradeItemMeta, Integer upgradeItemAmount) {
                this.availableSlots = availableSlots;
                this.upgradeCost = upgradeCost;
                this.actionDelay = actionDelay;
                this.upgradeItem = upgradeItem;
                this.upgradeItemMeta = upgradeItemMeta;
                this.upgradeItemAmount = upgradeItemAmount;
            }

            @Override
            public void fromBytes(ByteBuf buf) {
                // The read order matches toBytes exactly. A change to one must be mirrored in the
                // other, or every later field in the buffer is misread.
                actionDelay = buf.readInt();
                availableSlots = buf.readInt();
                upgradeCost = buf.readInt();
                upgradeItem = ByteBufUtils.readUTF8String(buf);
                upgradeItemMeta = buf.readInt();
                upgradeItemAmount = buf.readInt();
            }

            @Override
            public void toBytes(ByteBuf buf) {
                buf.writeInt(actionDelay);
                buf.writeInt(availableSlots);
                buf.writeInt(upgradeCost);
                ByteBufUtils.writeUTF8String(buf, upgradeItem);
                buf.writeInt(upgradeItemMeta);
                buf.writeInt(upgradeItemAmount);
            }

            @Override
            public void writeToNBT(NBTTagCompound tag) {

            }

            @Override
            public void readFromNBT(NBTTagCompound tag) {

            }

            @Override
            public void onLoad() {

            }
        }
    }

}
