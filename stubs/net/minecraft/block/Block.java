// Stand-in for Minecraft 1.7.10 with Forge: a block type.
package net.minecraft.block;

import java.util.ArrayList;
import net.minecraft.block.material.Material;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.*;
import net.minecraft.util.*;
import net.minecraft.world.World;

public class Block {
    public static final RegistryNamespaced field_149771_c = new RegistryNamespaced();
    public static final SoundType soundTypeStone = new SoundType("stone");

    static {
        Blocks.init();
    }

    public final Material material;
    public SoundType field_149762_H = soundTypeStone;
    public String field_149768_d;
    public CreativeTabs tab;
    public float hardness;
    private String name;

    public Block(Material material) { this.material = material; }

    public Block func_149663_c(String name) {
        this.name = name;
        return this;
    }

    public String func_149739_a() { return "tile." + name; }

    public Block func_149658_d(String texture) {
        field_149768_d = texture;
        return this;
    }

    public Block func_149647_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public Block func_149711_c(float hardness) {
        this.hardness = hardness;
        return this;
    }

    public boolean hasTileEntity(int meta) { return false; }
    /**
     * Forge removes the tile entity only if hasTileEntity(meta) holds and the block isn't a
     * BlockContainer; here it always does.
     */
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) { world.func_147475_p(x, y, z); }

    /**
     * Fortune, drop count and damage are ignored, unlike Minecraft: the result is one stack of
     * this block's item, if it has one.
     */
    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int meta, int fortune) {
        ArrayList<ItemStack> list = new ArrayList<>();
        Item item = Item.func_150898_a(this);
        if (item != null) list.add(new ItemStack(item));
        return list;
    }

    public void dropBlockAsItem(World world, int x, int y, int z, int meta) {
        for (ItemStack s : getDrops(world, x, y, z, meta, 0)) func_149642_a(world, x, y, z, s);
    }

    protected void func_149642_a(World world, int x, int y, int z, ItemStack stack) {
        // Minecraft adds a random offset and a pickup delay; here the item spawns at the block
        // centre.
        if (!world.field_72995_K && stack != null) world.func_72838_d(new EntityItem(world, x + 0.5, y + 0.5, z + 0.5, stack));
    }

    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack) {}

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hx, float hy, float hz) {
        return false;
    }

    public int func_149645_b() { return 0; }
    public boolean func_149662_c() { return true; }
    public boolean func_149686_d() { return true; }
    public boolean func_149721_r() { return true; }

    public boolean addDestroyEffects(World world, int x, int y, int z, int meta, EffectRenderer effects) {
        return false;
    }

    public boolean addHitEffects(World world, MovingObjectPosition target, EffectRenderer effects) { return false; }

    public static class SoundType {
        public final String name;

        public SoundType(String name) { this.name = name; }
        public String func_150495_a() { return "dig." + name; }
    }
}
