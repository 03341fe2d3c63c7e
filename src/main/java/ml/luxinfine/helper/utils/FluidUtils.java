/*
 * Moves fluid between item containers, tile fluid handlers and inventories. Each container
 * operation branches on whether the item implements IFluidContainerItem or is a container known to
 * FluidContainerRegistry. drainFluidFromItem and fillFluidToItem work on copies of the input stack
 * and report the outcome in a DrainResult or FillResult. fillTileFromItem, fillHandlerFromHeld and
 * drainTileToItem first size the transfer with a simulated fill or drain, check that the resulting
 * container fits in its destination, and only then commit both the fluid and the stacks.
 */
package ml.luxinfine.helper.utils;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ml.luxinfine._1685651623148.y;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidContainerItem;
import net.minecraftforge.fluids.IFluidHandler;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

public class FluidUtils
{
    public static String getFluidName(@Nullable Fluid fluid)
    {
        // A null fluid gives the text from y.g_short; otherwise the fluid's block name is
        // preferred over the fluid's own localized name.
        return fluid == null ? y.g_short : (fluid.getBlock() != null ? fluid.getBlock().getLocalizedName() : fluid.getLocalizedName());
    }
    
    /**
     * Reports only real contents: a null stack, a null FluidStack, a non-positive amount or a null
     * fluid all give an empty Optional, so an empty container reads as empty.
     */
    public static Optional<FluidStack> getFluidFromItem(@Nullable ItemStack item)
    {
        if(item == null)
            return Optional.empty();
        
        Item it = item.getItem();
        if(it instanceof IFluidContainerItem)
        {
            IFluidContainerItem ciItem = (IFluidContainerItem) it;
            FluidStack ret = ciItem.getFluid(item);
            return ret == null || ret.amount <= 0 || ret.getFluid() == null ? Optional.empty() : Optional.of(ret);
        }
        else
        {
            FluidStack ret = FluidContainerRegistry.getFluidForFilledItem(item);
            return ret == null || ret.amount <= 0 || ret.getFluid() == null ? Optional.empty() : Optional.of(ret);
        }
    }
    
    /**
     * A null stack has capacity 0; other stacks are asked through whichever of the two container
     * systems they use.
     */
    public static int getContainerCapacity(@Nullable ItemStack container)
    {
        if(container == null)
            return 0;
        
        Item t = container.getItem();
        if(t instanceof IFluidContainerItem)
        {
            return ((IFluidContainerItem) t).getCapacity(container);
        }
        else
            return FluidContainerRegistry.getContainerCapacity(container);
    }
    
    public static boolean isFluidContainer(@Nullable ItemStack stack)
    {
        return stack != null && (stack.getItem() instanceof IFluidContainerItem || FluidContainerRegistry.isContainer(stack));
    }
    
