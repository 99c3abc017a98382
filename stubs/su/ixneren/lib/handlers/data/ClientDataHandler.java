// Stand-in for metalib: what the client knows about its player.
package su.ixneren.lib.handlers.data;

import net.minecraft.client.Minecraft;
import su.ixneren.lib.handlers.currency.Currency;
import su.ixneren.lib.handlers.injection.BalanceHandler;

public class ClientDataHandler {
    public static long getPlayerBalance(Currency currency) {
        return (long) BalanceHandler.getBalance(Minecraft.func_71410_x().field_71439_g.func_70005_c_(), currency);
    }
}
