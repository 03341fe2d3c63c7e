/*
 * Wraps Inventory so that every markDirty call also notifies an InventoryListener. The tile can be
 * passed in directly, or taken from the listener when the listener is itself a TileEntity.
 */
package ml.luxinfine.helper.containers;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;

@Deprecated
public class ListenedInventory extends Inventory
{
	/**
	 * Notified after the superclass markDirty finishes, so it sees the already-updated state.
	 */
	private final InventoryListener listener;

	public ListenedInventory(@Nonnull InventoryListener listener, @Nullable TileEntity tile, int size, @Nonnull String invName, int invStackLimit)
	{
		super(tile, size, invName, invStackLimit);
		this.listener = listener;
	}

	public ListenedInventory(@Nonnull InventoryListener listener, int size, @Nonnull String invName, int invStackLimit)
	{
		// A listener that is a TileEntity becomes the tile too; any other listener leaves the tile
		// null.
		this(listener, listener instanceof TileEntity ? (TileEntity) listener : null, size, invName, invStackLimit);
	}

	public ListenedInventory(@Nonnull InventoryListener listener, int size, @Nonnull String invName) {
		// Stack limit defaults to 64.
		this(listener, size, invName, 64);
	}

	@Override
	public void markDirty() {
		super.markDirty();
		listener.onInventoryModified();
	}
}
