// Stand-in for Applied Energistics 2: an item stack with a long count.
package appeng.api.storage.data;

import net.minecraft.item.ItemStack;

public interface IAEItemStack {
    long getStackSize();

    IAEItemStack setStackSize(long size);

    ItemStack getItemStack();

    IAEItemStack copy();
}
