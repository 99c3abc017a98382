// Stand-in for Minecraft 1.7.10 with Forge: a player's 36 slots and the item held on the cursor.
package net.minecraft.entity.player;

import net.minecraft.inventory.*;
import net.minecraft.item.ItemStack;

public class InventoryPlayer extends InventoryBasic implements IInventory {
    public final EntityPlayer player;
    public ItemStack[] field_70462_a = new ItemStack[36];
    public int field_70461_c;
    private ItemStack cursor;

    public InventoryPlayer(EntityPlayer player) {
        super("container.inventory", false, 0);
        this.player = player;
    }

    public ItemStack func_70448_g() { return field_70462_a[field_70461_c]; }

    public boolean func_70441_a(ItemStack s) {
        int max = Math.min(s.func_77973_b().func_77639_j(), func_70297_j_());
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < field_70462_a.length && s.field_77994_a > 0; i++) {
                ItemStack t = field_70462_a[i];
                if (pass == 0 && t != null && t.func_77969_a(s) && ItemStack.func_77970_a(t, s)) {
                    int n = Math.min(s.field_77994_a, max - t.field_77994_a);
                    if (n > 0) {
                        t.field_77994_a += n;
                        s.field_77994_a -= n;
                    }
                } else if (pass == 1 && t == null) {
                    field_70462_a[i] = s.func_77946_l();
                    field_70462_a[i].field_77994_a = Math.min(s.field_77994_a, max);
                    s.field_77994_a -= field_70462_a[i].field_77994_a;
                }
            }
        }
        // True only when the whole stack fit; Minecraft also returns true when just part of it was
        // added.
        return s.field_77994_a <= 0;
    }

    public void func_70437_b(ItemStack stack) { cursor = stack; }
    public ItemStack func_70445_o() { return cursor; }

    @Override
    public int func_70302_i_() { return field_70462_a.length; }

    @Override
    public ItemStack func_70301_a(int slot) { return field_70462_a[slot]; }

    @Override
    public void func_70299_a(int slot, ItemStack stack) { field_70462_a[slot] = stack; }

    @Override
    public ItemStack func_70298_a(int slot, int count) { return decr(field_70462_a, slot, count); }
}
