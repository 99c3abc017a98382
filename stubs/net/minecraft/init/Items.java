// Stand-in for Minecraft 1.7.10 with Forge: the game's own items (diamond).
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item diamond = new Item().func_77655_b("diamond");

    static {
        Blocks.init();
        Item.field_150901_e.register("minecraft:diamond", diamond);
    }

    public static void init() {}
}
