// Stand-in for Applied Energistics 2: the kinds of storage.
package appeng.api.storage;

public enum StorageChannel {
    ITEMS, FLUIDS
}
