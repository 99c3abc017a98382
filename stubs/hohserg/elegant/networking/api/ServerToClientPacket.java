// Stand-in for ElegantNetworking: a packet the server sends to clients.
package hohserg.elegant.networking.api;

import hohserg.elegant.networking.ElegantNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

public interface ServerToClientPacket extends IByteBufSerializable {
    void onReceive(Minecraft minecraft);

    default void sendPacketToAllAround(World world, double x, double y, double z, double range) {
        ElegantNetworking.sendToAllAround(this, world, x, y, z, range);
    }
}
