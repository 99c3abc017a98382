// Stand-in for Minecraft 1.7.10 with Forge: an item type.
package net.minecraft.item;

import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.util.*;

public class Item {
    public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();

    static {
        Items.init();
    }

    private int maxStack = 64;
    public int maxDamage;
    private String name;

    public int func_77639_j() { return maxStack; }

    public Item func_77625_d(int size) {
        maxStack = size;
        return this;
    }

    public Item func_77656_e(int damage) {
        maxDamage = damage;
        return this;
    }

    public Item func_77655_b(String name) {
        this.name = name;
        return this;
    }

    public String func_77658_a() { return "item." + name; }
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {}
    /**
     * Vanilla builds the key from the stack's own unlocalized name and trims the result, while
     * this ignores the stack and skips the trim.
     */
    public String func_77653_i(ItemStack stack) { return StatCollector.func_74838_a(func_77658_a() + ".name"); }

    public static Item func_150898_a(Block block) {
        return (Item) field_150901_e.func_82594_a(Block.field_149771_c.func_148750_c(block));
    }
}
