// Stand-in for Minecraft 1.7.10 with Forge: a stack of items.
package net.minecraft.item;

import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {
    public int field_77994_a;
    public NBTTagCompound field_77990_d;
    private final Item item;
    private final int damage;

    public ItemStack(Item item) { this(item, 1, 0); }
    public ItemStack(Item item, int size) { this(item, size, 0); }

    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        this.field_77994_a = size;
        this.damage = damage;
    }

    public ItemStack(Block block) { this(block, 1, 0); }
    public ItemStack(Block block, int size) { this(block, size, 0); }
    public ItemStack(Block block, int size, int damage) { this(Item.func_150898_a(block), size, damage); }
    public Item func_77973_b() { return item; }
    public int func_77960_j() { return damage; }
    public boolean func_77942_o() { return field_77990_d != null; }

    public ItemStack func_77946_l() {
        ItemStack c = new ItemStack(item, field_77994_a, damage);
        if (field_77990_d != null) c.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        return c;
    }

    /**
     * Only the item's own name is used; Minecraft also returns a custom name kept under
     * display/Name in the stack's tag.
     */
    public String func_82833_r() { return item.func_77653_i(this); }

    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        // The id is stored as the item's registry name string, whereas Minecraft 1.7.10 writes the
        // numeric item id as a short.
        tag.func_74778_a("id", Item.field_150901_e.func_148750_c(item));
        tag.func_74774_a("Count", (byte) field_77994_a);
        tag.func_74777_a("Damage", (short) damage);
        if (field_77990_d != null) tag.func_74782_a("tag", field_77990_d.func_74737_b());
        return tag;
    }

    public static ItemStack func_77949_a(NBTTagCompound tag) {
        Item item = (Item) Item.field_150901_e.func_82594_a(tag.func_74779_i("id"));
        if (item == null) return null;
        ItemStack s = new ItemStack(item, tag.func_74771_c("Count"), tag.func_74765_d("Damage"));
        if (tag.func_74764_b("tag")) s.field_77990_d = (NBTTagCompound) tag.func_74775_l("tag").func_74737_b();
        return s;
    }

    public List<String> func_82840_a(EntityPlayer player, boolean advanced) {
        List<String> list = new ArrayList<>();
        list.add(func_82833_r());
        item.func_77624_a(this, player, list, advanced);
        return list;
    }

    public boolean func_77969_a(ItemStack o) { return o != null && o.item == item && o.damage == damage; }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        return a == null ? b == null : b != null && Objects.equals(a.field_77990_d, b.field_77990_d);
    }

    @Override
    public String toString() { return Item.field_150901_e.func_148750_c(item) + " x" + field_77994_a; }
}
