// Stand-in for metalib: buttons (show where they are; true while hovered on the screen's layer).
package su.ixneren.lib.api.gui.utils;

import java.awt.Color;
import net.minecraft.client.Minecraft;
import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.GuiContainerMeta;
import su.ixneren.lib.handlers.currency.Currency;

public class ButtonRenderUtils {
    public static boolean drawGradientButton(GuiContainerMeta gui, float x, float y, float w, float h, int layer,
            Color top, Color bottom) {
        int[] r = ScaleManager.inside(x, y, w, h);
        Minecraft.func_71410_x().show("button " + r[0] + "," + r[1] + " " + r[2] + "x" + r[3]);
        return gui.isHover(x, y, w, h, layer);
    }

    // A button reading "<text> <price>" (price in colour code priceColor) followed by the currency icon.
    public static boolean drawDueButton(GuiContainerMeta gui, float x, float y, float w, float h, int layer,
            float textSize, float iconSize, Currency currency, int price, String text, Color top, Color bottom,
            float gap, String priceColor) {
        boolean hover = drawGradientButton(gui, x, y, w, h, layer, top, bottom);
        String label = text + " §" + priceColor + price;
        float width = CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, label, textSize) + gap + iconSize;
        float left = x + (w - width) / 2;
        CustomFontRenderer.drawString(FontTypes.minecraftFive, label, left, y + (h - textSize) / 2, textSize, -1,
                PlaceType.DEFAULT);
        RenderUtils.drawRect(left + width - iconSize, y + (h - iconSize) / 2, iconSize, iconSize, currency.getIcon());
        return hover;
    }
}
