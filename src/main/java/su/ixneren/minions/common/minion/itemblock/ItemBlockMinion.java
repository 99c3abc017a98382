/*
 * Item form of a minion block, whose tooltip combines the minion's MinionsConfig entry with the
 * TileMinionData tag saved on the stack. Without a config entry it shows one line. With a saved
 * tag it adds the current level's statistics, or a single line if that level has no config. It
 * then always adds the daily output at the top level and fixed lines about offline work and the
 * island limit.
 */
package su.ixneren.minions.common.minion.itemblock;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import software.bernie.geckolib3.item.GeoItemBlock;

import su.ixneren.minions.common.config.MinionsConfig;
import su.ixneren.minions.common.minion.BlockMinion;

public class ItemBlockMinion extends GeoItemBlock {

	public final BlockMinion blockMinion;

	public ItemBlockMinion(Block block) {
		super(block);
		// A block that is not a BlockMinion fails this cast, so only BlockMinion can use this item
		// class.
		blockMinion = (BlockMinion) block;
		func_77625_d(1);
		func_77656_e(0);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advancedTooltips) {
		MinionsConfig minionsConfig = MinionsConfig.MINIONS_CONFIG.getData();
		MinionsConfig.MinionData minionConfig = minionsConfig.minionsMap.get(blockMinion.getMinionID());
		if (minionConfig != null) {
			if (stack.func_77942_o() && stack.field_77990_d.func_74764_b("TileMinionData")) {
				NBTTagCompound minionData = stack.field_77990_d.func_74775_l("TileMinionData");
				int level = minionData.func_74762_e("level");
				MinionsConfig.MinionData.MinionLevelData configLevelData = minionConfig.levels.get(level);
				if (configLevelData != null) {

					boolean cellUnlocked = minionData.func_74767_n("cellUnlocked");
					NBTTagCompound inventoryTag = minionData.func_74775_l("MainInventory");

					list.add("§6Статистика");
					list.add(" > Текущий уровень: §e" + level);
					list.add(" > Скорость копания: §e" + configLevelData.actionDelay + "с");
					// The 16 matches the two rows of eight main slots built by ContainerMinion.
					list.add(" > Открыто слотов: §e" + configLevelData.availableSlots + "/16");
					list.add(" > Вскопано блоков: §e" + minionData.func_74762_e("blocksMined"));
					// Stored is the item total written by TileMinionData.writeToNBT, not a count
					// of slots.
					list.add(" > Хранится предметов: §e" + inventoryTag.func_74762_e("Stored"));
					list.add(" > Мэ слот: " + (cellUnlocked ? "§aРазблокирован" : "§cЗаблокирован"));
					list.add("");
				}else {
					list.add("Конфиг уровня не задан");
				}
			}
			// Levels are keyed from 1, so the top level is levels.size(). Needs at least one level;
			// a delay below one second counts as one second, as in MinionsConfig.getMinionData.
			int maxLevel = minionConfig.levels.size();

			list.add("§aГенерация в сутки,");
			list.add("§aна " + maxLevel + " уровне:");
			// Divides the 86400 seconds in a day by the top level's actionDelay using integer
			// division, so 30 gives 2880 and 7 gives 12342.
			list.add(" > §f" + minionConfig.itemGenerationName + ": §f" + (60*(60*24))/Math.max(1, minionConfig.levels.get(maxLevel).actionDelay) + "§7 штук");
			list.add("");
			list.add("§aРаботает §7даже");
			list.add("когда вас нет");
			list.add("§7на сервере");
			list.add("");
			list.add("§7Ограничение на остров:");
			list.add("§a3 любых миньона");
		}else {
			list.add("Конфиг не задан");
		}
	}
}
