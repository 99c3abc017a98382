/*
 * Writes and reads a MinionUnlockCellPacket, whose only payload is one position sent as four ints.
 * The Generic methods forward to the Concretic ones, and each read mirrors its matching write.
 */
package su.ixneren.minions.common.minion.network;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.minions.common.minion.data.PositionData;

@SerializerMark(
        packetClass = MinionUnlockCellPacket.class
)
public class MinionUnlockCellPacketSerializer implements ISerializer<MinionUnlockCellPacket> {
    @Override
    public void serialize(MinionUnlockCellPacket value, ByteBuf acc) {
        serialize_MinionUnlockCellPacket_Generic(value, acc);
    }

    @Override
    public MinionUnlockCellPacket unserialize(ByteBuf buf) {
        return unserialize_MinionUnlockCellPacket_Generic(buf);
    }

    void serialize_PositionData_Generic(PositionData value, ByteBuf acc) {
        serialize_PositionData_Concretic(value, acc);
    }

    PositionData unserialize_PositionData_Generic(ByteBuf buf) {
        return unserialize_PositionData_Concretic(buf);
    }

    /**
     * The order is dim, x, y, z, and unserialize_PositionData_Concretic must keep that order.
     */
    void serialize_PositionData_Concretic(PositionData value, ByteBuf acc) {
        serialize_Int_Generic(value.getDim(), acc);
        serialize_Int_Generic(value.getX(), acc);
        serialize_Int_Generic(value.getY(), acc);
        serialize_Int_Generic(value.getZ(), acc);
    }

    /**
     * Arguments are evaluated left to right, so the four reads arrive as dim, x, y, z, the order
     * they were written in.
     */
    PositionData unserialize_PositionData_Concretic(ByteBuf buf) {
        PositionData value = new PositionData(unserialize_Int_Generic(buf), unserialize_Int_Generic(buf),
                unserialize_Int_Generic(buf), unserialize_Int_Generic(buf));
        return value;
    }

    void serialize_MinionUnlockCellPacket_Generic(MinionUnlockCellPacket value, ByteBuf acc) {
        serialize_MinionUnlockCellPacket_Concretic(value, acc);
    }

    MinionUnlockCellPacket unserialize_MinionUnlockCellPacket_Generic(ByteBuf buf) {
        return unserialize_MinionUnlockCellPacket_Concretic(buf);
    }

    void serialize_MinionUnlockCellPacket_Concretic(MinionUnlockCellPacket value, ByteBuf acc) {
        serialize_PositionData_Generic(value.positionData, acc);
    }

    /**
     * Uses the no-args constructor and then assigns the field directly, so the packet exists
     * before its position is read.
     */
    MinionUnlockCellPacket unserialize_MinionUnlockCellPacket_Concretic(ByteBuf buf) {
        MinionUnlockCellPacket value = new MinionUnlockCellPacket();
        value.positionData = unserialize_PositionData_Generic(buf);
        return value;
    }
}
