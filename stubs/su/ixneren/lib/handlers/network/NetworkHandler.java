// Stand-in for metalib: its packet channel (bytes out on the server, handled on the client).
package su.ixneren.lib.handlers.network;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.EntityPlayerMP;
import su.ixneren.lib.handlers.currency.packets.TransactionResultPacket;

public enum NetworkHandler {
    INSTANCE;

    public void sendTo(TransactionResultPacket packet, EntityPlayerMP player) {
        ByteBuf buf = Unpooled.buffer();
        packet.toBytes(buf);
        TransactionResultPacket received = new TransactionResultPacket();
        received.fromBytes(buf);
        if (player.shownOnClient()) FMLCommonHandler.instance().runOn(Side.CLIENT, received::handleClient);
    }
}
