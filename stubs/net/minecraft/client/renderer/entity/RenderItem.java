// Stand-in for Minecraft 1.7.10 with Forge: draws an item through its IItemRenderer or as a plain line.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.item.*;
import net.minecraftforge.client.*;

public class RenderItem {
    public static boolean field_82407_g;

    public static void renderItem(ItemStack stack, IItemRenderer.ItemRenderType type) {
        IItemRenderer r = MinecraftForgeClient.getItemRenderer(stack, type);
        if (r != null) {
            r.renderItem(type, stack);
        } else {
            Minecraft.func_71410_x().show("item " + Item.field_150901_e.func_148750_c(stack.func_77973_b()) + " x" + stack.field_77994_a + " as " + type);
        }
    }
}
