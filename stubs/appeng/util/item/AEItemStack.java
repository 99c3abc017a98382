// Stand-in for Applied Energistics 2: the item stack with a long count.
package appeng.util.item;

import appeng.api.storage.data.IAEItemStack;
import net.minecraft.item.ItemStack;

public final class AEItemStack implements IAEItemStack {
    private final ItemStack stack;
    private long size;

    private AEItemStack(ItemStack stack, long size) {
        this.stack = stack.func_77946_l();
        this.size = size;
    }

    public static AEItemStack create(ItemStack stack) {
        return stack == null ? null : new AEItemStack(stack, stack.field_77994_a);
    }

    public long getStackSize() {
        return size;
    }

    public IAEItemStack setStackSize(long size) {
        this.size = size;
        return this;
    }

    public ItemStack getItemStack() {
        ItemStack s = stack.func_77946_l();
        // A plain int cast wraps counts above Integer.MAX_VALUE, while Applied Energistics 2 caps
        // them instead.
        s.field_77994_a = (int) size;
        return s;
    }

    public IAEItemStack copy() {
        return new AEItemStack(stack, size);
    }
}
