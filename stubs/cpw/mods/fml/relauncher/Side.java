// Stand-in for Minecraft 1.7.10 with Forge: FML's game side.
package cpw.mods.fml.relauncher;

public enum Side {
    CLIENT, SERVER;

    public boolean isClient() { return this == CLIENT; }
}
