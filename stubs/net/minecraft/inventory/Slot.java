// Stand-in for Minecraft 1.7.10 with Forge: one slot of a container, over a slot of an inventory.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Slot {
    public final IInventory field_75224_c;
    private final int index;
    public int field_75222_d;

    /**
     * The x and y are ignored here; Minecraft keeps them as the slot's drawn position.
     */
    public Slot(IInventory inventory, int index, int x, int y) {
        field_75224_c = inventory;
        this.index = index;
    }

    public boolean func_75214_a(ItemStack stack) { return true; }
    public boolean func_75216_d() { return func_75211_c() != null; }
    public ItemStack func_75211_c() { return field_75224_c.func_70301_a(index); }

    public void func_75215_d(ItemStack stack) {
        field_75224_c.func_70299_a(index, stack);
        func_75218_e();
    }

    public void func_75218_e() { field_75224_c.func_70296_d(); }
    public ItemStack func_75209_a(int count) { return field_75224_c.func_70298_a(index, count); }
    public int func_75219_a() { return field_75224_c.func_70297_j_(); }
}
