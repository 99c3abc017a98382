// Stand-in for Applied Energistics 2: the API entry point (IAppEngApi, its registries and the cell registry in one).
package appeng.api;

import appeng.api.storage.IMEInventoryHandler;
import appeng.api.storage.StorageChannel;
import appeng.api.storage.data.IAEItemStack;
import appeng.items.storage.ItemBasicStorageCell;
import appeng.me.storage.CellInventory;
import net.minecraft.item.ItemStack;

public final class AEApi {
    private static final AEApi INSTANCE = new AEApi();

    public static AEApi instance() {
        return INSTANCE;
    }

    public AEApi registries() {
        return this;
    }

    public AEApi cell() {
        return this;
    }

    public IMEInventoryHandler<IAEItemStack> getCellInventory(ItemStack cell, Object saveProvider, StorageChannel channel) {
        return channel == StorageChannel.ITEMS && cell.func_77973_b() instanceof ItemBasicStorageCell ? new CellInventory(cell) : null;
    }
}
