// Stand-in for Minecraft 1.7.10 with Forge: an inventory of item slots.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {
    int func_70302_i_();

    ItemStack func_70301_a(int slot);

    void func_70299_a(int slot, ItemStack stack);

    ItemStack func_70298_a(int slot, int count);

    int func_70297_j_();

    void func_70296_d();

    boolean func_94041_b(int slot, ItemStack stack);
}
