/*
 * Builds the server-side ContainerMinion and the client-side GuiMinion for the same request. Both
 * sides look up the tile entity at x, y, z and wrap the player's inventory with it. A position
 * holding no minion tile also yields null, just as an unknown ID does.
 */
package su.ixneren.minions.common.minion.handler;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.minions.client.gui.GuiMinion;
import su.ixneren.minions.common.minion.container.ContainerMinion;
import su.ixneren.minions.common.minion.tile.TileEntityMinion;

/**
 * GUI id 0 is the minion screen that BlockMinion opens; any other id opens nothing.
 */
public class GuiHandler implements IGuiHandler {

	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		TileEntity tile = world.func_147438_o(x, y, z);
		if (ID == 0 && tile instanceof TileEntityMinion) {
			return new ContainerMinion(player.field_71071_by, (TileEntityMinion) tile);
		}
		return null;
	}

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		TileEntity tile = world.func_147438_o(x, y, z);
		if (ID == 0 && tile instanceof TileEntityMinion) {
			return new GuiMinion(player.field_71071_by, (TileEntityMinion) tile);
		}
		return null;
	}
}
