// Stand-in for Minecraft 1.7.10 with Forge: a plain inventory of a fixed size.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory {
    public final String name;
    private final ItemStack[] stacks;

    public InventoryBasic(String name, boolean customName, int size) {
        this.name = name;
        stacks = new ItemStack[size];
    }

    public int func_70302_i_() { return stacks.length; }
    public ItemStack func_70301_a(int slot) { return stacks[slot]; }
    /**
     * Stores only; Minecraft also trims the stack to the inventory limit and marks it changed.
     */
    public void func_70299_a(int slot, ItemStack stack) { stacks[slot] = stack; }
    /**
     * Marks nothing changed, unlike Minecraft.
     */
    public ItemStack func_70298_a(int slot, int count) { return decr(stacks, slot, count); }

    public static ItemStack decr(ItemStack[] stacks, int slot, int count) {
        ItemStack s = stacks[slot];
        if (s == null) return null;
        if (s.field_77994_a <= count) {
            stacks[slot] = null;
            return s;
        }
        ItemStack out = s.func_77946_l();
        out.field_77994_a = count;
        s.field_77994_a -= count;
        return out;
    }

    public int func_70297_j_() { return 64; }
    public void func_70296_d() {}
    public boolean func_94041_b(int slot, ItemStack stack) { return true; }
}
