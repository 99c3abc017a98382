// Stand-in for Minecraft 1.7.10 with Forge: a packet from the server; it acts on the client at once.
package net.minecraft.network;

import net.minecraft.client.Minecraft;

public abstract class Packet {
    public abstract void processOnClient(Minecraft mc);
}
