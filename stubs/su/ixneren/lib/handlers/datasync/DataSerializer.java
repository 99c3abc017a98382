// Stand-in for metalib: data that travels as bytes and NBT.
package su.ixneren.lib.handlers.datasync;

import io.netty.buffer.ByteBuf;
import net.minecraft.nbt.NBTTagCompound;

public interface DataSerializer {
    void toBytes(ByteBuf buf);

    void fromBytes(ByteBuf buf);

    void writeToNBT(NBTTagCompound tag);

    void readFromNBT(NBTTagCompound tag);

    void onLoad();
}
