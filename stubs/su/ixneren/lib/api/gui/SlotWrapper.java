// Stand-in for metalib: where a container slot sits (x from the screen centre, y from the top).
package su.ixneren.lib.api.gui;

import su.ixneren.lib.api.gui.utils.ScaleManager;

public class SlotWrapper {
    public final float x, y, size;

    // The two flags are taken but not modelled.
    public SlotWrapper(float x, float y, float size, boolean flagA, boolean flagB) {
        this.x = x;
        this.y = y;
        this.size = size;
    }

    public float getX() { return ScaleManager.width() / 2f + ScaleManager.get(x); }
    public float getY() { return ScaleManager.get(y); }
    public float getSize() { return ScaleManager.get(size); }
    public void drawSlotBackground() {}
}