    @Environment(TargetSide.SERVER)
    public static DrainResult drainFluidFromItem(@Nullable ItemStack container, @Nullable Fluid fluidType, int requestAmount)
    {
        if(container == null)
            return new DrainResult(null, null, null);
        // All changes below happen on this copy, so the caller's stack is left as it was; a fluid
        // mismatch or nothing to drain returns the copy with no drained fluid.
        DrainResult result = new DrainResult(container.copy(), null, null);
        
        Item containerItemType = result.filledContainer.getItem();
        if(containerItemType instanceof IFluidContainerItem)
        {
            IFluidContainerItem containerItem = (IFluidContainerItem) containerItemType;
            
            FluidStack fluidInContainer = containerItem.getFluid(result.filledContainer);
            if(fluidInContainer == null || (fluidType != null && !fluidInContainer.getFluid().equals(fluidType)))
                return result;
            
            // A single item is drained in place; if it ends up empty, it moves from
            // filledContainer to emptyContainer, and a partly drained item stays in
            // filledContainer.
            if(result.filledContainer.stackSize == 1)
            {
                result.drainedFluid = containerItem.drain(result.filledContainer, requestAmount, true);
                FluidStack remaining = containerItem.getFluid(result.filledContainer);
                if(remaining == null || remaining.amount <= 0)
                {
                    result.emptyContainer = result.filledContainer;
                    result.filledContainer = null;
                    return result;
                }
            }
            else
            {
                // From a stack, one item is split off and drained. Example: three cells of 1000 mB
                // each and a request of 400 leave 600 mB in the single cell, so an unchanged copy
                // is returned. A request of 1000 gives a filled stack of 2 and one empty cell.
                ItemStack single = result.filledContainer.copy();
                single.stackSize = 1;
                
                result.drainedFluid = containerItem.drain(single, requestAmount, true);
                // A partly drained item cannot go back into the stack of full ones, so the
                // operation is undone by returning a fresh copy with nothing drained.
                if(getFluidFromItem(single).isPresent())
                    return new DrainResult(container.copy(), null, null);
                result.filledContainer.stackSize--;
                result.emptyContainer = single;
            }
        }
        else
        {
            FluidStack fluidInItem = FluidContainerRegistry.getFluidForFilledItem(result.filledContainer);
            // Registry containers are all-or-nothing: a 1000 mB container with a request of 999 is
            // left untouched.
            if(fluidInItem == null || fluidInItem.amount > requestAmount || (fluidType != null && !fluidInItem.getFluid().equals(fluidType)))
                return result;
            
            result.emptyContainer = FluidContainerRegistry.drainFluidContainer(result.filledContainer);
            // This can bring the stack to size 0, which getFilledContainer then reports as null.
            result.filledContainer.stackSize--;
            result.drainedFluid = fluidInItem;
        }
        return result;
    }
    
    @Environment(TargetSide.SERVER)
    public static void fillTileFromItem(@Nonnull IFluidHandler fluidHandler, @Nonnull IInventory inputInv, int inputSlot, @Nonnull IInventory outputInv, int outputSlot)
    {
        ItemStack inputStack = inputInv.getStackInSlot(inputSlot);
        ItemStack outputStack = outputInv.getStackInSlot(outputSlot);
        getFluidFromItem(inputStack).ifPresent(fluid ->
        {
            // The handler's simulated fill sets how much is drained from the item, so the item
            // never gives up more than the tile accepts.
            if(fluidHandler.canFill(ForgeDirection.UNKNOWN, fluid.getFluid()))
            {
                DrainResult drainResult = FluidUtils.drainFluidFromItem(inputStack, fluid.getFluid(), fluidHandler.fill(ForgeDirection.UNKNOWN, fluid, false));
                drainResult.getDrainedFluid().ifPresent(fluidDrained ->
                {    
                    ItemStack emptyContainer = drainResult.getEmptyContainer();
                    // Before anything is committed, the empty container must go into an empty
                    // output slot, or merge into an equal stack that has room for it. Returning
                    // from the lambda otherwise leaves the inventories and the tile unchanged.
                    if(emptyContainer != null)
                    {
                        if(outputStack == null)
                            outputInv.setInventorySlotContents(outputSlot, emptyContainer);
                        else
                        {
                            if(!ItemUtils.isItemEqual(emptyContainer, outputStack, true, true))
                                return;
                            if(outputStack.stackSize + emptyContainer.stackSize > outputStack.getMaxStackSize())
                                return;
                            outputStack.stackSize += emptyContainer.stackSize;
                        }
                    }

                    // A fully used input stack reads as null here, which clears the slot.
                    inputInv.setInventorySlotContents(inputSlot, drainResult.getFilledContainer());
                    fluidHandler.fill(ForgeDirection.UNKNOWN, fluidDrained, true);
                });
            }
        });
    }
    
