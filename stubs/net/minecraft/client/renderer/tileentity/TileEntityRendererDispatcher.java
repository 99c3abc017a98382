// Stand-in for Minecraft 1.7.10 with Forge: the tile renderers by tile class.
package net.minecraft.client.renderer.tileentity;

import java.util.*;

public class TileEntityRendererDispatcher {
    public static final TileEntityRendererDispatcher instance = new TileEntityRendererDispatcher();
    public final Map<Class<?>, TileEntitySpecialRenderer> renderers = new HashMap<>();
}
