/*
 * Registers BlockMinePacket with the networking library under the mod id "metaminions". The cast
 * through the raw Class type only satisfies the wildcard return type.
 */
package su.ixneren.minions.common.minion.network;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class BlockMinePacketProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return (Class<? extends IByteBufSerializable>) (Class) BlockMinePacket.class;
    }

    @Override
    public String modid() {
        return "metaminions";
    }
}
