// Stand-in for Minecraft 1.7.10 with Forge: the client's connection (only passed through).
package net.minecraft.network;

public class NetworkManager {
}
