// Stand-in for metalib: design units (1080 high) to screen units.
package su.ixneren.lib.api.gui.utils;

import net.minecraft.client.Minecraft;

public class ScaleManager {
    public static float get(double designUnits) { return (float) (designUnits * height() / 1080); }

    public static int width() {
        Minecraft mc = Minecraft.func_71410_x();
        return mc.field_71462_r != null ? mc.field_71462_r.field_146294_l : mc.displayWidth;
    }

    public static int height() {
        Minecraft mc = Minecraft.func_71410_x();
        return mc.field_71462_r != null ? mc.field_71462_r.field_146295_m : mc.displayHeight;
    }

    // A rectangle as whole screen units lying inside it {x, y, w, h}, so a click there hits it.
    public static int[] inside(float x, float y, float w, float h) {
        int ix = (int) Math.ceil(x), iy = (int) Math.ceil(y);
        return new int[] {ix, iy, (int) Math.floor(x + w) - ix, (int) Math.floor(y + h) - iy};
    }
}
