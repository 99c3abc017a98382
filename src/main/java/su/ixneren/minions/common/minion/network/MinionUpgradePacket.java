/*
 * Handles a client request to raise a minion by one level on the server. It finds the minion tile
 * and checks access. It then looks up both the next level's config entry and its minion data, and
 * stops silently if either is missing. Non-operators must have enough gem currency and the
 * configured upgrade items, which are then withdrawn and taken from the main inventory. Finally
 * the current data is carried into the next level's data through NBT, and the player is notified.
 */
package su.ixneren.minions.common.minion.network;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;

import su.ixneren.lib.handlers.currency.CurrencyHandler;
import su.ixneren.lib.handlers.currency.packets.TransactionResultPacket;
import su.ixneren.lib.handlers.injection.BalanceHandler;
import su.ixneren.lib.handlers.injection.PermissionHandler;
import su.ixneren.lib.handlers.network.NetworkHandler;
import su.ixneren.minions.common.config.MinionsConfig;
import su.ixneren.minions.common.minion.MinionUtils;
import su.ixneren.minions.common.minion.data.PositionData;
import su.ixneren.minions.common.minion.data.TileMinionData;
import su.ixneren.minions.common.minion.tile.TileEntityMinion;

@Data
@AllArgsConstructor
@NoArgsConstructor
@ElegantPacket
public class MinionUpgradePacket implements ClientToServerPacket {

    @Override
    public void onReceive(EntityPlayerMP player) {
        // Operator status is read once and decides whether the whole payment block below runs.
        boolean isOp = PermissionHandler.isOp(player);

        TileEntity tile = player.field_70170_p.func_147438_o(positionData.getX(), positionData.getY(), positionData.getZ());
        if (!(tile instanceof TileEntityMinion)) return;
        TileEntityMinion minion = (TileEntityMinion) tile;
        if (!minion.canBeAccessed(player)) return;
        // The next level is the current level plus one. If the config has no entry for that
        // number, the request ends without any change or charge.
        int nextLevel = minion.level + 1;
        MinionsConfig.MinionData.MinionLevelData upgrade = MinionsConfig.MINIONS_CONFIG.getData().minionsMap
                .get(minion.minionId).levels.get(nextLevel);
        if (upgrade == null) return;

        TileMinionData nextLevelMinionData = MinionsConfig.getMinionData(minion.minionId, nextLevel);
        if (nextLevelMinionData == null) return;

        if (!isOp) {

            int balance = (int) BalanceHandler.getBalance(player.func_70005_c_(), CurrencyHandler.getGemCurrency());
            int needMoreAmount = upgrade.upgradeCost - balance;
            if (balance < upgrade.upgradeCost) {
                NetworkHandler.INSTANCE.sendTo(
                        new TransactionResultPacket(false, CurrencyHandler.getGemCurrency().getCurrencyId(), needMoreAmount),
                        player
                );
                return;
            }
            // A one-item stack built from the configured id and meta, used only as a template for
            // counting matching items.
            ItemStack upgradeItem = new ItemStack(
                    (Item) Item.field_150901_e.func_82594_a(upgrade.upgradeItem),
                    1,
                    upgrade.upgradeItemMeta
            );

            // Too few items ends the request before any money is withdrawn.
            if (MinionUtils.getItemAmount(upgradeItem, player.field_71071_by
            ) < upgrade.upgradeItemAmount) return;

            // Money is withdrawn before items are taken from the inventory.
            BalanceHandler.withdraw(player.func_70005_c_(), upgrade.upgradeCost, CurrencyHandler.getGemCurrency());
            int toTake = upgrade.upgradeItemAmount;
            // Removes items slot by slot. For example, with 10 needed and matching slots of 6 and
            // 8, the first slot is emptied (4 left to take) and the second drops to 4.
            for (int i = 0; i < player.field_71071_by.field_70462_a.length; i++) {
                ItemStack is = player.field_71071_by.field_70462_a[i];
                if (is == null) continue;

                String itemId = Item.field_150901_e.func_148750_c(is.func_77973_b());
                // A slot counts only if both the registry name and the damage value match the
                // config.
                if (upgrade.upgradeItem.equals(itemId) && upgrade.upgradeItemMeta == is.func_77960_j()) {
                    if (toTake >= is.field_77994_a) {
                        toTake -= is.field_77994_a;
                        player.field_71071_by.field_70462_a[i] = null;
                    } else {
                        is.field_77994_a -= toTake;
                        toTake = 0;
                    }

                }
                // The count is checked after every slot, so later slots are left untouched once
                // enough items are taken.
                if (toTake == 0) break;
            }
            // Marks the inventory as changed after the slots were edited directly.
            player.field_71071_by.func_70296_d();
            if (toTake != 0) return;

        }

        // Carry the current minion state over into the next level's data
        NBTTagCompound minionDataTag = new NBTTagCompound();
        // The level is raised before the data swap. The state written to NBT from the old data is
        // then read into the next level's data, overwriting whatever fields readFromNBT sets.
        minion.level = nextLevel;
        minion.minionData.writeToNBT(minionDataTag);
        minion.minionData = nextLevelMinionData;
        minion.minionData.readFromNBT(minionDataTag);

        minion.update();
        player.func_71053_j();
        player.func_145747_a(new ChatComponentText("§aМиньон был успешно прокачен до " + nextLevel + " уровня"));
        player.field_71135_a.func_147359_a(minion.func_145844_m());
    }

    PositionData positionData;
}
