// Stand-in for CodeChickenLib: inventory helpers.
package codechicken.lib.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryUtils {
    public static int insertItem(IInventory inv, ItemStack stack, boolean simulate) {
        int left = stack.field_77994_a;
        int limit = Math.min(inv.func_70297_j_(), stack.func_77973_b().func_77639_j());
        for (int pass = 0; pass < 2; pass++) {
            // Unlike CodeChickenLib, this stub never checks isItemValidForSlot or sided insert
            // rules, so any matching or empty slot takes the item.
            for (int i = 0; i < inv.func_70302_i_() && left > 0; i++) {
                ItemStack s = inv.func_70301_a(i);
                boolean equal = s != null && s.func_77969_a(stack) && ItemStack.func_77970_a(s, stack);
                if (pass == 0 ? !equal : s != null) {
                    continue;
                }
                int put = Math.min(left, limit - (s == null ? 0 : s.field_77994_a));
                if (put <= 0) {
                    continue;
                }
                left -= put;
                if (!simulate) {
                    if (s == null) {
                        s = stack.func_77946_l();
                        s.field_77994_a = 0;
                    }
                    s.field_77994_a += put;
                    inv.func_70299_a(i, s);
                }
            }
        }
        return left;
    }
}
