// Stand-in for Applied Energistics 2: a storage cell item holding up to `capacity` items.
package appeng.items.storage;

import net.minecraft.item.Item;

public class ItemBasicStorageCell extends Item {
    private final long capacity;

    public ItemBasicStorageCell(long capacity) {
        this.capacity = capacity;
        func_77625_d(1);
    }

    public long getCapacity() {
        return capacity;
    }
}
