// Stand-in for metalib (billing): balances; nobody has any unless a test sets one.
package su.ixneren.lib.handlers.injection;

import java.util.HashMap;
import java.util.Map;
import su.ixneren.lib.handlers.currency.Currency;

public class BalanceHandler {
    static final Map<String, Double> BALANCES = new HashMap<>();

    public static double getBalance(String player, Currency currency) {
        Double v = BALANCES.get(player + ":" + currency.getCurrencyId());
        return v == null ? 0 : v;
    }

    public static void withdraw(String player, double amount, Currency currency) {
        BALANCES.put(player + ":" + currency.getCurrencyId(), getBalance(player, currency) - amount);
    }
}
