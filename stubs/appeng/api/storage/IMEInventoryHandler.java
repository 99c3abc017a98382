// Stand-in for Applied Energistics 2: an ME inventory that takes stacks in.
package appeng.api.storage;

import appeng.api.config.Actionable;

public interface IMEInventoryHandler<T> {
    T injectItems(T input, Actionable mode, Object source);

    boolean canAccept(T input);
}
