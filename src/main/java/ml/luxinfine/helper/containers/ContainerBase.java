/*
 * Base container that ties a tile entity to a GUI, keeps registered int and double values in step
 * between server and client, and handles item clicks and shift-clicks itself. Values are
 * registered in order through addToSync or addDoubleToSync, and a value's position in its supplier
 * list is the id sent in each ContainerActionMessage. updateSyncedInt and updateSyncedDouble use
 * that same id to pick the matching consumer. addCraftingToCrafters sends every value to a new
 * listener, and detectAndSendChanges later resends only values that differ from lastIntValues or
 * lastDoubleValues. Shift-clicks go from slotClick to transferStackInSlot, which orders target
 * slots with sortSlots and fills them with transferStackToSlots.
 */
package ml.luxinfine.helper.containers;

import gnu.trove.map.hash.TIntDoubleHashMap;
import gnu.trove.map.hash.TIntIntHashMap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.DoubleConsumer;
import java.util.function.DoubleSupplier;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ml.luxinfine._1685651623148.ContainerActionMessage;
import ml.luxinfine.helper.LuxinfineHelper;
import ml.luxinfine.helper.tiles.InventoryHolder;
import ml.luxinfine.helper.utils.ItemUtils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeHooks;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.Functions;
import team.luxinfine.mcsplitter.api.Invoke;
import team.luxinfine.mcsplitter.api.TargetSide;

