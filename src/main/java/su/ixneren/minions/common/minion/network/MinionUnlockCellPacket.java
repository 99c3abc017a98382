/*
 * Handles a client request to unlock a minion's cell on the server. It finds the minion tile at
 * the sent coordinates, checks that the player may access it and that the cell is still locked.
 * Non-operators are then charged the configured cost in the currency returned by getRubCurrency.
 * It then sets the flag, calls update(), and sends the player a chat message along with the tile's
 * packet.
 */
package su.ixneren.minions.common.minion.network;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;

import su.ixneren.lib.handlers.currency.CurrencyHandler;
import su.ixneren.lib.handlers.currency.packets.TransactionResultPacket;
import su.ixneren.lib.handlers.injection.BalanceHandler;
import su.ixneren.lib.handlers.injection.PermissionHandler;
import su.ixneren.lib.handlers.network.NetworkHandler;
import su.ixneren.minions.common.config.MinionsConfig;
import su.ixneren.minions.common.minion.data.PositionData;
import su.ixneren.minions.common.minion.tile.TileEntityMinion;

@Data
@AllArgsConstructor
@NoArgsConstructor
@ElegantPacket
public class MinionUnlockCellPacket implements ClientToServerPacket {
    @Override
    public void onReceive(EntityPlayerMP player) {
        // Only x, y and z pick the tile. The dim stored in positionData is not used, so the lookup
        // runs in the player's current world.
        TileEntity tile = player.field_70170_p.func_147438_o(positionData.getX(), positionData.getY(), positionData.getZ());
        if (!(tile instanceof TileEntityMinion)) return;
        TileEntityMinion minion = (TileEntityMinion) tile;
        if (!minion.canBeAccessed(player)) return;
        // An already unlocked cell returns before any charge, so a repeated request costs nothing.
        if (minion.minionData.cellUnlocked) return;

        if (!PermissionHandler.isOp(player)) {
            int cost = MinionsConfig.MINIONS_CONFIG.getData().cellsUpgradeCost;

            // The balance is cast to int, dropping any fraction. With cost 500 and balance 320,
            // needMoreAmount is 180, and that number goes back in the failed transaction result.
            int balance = (int) BalanceHandler.getBalance(player.func_70005_c_(), CurrencyHandler.getRubCurrency());
            int needMoreAmount = cost - balance;
            if (balance < cost) {
                NetworkHandler.INSTANCE.sendTo(
                        new TransactionResultPacket(false, CurrencyHandler.getRubCurrency().getCurrencyId(), needMoreAmount),
                        player
                );
                return;
            }

            BalanceHandler.withdraw(player.func_70005_c_(), cost, CurrencyHandler.getRubCurrency());
        }

        // The flag is set only after the charge succeeded or was skipped for an operator. The
        // closing calls therefore report the unlocked state.
        minion.minionData.cellUnlocked = true;
        minion.update();

        player.func_71053_j();
        player.func_145747_a(new ChatComponentText("§dМЭ слот миньона был успешно разблокирован"));
        player.field_71135_a.func_147359_a(minion.func_145844_m());
    }

    PositionData positionData;
}
