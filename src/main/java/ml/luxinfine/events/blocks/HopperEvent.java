/*
 * Describes hopper activity on the server as two cancelable Forge events: ImportEvent, where an
 * IHopper takes a stack from a slot of an IInventory, and PickupEvent, where an inventory takes in
 * an EntityItem. Both keep their data in public final fields that getters mirror. Both implement
 * the shared setCooldown by checking the runtime type and forwarding the tick count to the
 * matching hopper timer.
 */
package ml.luxinfine.events.blocks;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

import ml.luxinfine._1685651623148.f;
import ml.luxinfine._1685651623148.gg;
import ml.luxinfine._1685651623148.lzn;
import ml.luxinfine._1685651623148.n;
import ml.luxinfine._1685651623148.nerb;
import ml.luxinfine._1685651623148.uzf;
import ml.luxinfine._1685651623148.y;
import ml.luxinfine._1685651623148.zcxz;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityMinecartHopper;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.IHopper;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityHopper;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/**
 * Ивенты, связанные с воронкой
 */
@Environment(TargetSide.SERVER)
public abstract class HopperEvent extends Event{

	/**
	 * Задаёт количество тиков, после которых воронка подумает перемещать предметы
	 */
	public abstract void setCooldown(int time);

	/**
	 * Ивент Всасывания предметов {@link IHopper} из {@link IInventory} в слот {@code slotID}
	 */
	@Cancelable
	@Environment(TargetSide.SERVER)
	public static final class ImportEvent extends HopperEvent {

		/**
		 * setCooldown acts on this object only when it is a TileEntityHopper or an
		 * EntityMinecartHopper.
		 */
		public final IHopper hopper;
		public final IInventory source;
		public final ItemStack transferItem;
		/**
		 * This is the slot index recorded for the transfer. toString prints it, and this class
		 * never checks its range.
		 */
		public final int slotID;

		public ImportEvent(IHopper hopper, IInventory source, ItemStack transferItem, int slotID) {
			this.hopper = hopper;
			this.source = source;
			this.transferItem = transferItem;
			this.slotID = slotID;
		}

		/**
		 * The timer is chosen by runtime type. A TileEntityHopper gets func_145896_c(ticks) and an
		 * EntityMinecartHopper gets setTransferTicker(ticks). Any other IHopper is left unchanged,
		 * with no error.
		 */
		public void setCooldown(int ticks)
		{
			if(hopper instanceof TileEntityHopper)
				((TileEntityHopper)hopper).func_145896_c(ticks);
			else if(hopper instanceof EntityMinecartHopper)
				((EntityMinecartHopper)hopper).setTransferTicker(ticks);
		}

		@Override
		public String toString() {
			// Each side is described in one of three ways. A TileEntity gives its simple class
			// name, dimension id and x, y, z. An Entity uses its own toString. Anything else gets
			// its simple class name between two constants. The stack gives its registry name, its
			// damage, then its NBT or a constant, so transferItem must be non-null.
			return String.format(zcxz._k,
					hopper instanceof TileEntity ? String.format(nerb.transient_while, hopper.getClass().getSimpleName(), ((TileEntity)hopper).getWorldObj().provider.dimensionId, ((TileEntity)hopper).xCoord, ((TileEntity)hopper).yCoord, ((TileEntity)hopper).zCoord) : hopper instanceof Entity ? hopper.toString() : lzn.g_package+hopper.getClass().getSimpleName()+n.new_native,
							source instanceof TileEntity ? String.format(nerb.transient_while, source.getClass().getSimpleName(), ((TileEntity)source).getWorldObj().provider.dimensionId, ((TileEntity)source).xCoord, ((TileEntity)source).yCoord, ((TileEntity)source).zCoord) : source instanceof Entity ? source.toString() : lzn.g_package+source.getClass().getSimpleName()+n.new_native,
									slotID,
									transferItem.getItem().delegate.name()+gg.native_y+transferItem.getItemDamage()+(transferItem.hasTagCompound() ? transferItem.getTagCompound().toString() : y.g_short));
		}

		public IHopper getHopper()
		{
			return hopper;
		}

		public IInventory getSource()
		{
			return source;
		}

		public ItemStack getTransferItem()
		{
			return transferItem;
		}

		public int getSlotID()
		{
			return slotID;
		}

	}

	/**
	 * Ивент Всасывания предметов {@link EntityItem} в {@link IInventory storage}
	 */
	@Cancelable
	@Environment(TargetSide.SERVER)
	public static final class PickupEvent extends HopperEvent {

		/**
		 * The inventory that takes in the item; setCooldown changes it only when it is one of the
		 * two hopper types.
		 */
		public final IInventory storage;
		public final EntityItem item;

		public PickupEvent(IInventory storage, EntityItem item) {
			this.storage = storage;
			this.item = item;
		}

		/**
		 * This is the same dispatch as ImportEvent.setCooldown, applied to storage, so a storage
		 * that is not a hopper is left unchanged.
		 */
		public void setCooldown(int ticks)
		{
			if(storage instanceof TileEntityHopper)
				((TileEntityHopper)storage).func_145896_c(ticks);
			else if(storage instanceof EntityMinecartHopper)
				((EntityMinecartHopper)storage).setTransferTicker(ticks);
		}

		@Override
		public String toString() {
			// Storage follows ImportEvent's three-way rule. The item joins the entity's toString
			// with its stack's registry name, damage and NBT.
			return String.format(uzf.l_finally,
					storage instanceof TileEntity ? String.format(nerb.transient_while, storage.getClass().getSimpleName(), ((TileEntity)storage).getWorldObj().provider.dimensionId, ((TileEntity)storage).xCoord, ((TileEntity)storage).yCoord, ((TileEntity)storage).zCoord) : storage instanceof Entity ? storage.toString() : lzn.g_package+storage.getClass().getSimpleName()+n.new_native,
							item.toString()+f._c+item.getEntityItem().getItem().delegate.name()+gg.native_y+item.getEntityItem().getItemDamage()+(item.getEntityItem().hasTagCompound() ? item.getEntityItem().getTagCompound().toString() : y.g_short)+n.new_native);
		}

		public IInventory getStorage()
		{
			return storage;
		}

		public EntityItem getItem()
		{
			return item;
		}

	}

}
