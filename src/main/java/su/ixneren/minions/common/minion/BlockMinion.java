/*
 * A block that stands for one minion type, fixed by the id given at construction; the id also sets
 * the block's name and texture path. Each placed block gets a TileEntityMinion at level 1. Placing
 * the block from an item loads the tile from that stack, and breaking it saves the tile into a new
 * item that is dropped. Right-clicking opens the minion GUI only when the config has this id at
 * the tile's level and the tile lets the player in.
 */
package su.ixneren.minions.common.minion;

import com.google.common.collect.Lists;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDirectional;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

import su.ixneren.minions.MetaMinions;
import su.ixneren.minions.Reference;
import su.ixneren.minions.common.config.MinionsConfig;
import su.ixneren.minions.common.minion.container.ContainerMinion;
import su.ixneren.minions.common.minion.handler.RegistryHandler;
import su.ixneren.minions.common.minion.tile.TileEntityMinion;

public class BlockMinion extends BlockDirectional implements ITileEntityProvider {

	private String minionID;

	public BlockMinion(Material material, float hardness, String minionID) {
		super(material);
		func_149663_c("minion_" + minionID);
		func_149658_d(Reference.RESOURCE_PREFIX + "tile/" + minionID);
		func_149647_a(RegistryHandler.minionsTab);

		func_149711_c(hardness);

		this.minionID = minionID;
	}

	@Override
	public boolean hasTileEntity(int metadata) {
		return true;
	}

	/**
	 * On the server, the tile's state goes into a one-item stack and its blocks area is cleared
	 * before the superclass call; then the stack is dropped. Afterwards every player whose open
	 * container is a ContainerMinion for this tile has it closed, so no GUI stays on a removed
	 * minion.
	 */
	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {

		if(!world.field_72995_K){
			TileEntity tile = world.func_147438_o(x,y,z);

			if(tile instanceof TileEntityMinion){
				TileEntityMinion minion = (TileEntityMinion) tile;

				ItemStack minionStack = new ItemStack(Item.func_150898_a(this), 1);
				minion.writeToItem(minionStack);

				minion.clearBlocksArea();

				super.func_149749_a(world,x,y,z,block,meta);
				func_149642_a(world,x,y,z,minionStack);


				ArrayList<EntityPlayerMP> list = new ArrayList<>(world.field_73010_i);

				for (EntityPlayerMP playerMP: list) {
					if(!(playerMP.field_71070_bA instanceof ContainerMinion)) continue;

					ContainerMinion container = (ContainerMinion) playerMP.field_71070_bA;

					if(container.minion == minion){
						playerMP.func_71053_j();
					}
				}
			}
		}
	}

	/**
	 * Empty, because the break handler already drops the item that carries the minion's state.
	 */
	@Override
	public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune) {
		return Lists.newArrayList();
	}

	/**
	 * On the server, turns the minion by the placer's yaw, floored and negated, so a yaw of 90.7
	 * gives -90. It then loads the stack's state into the tile and marks the block for an update
	 * so the change is sent out.
	 */
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack) {
		if(!world.field_72995_K) {
			TileEntity tile = world.func_147438_o(x,y,z);
			if(tile instanceof TileEntityMinion) {
				TileEntityMinion minion = (TileEntityMinion) tile;
				minion.rotation = -MathHelper.func_76141_d(entity.field_70177_z);
				minion.readFromItem(stack);
				tile.func_145831_w().func_147471_g(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
			}
		}
	}

	/**
	 * Returns true on both sides, so the click counts as handled. The player gets the chat message
	 * when this id has no config or no entry for the tile's level; otherwise the GUI opens only if
	 * canBeAccessed allows.
	 */
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {

		if (!world.field_72995_K) {
			TileEntity tile = world.func_147438_o(x, y, z);

			if(tile instanceof TileEntityMinion){
				TileEntityMinion minion = (TileEntityMinion) tile;
				MinionsConfig.MinionData minionConfig = MinionsConfig.MINIONS_CONFIG.getData().minionsMap.get(getMinionID());
				if(minionConfig == null || !minionConfig.levels.containsKey(minion.level)){
					player.func_145747_a(new ChatComponentText("Конфиг не задан"));
				} else {
					if(minion.canBeAccessed(player)){
						player.openGui(MetaMinions.instance, 0, world, x, y, z);
					}
				}
			}

		}

        return true;
    }

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileEntityMinion(getMinionID(), 1);
	}

	/**
	 * Render type -1 and the false results below keep the block from being drawn or treated as a
	 * full, opaque cube.
	 */
	@Override
	public int func_149645_b() {
		return -1;
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}

	@Override
	public boolean func_149721_r() {
		return false;
	}

	public String getMinionID(){
		return minionID;
	}

	/**
	 * Returning true from both particle hooks skips the default break and hit particles.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public boolean addDestroyEffects(World world, int x, int y, int z, int meta, EffectRenderer effectRenderer) {
		return true;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean addHitEffects(World worldObj, MovingObjectPosition target, EffectRenderer effectRenderer) {
		return true;
	}
}
