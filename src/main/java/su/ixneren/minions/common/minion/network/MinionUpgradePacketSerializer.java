/*
 * Writes and reads a MinionUpgradePacket, whose only payload is the minion's position sent as four
 * ints. The Generic methods forward to the Concretic ones, and reads mirror writes field for
 * field.
 */
package su.ixneren.minions.common.minion.network;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.minions.common.minion.data.PositionData;

@SerializerMark(
        packetClass = MinionUpgradePacket.class
)
public class MinionUpgradePacketSerializer implements ISerializer<MinionUpgradePacket> {
    @Override
    public void serialize(MinionUpgradePacket value, ByteBuf acc) {
        serialize_MinionUpgradePacket_Generic(value, acc);
    }

    @Override
    public MinionUpgradePacket unserialize(ByteBuf buf) {
        return unserialize_MinionUpgradePacket_Generic(buf);
    }

    void serialize_PositionData_Generic(PositionData value, ByteBuf acc) {
        serialize_PositionData_Concretic(value, acc);
    }

    PositionData unserialize_PositionData_Generic(ByteBuf buf) {
        return unserialize_PositionData_Concretic(buf);
    }

    /**
     * The wire order is dim, x, y, z. Reordering these writes without changing the matching read
     * would swap coordinates on the server.
     */
    void serialize_PositionData_Concretic(PositionData value, ByteBuf acc) {
        serialize_Int_Generic(value.getDim(), acc);
        serialize_Int_Generic(value.getX(), acc);
        serialize_Int_Generic(value.getY(), acc);
        serialize_Int_Generic(value.getZ(), acc);
    }

    /**
     * Left-to-right argument evaluation hands the constructor dim, x, y, z in the order they were
     * written.
     */
    PositionData unserialize_PositionData_Concretic(ByteBuf buf) {
        PositionData value = new PositionData(unserialize_Int_Generic(buf), unserialize_Int_Generic(buf),
                unserialize_Int_Generic(buf), unserialize_Int_Generic(buf));
        return value;
    }

    void serialize_MinionUpgradePacket_Generic(MinionUpgradePacket value, ByteBuf acc) {
        serialize_MinionUpgradePacket_Concretic(value, acc);
    }

    MinionUpgradePacket unserialize_MinionUpgradePacket_Generic(ByteBuf buf) {
        return unserialize_MinionUpgradePacket_Concretic(buf);
    }

    void serialize_MinionUpgradePacket_Concretic(MinionUpgradePacket value, ByteBuf acc) {
        serialize_PositionData_Generic(value.positionData, acc);
    }

    /**
     * Uses the no-args constructor, then fills positionData directly from the buffer.
     */
    MinionUpgradePacket unserialize_MinionUpgradePacket_Concretic(ByteBuf buf) {
        MinionUpgradePacket value = new MinionUpgradePacket();
        value.positionData = unserialize_PositionData_Generic(buf);
        return value;
    }
}
