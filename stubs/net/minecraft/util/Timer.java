// Stand-in for Minecraft 1.7.10 with Forge: the client's frame timer.
package net.minecraft.util;

public class Timer {
    public float field_74281_c;
}
