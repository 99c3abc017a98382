// Stand-in for metalib: a container screen with layers, clicks and modal panes.
package su.ixneren.lib.api.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import su.ixneren.lib.api.gui.components.modal.MetaModalPane;
import su.ixneren.lib.api.gui.utils.ScaleManager;

public class GuiContainerMeta extends GuiContainer {
    public int layer, mouseX, mouseY;
    private boolean clicked;
    private MetaModalPane modal;

    public GuiContainerMeta(MetaContainer container) { super(container); }

    public boolean isClicked() { return clicked; }
    public boolean isClicked(boolean flag) { return clicked; }

    public boolean isHover(float x, float y, float w, float h, int layer) {
        return layer == this.layer && mouseX >= x && mouseX < x + w && mouseY >= y && mouseY < y + h;
    }

    public MetaModalPane getCurrentModalPane() { return modal; }
    public void setCurrentModalPane(MetaModalPane modal) { this.modal = modal; }

    // A click counts for the one draw that follows it.
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        super.func_73863_a(mouseX, mouseY, partialTicks);
        clicked = false;
    }

    @Override
    public void func_73864_a(int x, int y, int button) {
        mouseX = x;
        mouseY = y;
        clicked = true;
        super.func_73864_a(x, y, button);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) { drawGuiContainerForegroundLayer(mouseX, mouseY); }

    protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
        Minecraft mc = Minecraft.func_71410_x();
        for (Object o : field_147002_h.field_75151_b) {
            Slot slot = (Slot) o;
            SlotWrapper w = ((MetaContainer) field_147002_h).getWrapper(slot.field_75222_d);
            int[] r = ScaleManager.inside(w.getX(), w.getY(), w.getSize(), w.getSize());
            mc.show("slot " + slot.field_75222_d + " " + r[0] + "," + r[1] + " " + r[2]);
            w.drawSlotBackground();
            ItemStack stack = slot.func_75211_c();
            if (stack != null) {
                mc.show("item " + Item.field_150901_e.func_148750_c(stack.func_77973_b()) + " x" + stack.field_77994_a);
            }
        }
    }

    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {}

    @Override
    protected Slot getSlotAt(int x, int y) {
        for (Object o : field_147002_h.field_75151_b) {
            Slot slot = (Slot) o;
            SlotWrapper w = ((MetaContainer) field_147002_h).getWrapper(slot.field_75222_d);
            if (x >= w.getX() && x < w.getX() + w.getSize() && y >= w.getY() && y < w.getY() + w.getSize()) {
                return slot;
            }
        }
        return null;
    }
}
