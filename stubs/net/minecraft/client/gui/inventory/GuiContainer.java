// Stand-in for Minecraft 1.7.10 with Forge: a screen showing a container.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.*;

public abstract class GuiContainer extends GuiScreen {
    public final Container field_147002_h;

    public GuiContainer(Container container) { field_147002_h = container; }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partial) {
        func_146976_a(partial, mouseX, mouseY);
        func_146979_b(mouseX, mouseY);
    }

    protected abstract void func_146976_a(float partial, int mouseX, int mouseY);

    protected void func_146979_b(int mouseX, int mouseY) {}

    @Override
    protected void func_73864_a(int x, int y, int button) {
        Slot s = getSlotAt(x, y);
        if (s != null) func_146984_a(s, s.field_75222_d, button, 0);
    }

    /**
     * Always null in this stub, so a click never reaches a slot; Minecraft finds the slot under
     * the mouse.
     */
    protected Slot getSlotAt(int x, int y) { return null; }

    protected void func_146984_a(Slot slot, int slotId, int button, int mode) {
        Minecraft.func_71410_x().field_71442_b.windowClick(slotId, button, mode);
    }
}
