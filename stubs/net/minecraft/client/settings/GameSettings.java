// Stand-in for Minecraft 1.7.10 with Forge: the client's options.
package net.minecraft.client.settings;

public class GameSettings {
    public boolean field_74349_h;
}
