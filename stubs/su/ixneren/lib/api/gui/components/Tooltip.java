// Stand-in for metalib: a tooltip box (shows its lines).
package su.ixneren.lib.api.gui.components;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

public class Tooltip {
    public static void draw(GuiScreen gui, float x, float y, float z, List<String> lines) {
        Minecraft.func_71410_x().show("tooltip: " + String.join(" | ", lines));
    }
}
