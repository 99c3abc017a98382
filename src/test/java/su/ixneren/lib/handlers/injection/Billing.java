/*
 * Lets tests write balances and operators straight into the static collections of BalanceHandler
 * and PermissionHandler, and empty both between tests.
 */
package su.ixneren.lib.handlers.injection;

// Test-only access to the billing stand-in's balances and operators.
public class Billing {
    public static void set(String player, String currency, double amount) {
        // The key is player and currency joined by a colon, such as "Steve:gem".
        BalanceHandler.BALANCES.put(player + ":" + currency, amount);
    }

    public static void op(String player) {
        PermissionHandler.OPS.add(player);
    }

    public static void reset() {
        BalanceHandler.BALANCES.clear();
        PermissionHandler.OPS.clear();
    }
}
