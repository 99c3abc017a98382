// Stand-in for Minecraft 1.7.10 with Forge: the item renderers registered by item.
package net.minecraftforge.client;

import java.util.*;
import net.minecraft.item.*;

public class MinecraftForgeClient {
    private static final Map<Item, IItemRenderer> renderers = new HashMap<>();

    public static void registerItemRenderer(Item item, IItemRenderer renderer) { renderers.put(item, renderer); }

    public static IItemRenderer getItemRenderer(ItemStack stack, IItemRenderer.ItemRenderType type) {
        IItemRenderer r = renderers.get(stack.func_77973_b());
        return r != null && r.handleRenderType(stack, type) ? r : null;
    }
}
