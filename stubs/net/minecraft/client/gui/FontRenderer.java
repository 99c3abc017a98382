// Stand-in for Minecraft 1.7.10 with Forge: the game's font (6 units a char).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class FontRenderer {
    public int func_78256_a(String text) { return 6 * text.replaceAll("§.", "").length(); }

    public int func_78276_b(String text, int x, int y, int color) {
        Minecraft.func_71410_x().show("text \"" + text + "\" " + x + "," + y);
        return func_78256_a(text);
    }
}
