// Stand-in for ElegantNetworking: a packet the client sends to the server.
package hohserg.elegant.networking.api;

import hohserg.elegant.networking.ElegantNetworking;
import net.minecraft.entity.player.EntityPlayerMP;

public interface ClientToServerPacket extends IByteBufSerializable {
    void onReceive(EntityPlayerMP player);

    default void sendToServer() {
        ElegantNetworking.sendToServer(this);
    }
}
