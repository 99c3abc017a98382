/*
 * Carries a minion position, one dig block and a dig type from server to client, and on arrival
 * hands the block to the client dig handler that matches the type. Lombok builds the constructor
 * from the three final fields in declaration order (minionPosition, digBlock, digType).
 * BlockMinePacketSerializer reads the fields back in that same order when it calls this
 * constructor.
 */
package su.ixneren.minions.common.minion.network;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Data;
import lombok.RequiredArgsConstructor;

import net.minecraft.client.Minecraft;

import su.ixneren.minions.client.dig.DigHandlerClient;
import su.ixneren.minions.common.minion.data.DigBlock;
import su.ixneren.minions.common.minion.data.DigType;
import su.ixneren.minions.common.minion.data.PositionData;

@Data
@RequiredArgsConstructor
@ElegantPacket
public final class BlockMinePacket implements ServerToClientPacket {

    @Override
    public void onReceive(Minecraft minecraft) {
        // Ignore blocks that are not in the dimension the client is currently in
        if (Minecraft.func_71410_x().field_71441_e.field_73011_w.field_76574_g != this.digBlock.getPosition().getDim()) return;

        // Only FILL passes minionPosition along. DIG, BREAK and CLEAR work from digBlock alone,
        // and a type without a case here does nothing.
        switch (this.digType) {
            case DIG: {
                DigHandlerClient.digBlock(
                        this.digBlock
                );
                break;
            }

            case BREAK: {
                DigHandlerClient.breakBlock(
                        this.digBlock
                );
                break;
            }

            case FILL: {
                DigHandlerClient.fillBlocksArea(
                        this.minionPosition,
                        this.digBlock
                );
                break;
            }

            case CLEAR: {
                DigHandlerClient.clearBlock(this.digBlock);
                break;
            }
        }
    }

    private final PositionData minionPosition;
    private final DigBlock digBlock;
    private final DigType digType;
}
