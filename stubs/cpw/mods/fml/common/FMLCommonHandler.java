// Stand-in for Minecraft 1.7.10 with Forge: FML's effective side and its event bus.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;
import java.util.function.Supplier;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private static Side side = Side.CLIENT;
    private final EventBus bus = new EventBus();

    public static FMLCommonHandler instance() { return INSTANCE; }
    public Side getEffectiveSide() { return side; }
    public void setEffectiveSide(Side s) { side = s; }
    public EventBus bus() { return bus; }

    public void runOn(Side s, Runnable r) {
        runOn(s, () -> {
            r.run();
            return null;
        });
    }

    // Runs r with the effective side set to s, then restores the previous side.
    public <T> T runOn(Side s, Supplier<T> r) {
        Side old = side;
        side = s;
        try {
            return r.get();
        } finally {
            side = old;
        }
    }
}
