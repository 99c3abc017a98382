/*
 * Writes and reads a BlockMinePacket as a flat byte sequence: the minion position, then the dig
 * block, then the dig type as one byte. Each Generic method only forwards to its Concretic twin,
 * which holds the field order. Every read must mirror its write exactly, or the fields that follow
 * will be misread.
 */
package su.ixneren.minions.common.minion.network;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.minions.common.minion.data.DigBlock;
import su.ixneren.minions.common.minion.data.DigType;
import su.ixneren.minions.common.minion.data.PositionData;

@SerializerMark(
        packetClass = BlockMinePacket.class
)
public class BlockMinePacketSerializer implements ISerializer<BlockMinePacket> {
    @Override
    public void serialize(BlockMinePacket value, ByteBuf acc) {
        serialize_BlockMinePacket_Generic(value, acc);
    }

    @Override
    public BlockMinePacket unserialize(ByteBuf buf) {
        return unserialize_BlockMinePacket_Generic(buf);
    }

    void serialize_DigBlock_Generic(DigBlock value, ByteBuf acc) {
        serialize_DigBlock_Concretic(value, acc);
    }

    DigBlock unserialize_DigBlock_Generic(ByteBuf buf) {
        return unserialize_DigBlock_Concretic(buf);
    }

    /**
     * The wire order is position, destroyID, blockMeta, progress, blockID.
     * unserialize_DigBlock_Concretic must read the fields in this same order.
     */
    void serialize_DigBlock_Concretic(DigBlock value, ByteBuf acc) {
        serialize_PositionData_Generic(value.position, acc);
        serialize_Int_Generic(value.destroyID, acc);
        serialize_Int_Generic(value.blockMeta, acc);
        serialize_Int_Generic(value.progress, acc);
        serialize_String_Generic(value.blockID, acc);
    }

    DigBlock unserialize_DigBlock_Concretic(ByteBuf buf) {
        DigBlock value = new DigBlock();
        value.position = unserialize_PositionData_Generic(buf);
        value.destroyID = unserialize_Int_Generic(buf);
        value.blockMeta = unserialize_Int_Generic(buf);
        value.progress = unserialize_Int_Generic(buf);
        value.blockID = unserialize_String_Generic(buf);
        return value;
    }

    void serialize_DigType_Generic(DigType value, ByteBuf acc) {
        // Sends the enum ordinal, so reordering or inserting DigType constants changes what
        // existing numbers mean on the other side.
        acc.writeByte(value.ordinal());
    }

    DigType unserialize_DigType_Generic(ByteBuf buf) {
        // readByte is signed, so an ordinal above 127 would arrive as a negative index. An ordinal
        // at or past the number of constants throws ArrayIndexOutOfBoundsException.
        return DigType.values()[buf.readByte()];
    }

    void serialize_PositionData_Generic(PositionData value, ByteBuf acc) {
        serialize_PositionData_Concretic(value, acc);
    }

    PositionData unserialize_PositionData_Generic(ByteBuf buf) {
        return unserialize_PositionData_Concretic(buf);
    }

    /**
     * Four ints in the order dim, x, y, z. For example, dim 0 at (10, 64, -5) is written as 0, 10,
     * 64, -5.
     */
    void serialize_PositionData_Concretic(PositionData value, ByteBuf acc) {
        serialize_Int_Generic(value.getDim(), acc);
        serialize_Int_Generic(value.getX(), acc);
        serialize_Int_Generic(value.getY(), acc);
        serialize_Int_Generic(value.getZ(), acc);
    }

    PositionData unserialize_PositionData_Concretic(ByteBuf buf) {
        // Java evaluates arguments left to right, so the constructor receives dim, x, y, z in the
        // order they were written and must take them in that order.
        PositionData value = new PositionData(unserialize_Int_Generic(buf), unserialize_Int_Generic(buf),
                unserialize_Int_Generic(buf), unserialize_Int_Generic(buf));
        return value;
    }

    void serialize_BlockMinePacket_Generic(BlockMinePacket value, ByteBuf acc) {
        serialize_BlockMinePacket_Concretic(value, acc);
    }

    BlockMinePacket unserialize_BlockMinePacket_Generic(ByteBuf buf) {
        return unserialize_BlockMinePacket_Concretic(buf);
    }

    void serialize_BlockMinePacket_Concretic(BlockMinePacket value, ByteBuf acc) {
        serialize_PositionData_Generic(value.getMinionPosition(), acc);
        serialize_DigBlock_Generic(value.getDigBlock(), acc);
        serialize_DigType_Generic(value.getDigType(), acc);
    }

    BlockMinePacket unserialize_BlockMinePacket_Concretic(ByteBuf buf) {
        // Left-to-right argument evaluation reads the position, then the dig block, then the type,
        // which matches the write order in serialize_BlockMinePacket_Concretic.
        BlockMinePacket value = new BlockMinePacket(unserialize_PositionData_Generic(buf),
                unserialize_DigBlock_Generic(buf), unserialize_DigType_Generic(buf));
        return value;
    }
}