/**
 * T is the tile the GUI belongs to; when it also implements IInventory, the open and close calls
 * and the use check are handed to it.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class ContainerBase<T extends TileEntity> extends Container {
	
	public final T tile;
	// Keyed by position in intSuppliers. It holds the last value sent, and one map serves all
	// listeners.
	public final TIntIntHashMap lastIntValues = new TIntIntHashMap(5);
	public final ArrayList<IntSupplier> intSuppliers = new ArrayList<>(5);
	public final ArrayList<IntConsumer> intConsumers = new ArrayList<>(5);
	public final TIntDoubleHashMap lastDoubleValues = new TIntDoubleHashMap(0);
	public final ArrayList<DoubleSupplier> doubleSuppliers = new ArrayList<>(0);
	public final ArrayList<DoubleConsumer> doubleConsumers = new ArrayList<>(0);

	// openInventory here is paired with closeInventory in onContainerClosed, so each container
	// opened on an IInventory tile closes it once.
	public ContainerBase(T tile){
		this.tile = tile;
		if(tile instanceof IInventory) ((IInventory) tile).openInventory();
	}

	public T getTileEntity(){
		return tile;
	}

	// Lays out the 27 main slots, inventory indices 9 to 35, in three rows of 18-pixel cells, and
	// then the 9 hotbar slots, indices 0 to 8, 58 pixels below y. For example, row 1, column 2 is
	// index 2 + 9 + 9 = 20, drawn at x + 36, y + 18.
	protected void addPlayerSlots(EntityPlayer player, int x, int y){
		int row;
		for(row = 0; row < 3; ++row)
			for(int col = 0; col < 9; ++col)
				addSlotToContainer(new Slot(player.inventory, col + row * 9 + 9, x + col * 18, y + row * 18));
		for(row = 0; row < 9; ++row)
			addSlotToContainer(new Slot(player.inventory, row, x + row * 18, y + 58));
	}
	
	@Deprecated
	protected void addSyncData(Supplier<Integer> src, Consumer<Integer> handler){
		// Adapts boxed Integer functions to the primitive lists, so the id is still the list
		// position, shared with addToSync registrations.
		Invoke.invoke(
				(Functions.BooleanSupplier) () -> this.intSuppliers.add(src::get),
				(Functions.BooleanSupplier) () -> this.intConsumers.add(handler::accept)
		);
	}

	protected void addDoubleToSync(DoubleSupplier src, DoubleConsumer handler){
		// The supplier and the consumer are handed to Invoke.invoke as separate lambdas. The id of
		// this value is its index in doubleSuppliers and doubleConsumers, so registrations must
		// happen in the same order wherever the container is built.
		Invoke.invoke(
				(Functions.BooleanSupplier) () -> this.doubleSuppliers.add(src),
				(Functions.BooleanSupplier) () -> this.doubleConsumers.add(handler)
		);
	}

	protected void addToSync(IntSupplier src, IntConsumer handler){
		Invoke.invoke(
				(Functions.BooleanSupplier) () -> this.intSuppliers.add(src),
				(Functions.BooleanSupplier) () -> this.intConsumers.add(handler)
		);
	}

	@Override
	@Environment(TargetSide.SERVER)
	public void addCraftingToCrafters(ICrafting user){
		// The player gets the full current value of every registered supplier, not just changed
		// ones, because lastIntValues only tracks what was already sent to earlier listeners.
		super.addCraftingToCrafters(user);
		if(user instanceof EntityPlayerMP){
			for(int i = 0; i < intSuppliers.size(); ++i)
				LuxinfineHelper.network.sendTo(new ContainerActionMessage(i, intSuppliers.get(i).getAsInt()), (EntityPlayerMP) user);
			for(int i = 0; i < doubleSuppliers.size(); ++i)
				LuxinfineHelper.network.sendTo(new ContainerActionMessage(i, doubleSuppliers.get(i).getAsDouble()), (EntityPlayerMP) user);
		}
	}

	@Override
	public void onContainerClosed(EntityPlayer player){
		super.onContainerClosed(player);
		// Balances the openInventory call made in the constructor.
		if(tile instanceof IInventory) ((IInventory) tile).closeInventory();
	}

	@Override
	@Environment(TargetSide.SERVER)
	public void detectAndSendChanges(){
		super.detectAndSendChanges();
		for(int i = 0; i < intSuppliers.size(); ++i){
			int value = intSuppliers.get(i).getAsInt();
			// A missing key means the value was never sent, so the first call always broadcasts
			// each value. After that, a value is sent only when it changes.
			if(!lastIntValues.containsKey(i) || lastIntValues.get(i) != value){
				lastIntValues.put(i, value);
				// Each change goes to every EntityPlayerMP listener. Non-player crafters are
				// skipped.
				for(Object o : crafters) if(o instanceof EntityPlayerMP) LuxinfineHelper.network.sendTo(new ContainerActionMessage(i, value), (EntityPlayerMP) o);
			}
		}
		for(int i = 0; i < doubleSuppliers.size(); ++i){
			double value = doubleSuppliers.get(i).getAsDouble();
			// Doubles are compared with !=, so any change in value causes a send.
			if(!lastDoubleValues.containsKey(i) || lastDoubleValues.get(i) != value){
				lastDoubleValues.put(i, value);
				for(Object o : crafters) if(o instanceof EntityPlayerMP) LuxinfineHelper.network.sendTo(new ContainerActionMessage(i, value), (EntityPlayerMP) o);
			}
		}
	}

	@Environment(TargetSide.CLIENT)
	public final void updateSyncedInt(int id, int value){
		// Ids outside the registered range are ignored rather than throwing, as are slots whose
		// consumer is null.
		if(id < 0 || id >= intConsumers.size()) return;
		IntConsumer consumer = intConsumers.get(id);
		if(consumer != null) consumer.accept(value);
	}

	@Environment(TargetSide.CLIENT)
	public final void updateSyncedDouble(int id, double value){
		if(id < 0 || id >= doubleConsumers.size()) return;
		DoubleConsumer consumer = doubleConsumers.get(id);
		if(consumer != null) consumer.accept(value);
	}

	@Override
	public boolean canInteractWith(EntityPlayer player){
		// Without IInventory, the player must be alive, in the same world, within a squared
		// distance of 64 (8 blocks) of the tile's block coordinates, and the world must still hold
		// this exact tile at that position.
		return tile instanceof IInventory ? ((IInventory) tile).isUseableByPlayer(player) : (player.isEntityAlive() && player.worldObj == tile.getWorldObj() && !tile.isInvalid() && player.getDistanceSq(tile.xCoord, tile.yCoord, tile.zCoord) <= 64D && tile.getWorldObj().getTileEntity(tile.xCoord, tile.yCoord, tile.zCoord) == tile);
	}
	
	@Override
	@Environment(TargetSide.SERVER)
    public ItemStack slotClick(int id, int dragType, int clickType, EntityPlayer player){
        ItemStack itemstack = null;
        InventoryPlayer inventoryplayer = player.inventory;
        Slot slot;
        int delta;
        // clickType 5 runs a staged drag kept in field_94536_g. Stage 0 checks dragType with
        // func_94528_d, stage 1 collects slots into field_94537_h, and stage 2 spreads the cursor
        // over them. Any change of stage other than 1 to 2, or an empty cursor, ends in
        // func_94533_d.
        if(clickType == 5){
            int oldDragMode = this.field_94536_g;
            this.field_94536_g = this.func_94532_c(dragType);

            if((oldDragMode != 1 || this.field_94536_g != 2) && oldDragMode != this.field_94536_g)
                this.func_94533_d();
            else if(inventoryplayer.getItemStack() == null)
                this.func_94533_d();
            else if(this.field_94536_g == 0){
                this.field_94535_f = this.func_94529_b(dragType);
                if(this.func_94528_d(this.field_94535_f)){
                    this.field_94536_g = 1;
                    this.field_94537_h.clear();
                }
                else
                    this.func_94533_d();
            }
            else if(this.field_94536_g == 1){
                // A slot joins the drag only while the cursor holds more items than slots already
                // collected, so each slot can get at least one.
                slot = id >= 0 && id < this.inventorySlots.size() ? (Slot)this.inventorySlots.get(id) : null;

                if(slot != null && this.func_94527_a(slot, (inventoryplayer.getItemStack()), true)
                        && slot.isItemValid(inventoryplayer.getItemStack())
                        && inventoryplayer.getItemStack().stackSize > this.field_94537_h.size()
                        && this.canDragIntoSlot(slot))
                    this.field_94537_h.add(slot);
            }
            else if(this.field_94536_g == 2){
                if(!this.field_94537_h.isEmpty()) {
                    ItemStack copyOfCursor = inventoryplayer.getItemStack().copy();
                    // delta counts the items left on the cursor. It starts at the full cursor size
                    // and drops by what each slot gains.
                    delta = inventoryplayer.getItemStack().stackSize;
                    
                    Iterator<Slot> iterator = this.field_94537_h.iterator();
                    while (iterator.hasNext()) {
                        Slot dragSlot = iterator.next();

                        if (dragSlot != null && this.func_94527_a(dragSlot, (inventoryplayer.getItemStack()), true)
                                && dragSlot.isItemValid(inventoryplayer.getItemStack())
                                && inventoryplayer.getItemStack().stackSize >= this.field_94537_h.size()
                                && this.canDragIntoSlot(dragSlot)) {
                            // Each slot gets its own copy of the original cursor stack, so one
                            // slot's count never affects the next one's.
                            ItemStack copyOfCursor2 = copyOfCursor.copy();
                            
                            int existingSize = dragSlot.getHasStack() ? dragSlot.getStack().stackSize : 0;
                            this.func_94525_a(this.field_94537_h, this.field_94535_f, copyOfCursor2, existingSize);

                            // Whatever count func_94525_a sets is capped first by the item's max
                            // stack size and then by the slot limit. For example, 70 becomes 64,
                            // and with a slot limit of 16 it becomes 16.
                            if (copyOfCursor2.stackSize > copyOfCursor2.getMaxStackSize()) {
                                copyOfCursor2.stackSize = copyOfCursor2.getMaxStackSize();
                            }

                            if (copyOfCursor2.stackSize > dragSlot.getSlotStackLimit()) {
                                copyOfCursor2.stackSize = dragSlot.getSlotStackLimit();
                            }

                            // Only the items added count against the cursor. With 10 already in
                            // the slot and a result of 16, the cursor loses 6.
                            delta -= copyOfCursor2.stackSize - existingSize;
                            dragSlot.putStack(copyOfCursor2);
                        }
                    }

                    copyOfCursor.stackSize = delta;
                    // A cursor emptied by the drag is cleared rather than left as a zero-size
                    // stack.
                    if (copyOfCursor.stackSize <= 0) {
                        copyOfCursor = null;
                    }

                    inventoryplayer.setItemStack(copyOfCursor);
                }

                this.func_94533_d();
            }
            else
                this.func_94533_d();
        }
        else if(this.field_94536_g != 0)
            this.func_94533_d();
        else if((clickType == 0 || clickType == 1) && (dragType == 0 || dragType == 1)){ // pickup
            // Id -999 is a click outside the slots. A left click throws the whole cursor stack,
            // and a right click throws one item, clearing the cursor if that was the last.
            if(id == -999){
                if(inventoryplayer.getItemStack() != null){
                    if(dragType == 0){ // left
                        ForgeHooks.onPlayerTossEvent(player, inventoryplayer.getItemStack(), true);
                        inventoryplayer.setItemStack(null);
                    }
                    if(dragType == 1){ // right
                        ForgeHooks.onPlayerTossEvent(player, inventoryplayer.getItemStack().splitStack(1), true);
                        if (inventoryplayer.getItemStack().stackSize == 0) {
                            inventoryplayer.setItemStack(null);
                        }
                    }
                }
            }
            else if(clickType == 1){

                if(id < 0 || id >= this.inventorySlots.size())
                    return null;

                slot = (Slot)this.inventorySlots.get(id);

	            if(slot != null && slot.canTakeStack(player)){
	                // transferStackInSlot returns a copy of what the slot held, or null when
	                // nothing moved. If the slot still holds the same item, retrySlotClick is used
	                // to move more of it.
	                ItemStack itemstack1 = this.transferStackInSlot(player, id);

	                if(itemstack1 != null){
	                    Item item = itemstack1.getItem();
	                    itemstack = itemstack1.copy();

	                    if(slot.getStack() != null && slot.getStack().getItem() == item)
	                        this.retrySlotClick(id, dragType, true, player);
	                }
	            }
            }
            else{
                // Out-of-range ids return null with no change to any stack.
                if(id < 0 || id >= this.inventorySlots.size())
                    return null;

                slot = (Slot)this.inventorySlots.get(id);

                int quantity;

                if(slot != null){
                    ItemStack slotStack = slot.getStack();
                    ItemStack playerStack = inventoryplayer.getItemStack();

                    if(slotStack != null)
                        itemstack = slotStack.copy();

                    if(slotStack == null){

	                    if(playerStack != null && slot.isItemValid(playerStack)){

	                        // Placing into an empty slot: a left click puts down the whole cursor
	                        // and a right click puts down one, capped by the slot limit.
	                        quantity = dragType == 0 ? playerStack.stackSize : 1;

	                        if(quantity > slot.getSlotStackLimit())
	                            quantity = slot.getSlotStackLimit();

	                        if(playerStack.stackSize >= quantity)
	                            slot.putStack(playerStack.splitStack(quantity));

	                        if(playerStack.stackSize == 0)
	                            inventoryplayer.setItemStack(null);
	                    }
                    }
                    else if(slot.canTakeStack(player)){

                    	// pick up from the slot with an empty cursor
	                    if(playerStack == null){

	                        // A right click takes half, rounded up. For example, 7 in the slot
	                        // puts 4 on the cursor and leaves 3.
	                        quantity = dragType == 0 ? slotStack.stackSize : (slotStack.stackSize + 1) / 2;
	                        ItemStack pickedUpStackCopy = slot.decrStackSize(quantity);
	                        inventoryplayer.setItemStack(pickedUpStackCopy);

	                        if (slotStack.stackSize == 0)
	                        	slot.putStack(null);

	                        slot.onPickupFromSlot(player, inventoryplayer.getItemStack());

	                    }
	                    // merge or swap
	                    else if(slot.isItemValid(playerStack)){

	                        // Same item, damage and NBT merge into the slot. The amount is capped
	                        // by the slot's free room and by the item's free room. For example,
	                        // with a left click, 60 in the slot, a limit of 64 and 10 on the
	                        // cursor, 4 move and the cursor keeps 6.
	                        if(slotStack.getItem() == playerStack.getItem() && slotStack.getItemDamage() == playerStack.getItemDamage() && ItemStack.areItemStackTagsEqual(slotStack, playerStack)){

	                            quantity = dragType == 0 ? playerStack.stackSize : 1;

	                            if(quantity > slot.getSlotStackLimit() - slotStack.stackSize)
	                            	quantity = slot.getSlotStackLimit() - slotStack.stackSize;

	                            if(quantity > playerStack.getMaxStackSize() - slotStack.stackSize)
	                            	quantity = playerStack.getMaxStackSize() - slotStack.stackSize;

	                            playerStack.splitStack(quantity);

	                            if(playerStack.stackSize == 0)
	                                inventoryplayer.setItemStack(null);

	                            slotStack.stackSize += quantity;
	                            // slotStack is grown in place rather than through putStack, so an
	                            // InventoryHolder is told of the change here.
	                            if(slot.inventory instanceof InventoryHolder) ((InventoryHolder) slot.inventory).onInventoryModified(InventoryHolder.ModificationType.CONTAINER_SLOT_CHANGED, slot.getSlotIndex());
	                        }
	                        else if(playerStack.stackSize <=slot.getSlotStackLimit()){
	                        	
	                        	// Different items swap, but only when the whole cursor stack fits
	                        	// within the slot limit.
	                        	slot.putStack(playerStack);
	                        	inventoryplayer.setItemStack(slotStack);
	                        }
	                    }
	                    
	                    else if(slotStack.getItem() == playerStack.getItem() && playerStack.getMaxStackSize() > 1 && (!slotStack.getHasSubtypes() || slotStack.getItemDamage() == playerStack.getItemDamage()) && ItemStack.areItemStackTagsEqual(slotStack, playerStack)){

	                    	quantity = slotStack.stackSize;
	                        if(quantity > 0 && quantity + playerStack.stackSize <= playerStack.getMaxStackSize()){

	                            playerStack.stackSize += quantity;
	                            ItemStack stack = slot.decrStackSize(quantity);

	                            if (stack.stackSize == 0)
	                            	slot.putStack(null);

	                            slot.onPickupFromSlot(player, inventoryplayer.getItemStack());

	                        }
	                    }
                    }

	                // Runs after every branch for a non-null slot, even when nothing moved.
	                slot.onSlotChanged();
                }
            }
        }
        else if(clickType == 2 && dragType >= 0 && dragType < 9){ // hotbar swap

            if(id < 0 || id >= this.inventorySlots.size())
                return null;

            slot = (Slot) this.inventorySlots.get(id);
            if(!slot.canTakeStack(player))
                return null;

            ItemStack st1 = inventoryplayer.getStackInSlot(dragType);
            // A direct swap is allowed when the hotbar slot is empty, or when the clicked slot is
            // in the player inventory and accepts the hotbar item. Otherwise it needs a free
            // inventory slot, j, to put the hotbar item in.
            boolean canSwap = st1 == null || slot.inventory == inventoryplayer && slot.isItemValid(st1);
            int j = -1;

            if(!canSwap){
                j = inventoryplayer.getFirstEmptyStack();
                canSwap |= j > -1;
            }

            if(slot.getHasStack() && canSwap){

                ItemStack refItemStack = slot.getStack();
                // The hotbar slot is overwritten with a copy of the clicked stack first. From here
                // on, the old hotbar item survives only in st1.
                inventoryplayer.setInventorySlotContents(dragType, refItemStack.copy());

                // When the hotbar item cannot go into the clicked slot, canSwap came from the free
                // slot j. The item is moved into the inventory and the clicked slot is emptied.
                if((slot.inventory != inventoryplayer || !slot.isItemValid(st1)) && st1 != null){

                    if(j > -1){

                        inventoryplayer.addItemStackToInventory(st1);
                        slot.decrStackSize(refItemStack.stackSize);
                        slot.putStack(null);
                        slot.onPickupFromSlot(player, refItemStack);
                    }

                }
                else{

                    // Direct swap: the clicked slot is emptied, then given the hotbar stack, which
                    // may be null.
                    slot.decrStackSize(refItemStack.stackSize);
                    slot.putStack(st1);
                    slot.onPickupFromSlot(player, refItemStack);
                }
            }
            else if(!slot.getHasStack() && st1 != null && slot.isItemValid(st1)){

                inventoryplayer.setInventorySlotContents(dragType, null);
                slot.putStack(st1);
            }
        }
        else if(clickType == 3 && player.capabilities.isCreativeMode && inventoryplayer.getItemStack() == null && id >= 0 && id < this.inventorySlots.size()){

            slot = (Slot)this.inventorySlots.get(id);

            if(slot != null && slot.getHasStack()){
                ItemStack stack = slot.getStack().copy();
                stack.stackSize = stack.getMaxStackSize();
                inventoryplayer.setItemStack(stack);
            }
        }
        else if(clickType == 4 && inventoryplayer.getItemStack() == null && id >= 0 && id < this.inventorySlots.size()){

            slot = (Slot)this.inventorySlots.get(id);

            if(slot != null && slot.getHasStack() && slot.canTakeStack(player)){
                // dragType 0 throws one item from the slot; any other value throws the whole
                // stack.
                ItemStack dropStack = slot.decrStackSize(dragType == 0 ? 1 : slot.getStack().stackSize);
                slot.onPickupFromSlot(player, dropStack);
                ForgeHooks.onPlayerTossEvent(player, dropStack, true);
            }
        }
        else if(clickType == 6 && id >= 0 && id < this.inventorySlots.size()){

            slot = (Slot)this.inventorySlots.get(id);
            ItemStack playerStack = inventoryplayer.getItemStack();

            // Collects matching items onto the cursor when the clicked slot has nothing takeable.
            // dragType 0 scans from the first slot forward; any other value scans from the last
            // slot backward.
            if(playerStack != null && (slot == null || !slot.getHasStack() || !slot.canTakeStack(player))){
                int k1 = dragType == 0 ? 0 : this.inventorySlots.size() - 1;
                int j2 = dragType == 0 ? 1 : -1;

                for(int slotStage = 0; slotStage < 2; ++slotStage){

                    // The loop stops as soon as the cursor is full.
                    for(int k2 = k1; k2 >= 0 && k2 < this.inventorySlots.size() && playerStack.stackSize < playerStack.getMaxStackSize(); k2 += j2){

                        Slot nextSlot = (Slot)this.inventorySlots.get(k2);

                        // Pass 0 skips full stacks and pass 1 takes from them too. For example,
                        // with 10 on the cursor, a full 64 and a 20 elsewhere, pass 0 takes the
                        // 20, giving 30, and pass 1 takes 34 from the 64.
                        if(nextSlot.getHasStack() && this.func_94527_a(nextSlot, playerStack, true) && nextSlot.canTakeStack(player) && this.func_94530_a(playerStack, nextSlot) && (slotStage != 0 || nextSlot.getStack().stackSize != nextSlot.getStack().getMaxStackSize())){

                            int l = Math.min(playerStack.getMaxStackSize() - playerStack.stackSize, nextSlot.getStack().stackSize);
                            ItemStack taken = nextSlot.decrStackSize(l);
                            playerStack.stackSize += l;

                            if(taken.stackSize <= 0)
                                nextSlot.putStack(null);

                            nextSlot.onPickupFromSlot(player, taken);
                        }
                    }
                }
            }

            // Pushes the collected changes right away.
            this.detectAndSendChanges();
        }

        return itemstack;
    }

    public ItemStack transferStackInSlot(EntityPlayer player, int id){
        // st1 is the slot's own stack, and transferStackToSlots lowers its stackSize in place.
        // After the transfer, the slot is emptied or marked changed according to what is left.
        return (ItemStack) Invoke.invokeServer((Functions.ObjectSupplier) () -> {
	    	if(id >= 0 && id < inventorySlots.size()){
	
	            Slot slot = this.getSlot(id);
	            ItemStack st1 = slot.getStack();
	
	            if(st1 == null)
	                return null;
	
	            ItemStack copyedSlotStack = st1.copy();
	            int inSize = st1.stackSize;
	            ItemStack remaining;
	
	            // Stacks from the player inventory go into the container's other slots. Those are
	            // ordered by slot index, with slots already holding an equal item first.
	            if(slot.inventory == player.inventory)
	                remaining = transferStackToSlots(st1,
	                        sortSlots(((List<Slot>) inventorySlots).stream()
	                                .filter(s -> s.inventory != player.inventory)
	                                .sorted(Comparator.comparingInt(Slot::getSlotIndex)).toArray(Slot[]::new),
	                                st1)
	                );
	            else{
	            	
	            	// Container stacks go to the main inventory, indices 9 and up, first. Only
	            	// what is left is tried on the hotbar, indices 0 to 8.
	            	remaining = transferStackToSlots(
	            			st1, 
	            			sortSlots(
	            					((List<Slot>) inventorySlots).stream()
				            		.filter(s -> s.inventory == player.inventory && s.getSlotIndex() >= 9 && s.getSlotIndex() < player.inventory.mainInventory.length)
				            		.sorted(Comparator.comparingInt(Slot::getSlotIndex)).toArray(Slot[]::new),
				            		st1
	            			)
	            	);
	            	
	            	if(remaining != null) remaining = transferStackToSlots(
	            			remaining, 
	            					sortSlots(
	            							((List<Slot>) inventorySlots).stream()
				    	            		.filter(s -> s.inventory == player.inventory && s.getSlotIndex() >= 0 && s.getSlotIndex() < 9)
				    	            		.sorted(Comparator.comparingInt(Slot::getSlotIndex)).toArray(Slot[]::new),
				    	            		st1
				            		)
	            	);
	            		
	            }
	
	            if(st1.stackSize <= 0)
	                slot.putStack(null);
	            else
	                slot.onSlotChanged();
	
	            // No item moved at all, so null is returned. slotClick then skips the repeat, and
	            // onPickupFromSlot is not called.
	            if(remaining != null && remaining.stackSize == inSize)
	                return null;
	
	            slot.onPickupFromSlot(player, st1);
	            return copyedSlotStack;
	        }
	
	        return null;
    	});
    }

    /**
     * Sorts the slots so that the ones holding an item equal to the given stack come first.
     */
    @Environment(TargetSide.SERVER)
	protected Slot[] sortSlots(Slot[] slots, ItemStack stack){
			
		// Two passes keep the given order inside each group: first the slots whose stack equals
		// the given one, then all the others.
		Slot[] sorted = new Slot[slots.length];

		int sortedIdx = 0;
			
		for(Slot slot : slots)
			if(ItemUtils.isItemEqual(slot.getStack(), stack)) sorted[sortedIdx++] = slot;
				
		for(Slot slot : slots)
			if(!ItemUtils.isItemEqual(slot.getStack(), stack)) sorted[sortedIdx++] = slot;
		return sorted;
		
	}
	
    /**
     * Transfers given stack into given ordered slots
     * @param slots, must be ordered !!!
     * @return remaining stack, null if no remaining
     */
    @Nullable
    @Environment(TargetSide.SERVER)
    protected ItemStack transferStackToSlots(@Nonnull ItemStack stack, Slot... slots){

    	for(Slot slot : slots){

            ItemStack inSlot = slot.getStack();
            
            // A slot is skipped when it refuses the item, holds a different item, or has no room
            // under the smaller of its limit and the item's max stack size.
            if(!slot.isItemValid(stack) 
    				|| inSlot != null && !ItemUtils.isItemEqual(inSlot, stack, true, true)
    				|| Math.min(slot.getSlotStackLimit(), stack.getMaxStackSize()) - (inSlot == null ? 0 : inSlot.stackSize) <= 0)
    			continue;
            
            // Moves as many as fit. For example, 40 items with max 64 into a slot holding 50: 14
            // move and 26 remain for the next slot.
            int size = Math.min(Math.min(slot.getSlotStackLimit(), stack.getMaxStackSize()) - (inSlot == null ? 0 : inSlot.stackSize), stack.stackSize);
            // size can only be zero or less once stack.stackSize has reached zero, so nothing is
            // left to report.
            if(size <= 0) return null;

            stack.stackSize -= size;
            // An empty slot gets a new copy of size items. A filled slot's existing stack is
            // adjusted through decrStackSize with the negated amount.
            if(inSlot == null){
            	ItemStack stack2 = stack.copy();
            	stack2.stackSize = size;
                slot.putStack(stack2);
            }else slot.decrStackSize(-size);

        }

        // Returns null when everything was placed; otherwise returns the same stack object,
        // reduced to what did not fit.
        if(stack.stackSize <= 0) return null;

        return stack;
    }
	
}
