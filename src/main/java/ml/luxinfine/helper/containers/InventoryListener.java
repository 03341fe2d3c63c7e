/*
 * Single-method callback that ListenedInventory invokes each time its markDirty runs.
 */
package ml.luxinfine.helper.containers;

@Deprecated
public interface InventoryListener {
    void onInventoryModified();
}
