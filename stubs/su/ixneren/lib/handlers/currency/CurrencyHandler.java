// Stand-in for metalib: the server's two currencies.
package su.ixneren.lib.handlers.currency;

public class CurrencyHandler {
    private static final Currency RUB = new Currency("rub", "Рубли", "§6Рубли/n§7Покупаются на сайте сервера");
    private static final Currency GEM = new Currency("gem", "Гемы", "§bГемы/n§7Добываются в игре");
    public static Currency getRubCurrency() { return RUB; }
    public static Currency getGemCurrency() { return GEM; }

    public static Currency byId(String id) {
        return RUB.getCurrencyId().equals(id) ? RUB : GEM.getCurrencyId().equals(id) ? GEM : null;
    }
}
