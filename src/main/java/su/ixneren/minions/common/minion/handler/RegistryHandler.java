/*
 * Creates and registers one BlockMinion per EnumMinion value, each with ItemBlockMinion as its
 * item, records each in minionBlocks, then registers TileEntityMinion once under
 * "metaminions.minion".
 */
package su.ixneren.minions.common.minion.handler;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.HashMap;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

import su.ixneren.minions.common.minion.BlockMinion;
import su.ixneren.minions.common.minion.itemblock.ItemBlockMinion;
import su.ixneren.minions.common.minion.tile.TileEntityMinion;
import su.ixneren.minions.common.minion.types.EnumMinion;

public class RegistryHandler {

	public static HashMap<String, BlockMinion> minionBlocks = new HashMap<>();

	public static CreativeTabs minionsTab = new CreativeTabs("minions"){
		@Override
		public Item func_78016_d() {
			// The tab icon needs a block registered with minion id "amber"; otherwise the map
			// lookup yields null.
			return Item.func_150898_a(minionBlocks.get("amber"));
		}
	};

	public static void register() {
		for (EnumMinion minion: EnumMinion.values()) {
			registerBlock(new BlockMinion(Material.field_151576_e, 5F, minion.getId()), minion.getId());
		}
		GameRegistry.registerTileEntity(TileEntityMinion.class, "metaminions.minion");
	}

	public static void registerBlock(BlockMinion block, String name) {
		GameRegistry.registerBlock(block, ItemBlockMinion.class, name);
		// Keyed by getMinionID rather than the name argument, so a repeated id replaces the
		// earlier block in the map.
		minionBlocks.put(block.getMinionID(), block);
	}
}
