// Stand-in for Minecraft 1.7.10 with Forge: the GUI handlers by mod.
package cpw.mods.fml.common.network;

import java.util.*;

public enum NetworkRegistry {
    INSTANCE;

    private final Map<Object, IGuiHandler> handlers = new HashMap<>();

    public void registerGuiHandler(Object mod, IGuiHandler handler) { handlers.put(mod, handler); }
    public IGuiHandler getGuiHandler(Object mod) { return handlers.get(mod); }
}
