// Stand-in for Minecraft 1.7.10 with Forge: the server's link to one player's client.
package net.minecraft.network;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

public class NetHandlerPlayServer {
    public final EntityPlayerMP player;

    public NetHandlerPlayServer(EntityPlayerMP player) { this.player = player; }

    public void func_147359_a(Packet packet) {
        if (player.shownOnClient()) FMLCommonHandler.instance().runOn(Side.CLIENT, () -> packet.processOnClient(Minecraft.func_71410_x()));
    }
}
