// Stand-in for Minecraft 1.7.10 with Forge: a creative inventory tab.
package net.minecraft.creativetab;

import java.util.*;
import net.minecraft.item.Item;

public abstract class CreativeTabs {
    public static final List<CreativeTabs> field_78032_a = new ArrayList<>();
    private final String label;

    /**
     * Minecraft keeps tabs in a fixed array by index, not a list.
     */
    public CreativeTabs(String label) {
        this.label = label;
        field_78032_a.add(this);
    }

    public abstract Item func_78016_d();

    public String func_78013_b() { return label; }
}
