/*
 * Adds ISidedInventory to InventoryHolder and leaves its side-access methods to implementers.
 */
package ml.luxinfine.helper.tiles;

import net.minecraft.inventory.ISidedInventory;

public interface SidedInventoryHolder extends InventoryHolder, ISidedInventory {
	


}
