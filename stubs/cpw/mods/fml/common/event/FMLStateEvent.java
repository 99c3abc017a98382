// Stand-in for Minecraft 1.7.10 with Forge: the base of the mod loading events.
package cpw.mods.fml.common.event;

import cpw.mods.fml.relauncher.Side;

public class FMLStateEvent {
    private final Side side;

    public FMLStateEvent(Side side) { this.side = side; }
    public Side getSide() { return side; }
}
