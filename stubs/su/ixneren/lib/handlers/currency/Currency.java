// Stand-in for metalib: an in-game currency.
package su.ixneren.lib.handlers.currency;

import su.ixneren.lib.api.gui.MetaAsset;

public class Currency {
    private final String id, name, description;

    public Currency(String id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public String getCurrencyId() { return id; }
    public String getCurrencyName() { return name; }
    public String getDescription() { return description; }
    public MetaAsset getIcon() { return MetaAsset.of("metalib", "textures/currency/" + id + ".png"); }
}
