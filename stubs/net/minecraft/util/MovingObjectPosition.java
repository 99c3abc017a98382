// Stand-in for Minecraft 1.7.10 with Forge: what the player aims at (only passed through).
package net.minecraft.util;

public class MovingObjectPosition {
}
