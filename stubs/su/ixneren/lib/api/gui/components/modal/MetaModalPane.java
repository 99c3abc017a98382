// Stand-in for metalib: a modal pane over a screen, on its own layer.
package su.ixneren.lib.api.gui.components.modal;

import su.ixneren.lib.api.gui.GuiContainerMeta;
import su.ixneren.lib.api.gui.utils.ScaleManager;

public class MetaModalPane {
    public final GuiContainerMeta currentScreen;
    public float modalWidth, modalHeight, modalY;
    private final int layer;
    private final float width, height;

    public MetaModalPane(GuiContainerMeta gui, int layer, float width, float height) {
        this.currentScreen = gui;
        this.layer = layer;
        this.width = width;
        this.height = height;
        resize();
    }

    public int getLayer() { return layer; }

    public void close() {
        if (currentScreen.getCurrentModalPane() == this) currentScreen.setCurrentModalPane(null);
    }

    public void draw(float mouseX, float mouseY, boolean resized) {
        if (resized) resize();
    }

    private void resize() {
        modalWidth = ScaleManager.get(width);
        modalHeight = ScaleManager.get(height);
        modalY = (ScaleManager.height() - modalHeight) / 2;
    }
}
