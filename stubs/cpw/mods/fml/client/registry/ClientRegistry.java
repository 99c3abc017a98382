// Stand-in for Minecraft 1.7.10 with Forge: binds tile renderers.
package cpw.mods.fml.client.registry;

import net.minecraft.client.renderer.tileentity.*;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
    public static void bindTileEntitySpecialRenderer(Class<? extends TileEntity> c, TileEntitySpecialRenderer r) {
        TileEntityRendererDispatcher.instance.renderers.put(c, r);
    }
}
