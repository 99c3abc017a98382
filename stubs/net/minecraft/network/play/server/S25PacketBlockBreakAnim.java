// Stand-in for Minecraft 1.7.10 with Forge: a block's crack stage sent to the client.
package net.minecraft.network.play.server;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Packet;

public class S25PacketBlockBreakAnim extends Packet {
    public final int breakerId, x, y, z, progress;

    public S25PacketBlockBreakAnim(int breakerId, int x, int y, int z, int progress) {
        this.breakerId = breakerId;
        this.x = x;
        this.y = y;
        this.z = z;
        this.progress = progress;
    }

    public void processOnClient(Minecraft mc) { mc.field_71438_f.func_147587_b(breakerId, x, y, z, progress); }
}
