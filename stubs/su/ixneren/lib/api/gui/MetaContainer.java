// Stand-in for metalib: a container whose slots are placed by SlotWrappers.
package su.ixneren.lib.api.gui;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public abstract class MetaContainer extends Container {
    public final InventoryPlayer playerInventory;
    private final Map<Integer, SlotWrapper> wrappers = new HashMap<>();
    public MetaContainer(InventoryPlayer playerInventory) { this.playerInventory = playerInventory; }

    public void addSlot(Slot slot, SlotWrapper wrapper) {
        func_75146_a(slot);
        wrappers.put(slot.field_75222_d, wrapper);
    }

    // Main inventory (9..35) in three rows of 9, the hotbar (0..8) in a row below.
    public void addInventory(InventoryPlayer inventory, SlotWrapper first) {
        for (int i = 0; i < 36; i++) {
            int row = i < 27 ? i / 9 : 3;
            addSlot(new Slot(inventory, i < 27 ? i + 9 : i - 27, 0, 0),
                    new SlotWrapper(first.x + i % 9 * first.size, first.y + row * first.size, first.size, true, true));
        }
    }

    public SlotWrapper getWrapper(int slotIndex) { return wrappers.get(slotIndex); }
}
