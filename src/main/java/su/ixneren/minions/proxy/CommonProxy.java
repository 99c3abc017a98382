/*
 * Runs the startup shared by both sides. preInit loads the config and then registers content. init
 * starts GeckoLib, passing whether this side is the client, and then registers the GUI handler
 * against the mod instance. postInit does nothing.
 */
package su.ixneren.minions.proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;

import software.bernie.geckolib3.GeckoLib;

import su.ixneren.minions.MetaMinions;
import su.ixneren.minions.common.config.MinionsConfig;
import su.ixneren.minions.common.minion.handler.GuiHandler;
import su.ixneren.minions.common.minion.handler.RegistryHandler;

public class CommonProxy {

    public void preInit(FMLPreInitializationEvent event) {
        MinionsConfig.init();
        RegistryHandler.register();
    }

    public void init(FMLInitializationEvent event) {
        GeckoLib.initialize(event.getSide().isClient());
        NetworkRegistry.INSTANCE.registerGuiHandler(MetaMinions.instance, new GuiHandler());
    }

    public void postInit(FMLPostInitializationEvent event) {

    }
}
