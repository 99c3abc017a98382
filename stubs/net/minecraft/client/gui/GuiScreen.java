// Stand-in for Minecraft 1.7.10 with Forge: a screen.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiScreen {
    public int field_146294_l, field_146295_m;
    public float field_73735_i;
    public Minecraft field_146297_k;

    /**
     * Stores only the game and the size before initGui; Minecraft also sets the screen's font
     * renderer and clears its button list here.
     */
    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146294_l = width;
        field_146295_m = height;
        func_73866_w_();
    }

    public void func_73866_w_() {}
    public void func_73863_a(int mouseX, int mouseY, float partial) {}
    protected void func_73864_a(int x, int y, int button) {}
    public void click(int x, int y, int button) { func_73864_a(x, y, button); }
    public void func_146281_b() {}
}
