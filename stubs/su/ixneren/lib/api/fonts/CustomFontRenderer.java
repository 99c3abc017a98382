// Stand-in for metalib: text in its fonts (shows the text and where it goes).
package su.ixneren.lib.api.fonts;

import net.minecraft.client.Minecraft;
import su.ixneren.lib.utils.ChatMessageUtils;

public class CustomFontRenderer {
    public static void drawString(FontType font, String text, float x, float y, float size, int color, PlaceType place) {
        if (place == PlaceType.CENTERED) x -= getStringWidth(font, text, size) / 2;
        Minecraft.func_71410_x().show("text \"" + text + "\" " + (int) x + "," + (int) y);
    }

    public static float getStringWidth(FontType font, String text, float size) {
        return ChatMessageUtils.stripColors(text).length() * size * font.widthRatio;
    }
}
