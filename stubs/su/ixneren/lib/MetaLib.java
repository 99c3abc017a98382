// Stand-in for metalib: the mod class; syncs configs to joining players, preloads textures.
package su.ixneren.lib;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import su.ixneren.lib.api.texture.MetaResourcePreloader;
import su.ixneren.lib.handlers.config.ConfigHandler;
import su.ixneren.lib.handlers.config.ConfigObject;
import su.ixneren.lib.handlers.datasync.DataSerializer;

@Mod(modid = "metalib")
public class MetaLib {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        ConfigHandler.configDir = event.getModConfigurationDirectory();
        FMLCommonHandler.instance().bus().register(this);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        if (event.getSide().isClient()) MetaResourcePreloader.load();
    }

    // Every synced config goes to the joining player's client as bytes.
    @SubscribeEvent
    public void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        for (ConfigObject<?> config : ConfigObject.ALL) {
            if (config.getData() instanceof DataSerializer) {
                DataSerializer data = (DataSerializer) config.getData();
                ByteBuf buf = Unpooled.buffer();
                FMLCommonHandler.instance().runOn(Side.SERVER, () -> data.toBytes(buf));
                FMLCommonHandler.instance().runOn(Side.CLIENT, () -> {
                    data.fromBytes(buf);
                    data.onLoad();
                });
            }
        }
    }
}
