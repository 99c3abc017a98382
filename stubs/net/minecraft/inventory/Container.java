// Stand-in for Minecraft 1.7.10 with Forge: a container of slots a player works with.
package net.minecraft.inventory;

import java.util.*;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.*;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List field_75151_b = new ArrayList();

    public Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    public Slot func_75139_a(int i) { return (Slot) field_75151_b.get(i); }

    public boolean func_75135_a(ItemStack s, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && s.field_77994_a > 0; pass++) {
            for (int k = 0; k < end - start && s.field_77994_a > 0; k++) {
                Slot slot = func_75139_a(reverse ? end - 1 - k : start + k);
                ItemStack t = slot.func_75211_c();
                int max = Math.min(slot.func_75219_a(), s.func_77973_b().func_77639_j());
                if (pass == 0 && t != null && t.func_77969_a(s) && ItemStack.func_77970_a(t, s) && t.field_77994_a < max) {
                    int n = Math.min(s.field_77994_a, max - t.field_77994_a);
                    t.field_77994_a += n;
                    s.field_77994_a -= n;
                    slot.func_75218_e();
                    moved = true;
                } else if (pass == 1 && t == null && slot.func_75214_a(s)) {
                    slot.func_75215_d(s.func_77946_l());
                    s.field_77994_a = 0;
                    moved = true;
                }
            }
        }
        return moved;
    }

    public ItemStack func_82846_b(EntityPlayer player, int slot) { return null; }

    public abstract boolean func_75145_c(EntityPlayer player);

    /**
     * Any mode but 1 is handled as a left click and the button is ignored; in Minecraft a right
     * click takes half or places one, slot -999 drops the cursor stack, and other modes swap,
     * clone, drop or drag.
     */
    public ItemStack func_75144_a(int slotId, int button, int mode, EntityPlayer player) {
        if (mode == 1) return func_82846_b(player, slotId);
        if (slotId < 0 || slotId >= field_75151_b.size()) return null;
        Slot slot = func_75139_a(slotId);
        InventoryPlayer inv = player.field_71071_by;
        ItemStack cur = inv.func_70445_o(), st = slot.func_75211_c();
        ItemStack result = st == null ? null : st.func_77946_l();
        if (st == null) {
            if (cur != null && slot.func_75214_a(cur)) {
                int n = Math.min(cur.field_77994_a, slot.func_75219_a());
                ItemStack put = cur.func_77946_l();
                put.field_77994_a = n;
                cur.field_77994_a -= n;
                slot.func_75215_d(put);
                if (cur.field_77994_a == 0) inv.func_70437_b(null);
            }
        } else if (cur == null) {
            inv.func_70437_b(slot.func_75209_a(st.field_77994_a));
            slot.func_75218_e();
        } else if (slot.func_75214_a(cur)) {
            if (st.func_77969_a(cur) && ItemStack.func_77970_a(st, cur)) {
                int n = Math.min(cur.field_77994_a, Math.min(slot.func_75219_a(), cur.func_77973_b().func_77639_j()) - st.field_77994_a);
                if (n > 0) {
                    st.field_77994_a += n;
                    cur.field_77994_a -= n;
                    if (cur.field_77994_a == 0) inv.func_70437_b(null);
                    slot.func_75218_e();
                }
            } else if (cur.field_77994_a <= slot.func_75219_a()) {
                slot.func_75215_d(cur);
                inv.func_70437_b(st);
            }
        }
        return result;
    }

    public void func_75134_a(EntityPlayer player) {
        InventoryPlayer inv = player.field_71071_by;
        ItemStack c = inv.func_70445_o();
        inv.func_70437_b(null);
        // Puts the cursor stack back into the inventory first and drops only what does not fit;
        // Minecraft drops the whole cursor stack.
        if (c != null && !inv.func_70441_a(c) && !player.field_70170_p.field_72995_K) {
            player.field_70170_p.func_72838_d(new EntityItem(player.field_70170_p, player.field_70165_t, player.field_70163_u, player.field_70161_v, c));
        }
    }
}
