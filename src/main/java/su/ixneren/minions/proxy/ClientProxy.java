/*
 * Sets up the client side by running the shared setup first and then attaching rendering. That
 * rendering is an item renderer for each registered minion block, a special renderer for the
 * minion tile entity, and a client dig event handler. It also preloads the textures directory
 * under the metaminions domain. The init and postInit methods only pass through to the shared
 * proxy.
 */
package su.ixneren.minions.proxy;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.MinecraftForgeClient;

import su.ixneren.lib.api.texture.MetaResourcePreloader;
import su.ixneren.lib.utils.RegistryUtils;
import su.ixneren.minions.client.dig.DigHandlerClient;
import su.ixneren.minions.client.renderer.item.MinionItemRenderer;
import su.ixneren.minions.client.renderer.tile.MinionTileRenderer;
import su.ixneren.minions.common.minion.BlockMinion;
import su.ixneren.minions.common.minion.handler.RegistryHandler;
import su.ixneren.minions.common.minion.tile.TileEntityMinion;

public class ClientProxy extends CommonProxy
{

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// The shared preInit calls RegistryHandler.register, so it must run before the loop below
		// reads minionBlocks.
		super.preInit(event);

		for (BlockMinion block : RegistryHandler.minionBlocks.values()) {
			// Item.func_150898_a gives the item form of each block, and each item's renderer is
			// built with that block's minion id.
			MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(block), new MinionItemRenderer(block.getMinionID()));
		}

		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityMinion.class, new MinionTileRenderer());
		RegistryUtils.registerEventHandler(new DigHandlerClient());

		MetaResourcePreloader.addDirectory(new ResourceLocation("metaminions", "textures"));
	}

	@Override
	public void init(FMLInitializationEvent event) {
		super.init(event);
	}

	@Override
	public void postInit(FMLPostInitializationEvent event) {
		super.postInit(event);
	}
}
