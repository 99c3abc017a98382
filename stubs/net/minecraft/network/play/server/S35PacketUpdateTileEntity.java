// Stand-in for Minecraft 1.7.10 with Forge: a tile entity's data sent to the client.
package net.minecraft.network.play.server;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.tileentity.TileEntity;

public class S35PacketUpdateTileEntity extends Packet {
    public final int x, y, z, action;
    private final NBTTagCompound tag;

    public S35PacketUpdateTileEntity(int x, int y, int z, int action, NBTTagCompound tag) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.action = action;
        this.tag = tag;
    }

    public NBTTagCompound func_148857_g() { return tag; }

    public void processOnClient(Minecraft mc) {
        TileEntity t = mc.field_71441_e.func_147438_o(x, y, z);
        // Every action goes to onDataPacket; Forge's client instead reads some vanilla action
        // codes straight into the matching vanilla tiles.
        if (t != null) t.onDataPacket(mc.netManager, this);
    }
}
