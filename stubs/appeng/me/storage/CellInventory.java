// Stand-in for Applied Energistics 2: the items of a storage cell, kept in the cell stack's NBT ("Items": stack + "Cnt").
package appeng.me.storage;

import appeng.api.config.Actionable;
import appeng.api.storage.IMEInventoryHandler;
import appeng.api.storage.data.IAEItemStack;
import appeng.items.storage.ItemBasicStorageCell;
import appeng.util.item.AEItemStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class CellInventory implements IMEInventoryHandler<IAEItemStack> {
    private final ItemStack cell;

    public CellInventory(ItemStack cell) {
        this.cell = cell;
    }

    public List<IAEItemStack> getStoredItems() {
        List<IAEItemStack> items = new ArrayList<>();
        NBTTagList list = cell.field_77990_d == null ? new NBTTagList() : cell.field_77990_d.func_150295_c("Items", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound c = list.func_150305_b(i);
            items.add(AEItemStack.create(ItemStack.func_77949_a(c)).setStackSize(c.func_74763_f("Cnt")));
        }
        return items;
    }

    private long room(List<IAEItemStack> items) {
        long room = ((ItemBasicStorageCell) cell.func_77973_b()).getCapacity();
        for (IAEItemStack s : items) {
            room -= s.getStackSize();
        }
        return room;
    }

    public IAEItemStack injectItems(IAEItemStack input, Actionable mode, Object source) {
        List<IAEItemStack> items = getStoredItems();
        // Room is the capacity minus the stored count, one unit per item with no limit on types.
        // This is unlike Applied Energistics 2, whose cells measure capacity in bytes, store eight
        // items per byte and also charge bytes for each type.
        long fit = Math.min(room(items), input.getStackSize());
        if (mode == Actionable.MODULATE && fit > 0) {
            ItemStack in = input.getItemStack();
            NBTTagList list = new NBTTagList();
            long add = fit;
            for (IAEItemStack s : items) {
                ItemStack st = s.getItemStack();
                if (st.func_77969_a(in) && ItemStack.func_77970_a(st, in)) {
                    s.setStackSize(s.getStackSize() + add);
                    add = 0;
                }
            }
            if (add > 0) {
                items.add(input.copy().setStackSize(add));
            }
            for (IAEItemStack s : items) {
                NBTTagCompound c = new NBTTagCompound();
                s.copy().setStackSize(1).getItemStack().func_77955_b(c);
                c.func_74772_a("Cnt", s.getStackSize());
                list.func_74742_a(c);
            }
            if (cell.field_77990_d == null) {
                cell.field_77990_d = new NBTTagCompound();
            }
            cell.field_77990_d.func_74782_a("Items", list);
        }
        return fit == input.getStackSize() ? null : input.copy().setStackSize(input.getStackSize() - fit);
    }

    public boolean canAccept(IAEItemStack input) {
        return room(getStoredItems()) > 0;
    }
}