    /**
     * Drains fluid from player's held item and fills it to other fluid handler
     * @param player player with target item
     * @param fluidReceiver handler receiving the fluid
     * @param fillSide filling side
     * @return amount of actually filled fluid
     */
    @Environment(TargetSide.SERVER)
    public static int fillHandlerFromHeld(@Nonnull EntityPlayer player, @Nonnull IFluidHandler fluidReceiver, ForgeDirection fillSide)
    {
        FluidStack heldFluid = getFluidFromItem(player.getHeldItem()).orElse(null);
        if(heldFluid != null && fluidReceiver.canFill(fillSide, heldFluid.getFluid()))
        {
            // The fill is simulated with a copy so the receiver never holds the stack that is
            // drained afterwards.
            int filledAmount = fluidReceiver.fill(fillSide, heldFluid.copy(), false);
            DrainResult result = drainFluidFromItem(player.getHeldItem(), heldFluid.getFluid(), filledAmount);
            
            if(result.drainedFluid == null)
                return 0;
            
            int amount = result.drainedFluid.amount;
            if(amount <= 0)
                return 0;

            // Checks on a throwaway copy of the player's inventory, with the held slot already
            // replaced, that the emptied container will fit; if it does not, nothing is changed
            // and 0 is returned.
            if(result.emptyContainer != null)
            {
                InventoryPlayer inv = new InventoryPlayer(player);
                inv.copyInventory(player.inventory);
                inv.mainInventory[player.inventory.currentItem] = ItemStack.copyItemStack(result.getFilledContainer());
                if(!inv.addItemStackToInventory(ItemStack.copyItemStack(result.emptyContainer)))
                    return 0;
            }

            // The receiver must accept exactly the drained amount before anything is committed, so
            // a transfer happens in full or not at all.
            if(fluidReceiver.fill(fillSide, result.drainedFluid.copy(), false) == amount)
            {
                fluidReceiver.fill(fillSide, result.drainedFluid, true);
            
                player.inventory.mainInventory[player.inventory.currentItem] = result.getFilledContainer();
                if(result.emptyContainer != null)
                    player.inventory.addItemStackToInventory(result.emptyContainer);
                player.inventory.markDirty();

                // Sends the changed held and inventory slots to the client.
                player.inventoryContainer.detectAndSendChanges();
                return amount;
            }
        }
        return 0;
    }
    
    /**
     * Try to fill empty container item with fluid
     * @param container empty container
     * @param fluid input fluid
     * @return FillResult with filled container, remaining empty containers and filled fluid amount
     */
    @Environment(TargetSide.SERVER)
    public static FillResult fillFluidToItem(@Nullable ItemStack container, @Nullable FluidStack fluid)
    {
        if(container == null || fluid == null)
            return new FillResult(container, null, 0);
        
        FillResult result = new FillResult(container.copy(), null, 0);

        Item containerItemType = result.emptyContainer.getItem();
        if(containerItemType instanceof IFluidContainerItem)
        {
            IFluidContainerItem containerItem = (IFluidContainerItem) containerItemType;
            // A single item is filled in place and counts as filled only once it reaches its
            // capacity. A partly filled single item stays in emptyContainer with filledFluidAmount
            // above zero.
            if(result.emptyContainer.stackSize == 1)
            {
                result.filledFluidAmount = containerItem.fill(result.emptyContainer, fluid.copy(), true);
                if(getFluidFromItem(result.emptyContainer).map(f -> f.amount).orElse(0) >= containerItem.getCapacity(result.emptyContainer))
                {
                    result.filledContainer = result.emptyContainer;
                    result.emptyContainer = null;
                }
            }
            else
            {
                // From a stack, one item is split off and reported as filled even if it took less
                // than its capacity, and the stack shrinks by one.
                ItemStack singleContainer = result.emptyContainer.copy();
                singleContainer.stackSize = 1;

                result.filledFluidAmount = containerItem.fill(singleContainer, fluid.copy(), true);
                result.emptyContainer.stackSize--;
                result.filledContainer = singleContainer;
            }
        }
        else if(FluidContainerRegistry.isEmptyContainer(container))
        {
            int capacity = FluidContainerRegistry.getContainerCapacity(fluid, container);
            // Registry containers fill only to full capacity. Example: a container of capacity
            // 1000 offered 500 mB is not filled, and the result shows 0.
            if(capacity <= fluid.amount)
            {
                ItemStack filled = FluidContainerRegistry.fillFluidContainer(fluid, container);
                if(filled != null)
                {
                    result.emptyContainer.stackSize--;
                    result.filledFluidAmount = capacity;
                    result.filledContainer = filled;
                }
            }
        }
        return result;
    }
    
