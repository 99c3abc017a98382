// Stand-in for Minecraft 1.7.10 with Forge: the game's own blocks (air and diamond ore).
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.*;

public class Blocks {
    public static final Block field_150350_a = new Block(Material.air).func_149663_c("air");
    public static final Block diamondOre = new Block(Material.field_151576_e).func_149663_c("oreDiamond").func_149711_c(3);

    static {
        // This stub registers its blocks itself, while vanilla Blocks only looks up entries that
        // Block.registerBlocks made.
        Block.field_149771_c.register("minecraft:air", field_150350_a);
        Block.field_149771_c.register("minecraft:diamond_ore", diamondOre);
        Item.field_150901_e.register("minecraft:diamond_ore", new ItemBlock(diamondOre));
    }

    public static void init() {}
}
