// Stand-in for metalib: drawing helpers (draw nothing; textures bound and texts shown).
package su.ixneren.lib.api.gui.utils;

import java.awt.Color;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;
import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.MetaAsset;
import su.ixneren.lib.handlers.currency.Currency;
import su.ixneren.lib.handlers.currency.CurrencyHandler;
import su.ixneren.lib.handlers.data.ClientDataHandler;
import su.ixneren.lib.handlers.data.FormatUtils;

public class RenderUtils {
    public static void drawRect(float x, float y, float w, float h, MetaAsset asset) {
        drawRect(x, y, w, h, asset, PlaceType.DEFAULT);
    }

    public static void drawRect(float x, float y, float w, float h, MetaAsset asset, PlaceType place) {
        Minecraft.func_71410_x().field_71446_o.func_110577_a(asset.getLocation());
    }

    public static void drawColoredRect(float left, float top, float right, float bottom, Color color, float opacity) {}
    public static void drawColoredRectWidthHeight(float x, float y, float w, float h, Color color, float opacity) {}

    public static void drawGuiItem(ItemStack stack, float x, float y, float scale) {
        RenderItem.renderItem(stack, IItemRenderer.ItemRenderType.INVENTORY);
    }

    public static void drawInventory(float x, float y, PlaceType place) {}

    // Each currency's icon and "<name>: <balance>", one row per currency.
    public static void drawBalance(float x, float y, float scale) {
        float row = ScaleManager.get(50) * scale;
        Currency[] currencies = {CurrencyHandler.getRubCurrency(), CurrencyHandler.getGemCurrency()};
        for (int i = 0; i < currencies.length; i++) {
            drawRect(x, y + i * row, row * 0.8f, row * 0.8f, currencies[i].getIcon());
            CustomFontRenderer.drawString(FontTypes.minecraftSeven, currencies[i].getCurrencyName() + ": "
                    + FormatUtils.intComressor(ClientDataHandler.getPlayerBalance(currencies[i])),
                    x + row, y + i * row, row * 0.6f, -1, PlaceType.DEFAULT);
        }
    }
}