    @Environment(TargetSide.SERVER)
    public static void drainTileToItem(@Nonnull IFluidHandler fluidHandler, @Nonnull IInventory inputInv, int inputSlot, @Nonnull IInventory outputInv, int outputSlot)
    {
        ItemStack inputStack = inputInv.getStackInSlot(inputSlot);
        ItemStack outputStack = outputInv.getStackInSlot(outputSlot);
        // Simulates draining everything to learn which fluid and how much the handler holds; the
        // drain is committed only after the container's output has a place.
        final FluidStack drained = fluidHandler.drain(ForgeDirection.UNKNOWN, Integer.MAX_VALUE, false);
        if(drained != null && fluidHandler.canDrain(ForgeDirection.UNKNOWN, drained.getFluid()))
        {
            FillResult result = fillFluidToItem(inputStack, drained);
            // The filled container must go into an empty output slot, or merge into an equal stack
            // with room for it; otherwise nothing is changed.
            if(result.getFilledContainer() != null)
            {
                if(outputStack == null)
                    outputInv.setInventorySlotContents(outputSlot, result.getFilledContainer());
                else
                {
                    if(!ItemUtils.isItemEqual(result.getFilledContainer(), outputStack, true, true))
                        return;
                    if(outputStack.stackSize + result.getFilledContainer().stackSize > outputStack.getMaxStackSize())
                        return;
                    outputStack.stackSize += result.getFilledContainer().stackSize;
                }
            }
            // Drains exactly what went into the container. A single container only partly filled
            // is not placed in the output, but stays in the input slot with its new contents.
            fluidHandler.drain(ForgeDirection.UNKNOWN, result.getFilledFluid(), true);
            inputInv.setInventorySlotContents(inputSlot, result.getEmptyContainer());
        }
    }
    
    @Environment(TargetSide.SERVER)
    public static class FillResult
    {
        public ItemStack emptyContainer;
        public ItemStack filledContainer;
        public int filledFluidAmount;
        
        FillResult(ItemStack input, ItemStack output, int fluidAmount)
        {
            emptyContainer = input;
            filledContainer = output;
            filledFluidAmount = fluidAmount;
        }
        
        /**
         * Zero-size stacks read as null, so callers can write the value straight into a slot to
         * clear it.
         */
        public @Nullable ItemStack getFilledContainer()
        {
            return filledContainer != null && filledContainer.stackSize > 0 ? filledContainer : null;
        }
        
        public @Nullable ItemStack getEmptyContainer()
        {
            return emptyContainer != null && emptyContainer.stackSize > 0 ? emptyContainer : null;
        }
        
        public int getFilledFluid()
        {
            return filledFluidAmount;
        }
    }
    
    @Environment(TargetSide.SERVER)
    public static class DrainResult
    {
        public ItemStack filledContainer;
        public ItemStack emptyContainer;
        public FluidStack drainedFluid;

        DrainResult(ItemStack input, ItemStack output, FluidStack drainedFluid)
        {
            filledContainer = input;
            emptyContainer = output;
            this.drainedFluid = drainedFluid;
        }
        
        public @Nullable ItemStack getFilledContainer()
        {
            return filledContainer != null && filledContainer.stackSize > 0 ? filledContainer : null;
        }
        
        public @Nullable ItemStack getEmptyContainer()
        {
            return emptyContainer != null && emptyContainer.stackSize > 0 ? emptyContainer : null;
        }
        
        /**
         * A null or non-positive drained amount counts as nothing drained.
         */
        public Optional<FluidStack> getDrainedFluid()
        {
            return drainedFluid == null || drainedFluid.amount <= 0 ? Optional.empty() : Optional.of(drainedFluid);
        }
    }
}
