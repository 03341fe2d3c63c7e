/*
 * Extends the Forge FluidTank with a name that scopes its NBT data, Optional-based accessors, and
 * the fluid set or changed by its numeric ID and amount. Every changing operation (setFluid,
 * setFluidAmount, effective fill or drain, and loading without a saved entry) ends in markForSave.
 * That call flags the owning tile's chunk as modified. A stack whose amount is zero or less counts
 * as empty everywhere, because each accessor goes through the overridden getFluid.
 */
package ml.luxinfine.helper.containers;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.Invoke;
import team.luxinfine.mcsplitter.api.TargetSide;

public class Tank extends FluidTank {
    public final String name;

    /**
     * Sets the tile field inherited from FluidTank; the two-argument constructor leaves it unset,
     * and without it markForSave does nothing.
     */
    public Tank(String name, int capacity, @Nullable TileEntity tile) {
        this(name, capacity);
        this.tile = tile;
    }

    public Tank(String name, int capacity) {
        super(capacity);
        this.name = name;
    }

    public boolean isEmpty() {
        return getFluid() == null;
    }

    public Optional<Fluid> getFluidType() {
        return Optional.ofNullable(getFluid()).map(FluidStack::getFluid);
    }

    public Optional<FluidStack> getFluidStack() {
        return Optional.ofNullable(getFluid());
    }

    public int getFluidID() {
        return getFluid() == null ? -1 : getFluid().getFluidID();
    }

    @Override
    public FluidStack getFluid() {
        // The raw field may hold a zero-amount stack; callers see null instead.
        return fluid == null || fluid.amount <= 0 ? null : fluid;
    }

    public void setFluidType(int fluidID) {
        // The amount comes from getFluidAmount, so on an empty tank the new stack has amount 0 and
        // reads as empty until setFluidAmount gives it a positive value.
        setFluid(fluidID < 0 || FluidRegistry.getFluid(fluidID) == null ? null : new FluidStack(FluidRegistry.getFluid(fluidID), getFluidAmount()));
    }

    public void setFluidAmount(int amount) {
        // Zero or negative amounts clear the tank; a positive amount on a tank with no stack does
        // nothing, since there is no type to attach it to.
        if (amount <= 0) {
            if (fluid != null) {
                fluid = null;
                markForSave();
            }
        } else {
            if (fluid != null && fluid.amount != amount) {
                fluid.amount = amount;
                markForSave();
            }
        }
    }

    @Override
    public void setFluid(FluidStack fluid) {
        super.setFluid(fluid);
        markForSave();
    }

    public String getName() {
        return name;
    }

    @Override
    @Environment(TargetSide.SERVER)
    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        // Nests the tank's data under its name so several tanks can share one compound without
        // clashing.
        nbt.setTag(name, super.writeToNBT(new NBTTagCompound()));
        return nbt;
    }

    @Override
    @Environment(TargetSide.SERVER)
    public FluidTank readFromNBT(NBTTagCompound nbt) {
        if(nbt.hasKey(name))
            super.readFromNBT(nbt.getCompoundTag(name));
        else setFluid(null);
        return this;
    }

    @Override
    public int fill(FluidStack resource, boolean doFill) {
        int filled = super.fill(resource, doFill);
        // Simulated or zero-amount fills leave the save state untouched.
        if(doFill && filled != 0)
            markForSave();
        return filled;
    }

    @Override
    public FluidStack drain(int maxDrain, boolean doDrain) {
        FluidStack drained = super.drain(maxDrain, doDrain);
        if(doDrain && drained != null && drained.amount != 0)
            markForSave();
        return drained;
    }

    public void markForSave(){
        Invoke.invokeServer(() -> {
            // Tanks with no tile, or with a tile not yet in a world, have no chunk to flag.
            if(tile != null && tile.hasWorldObj())
                tile.getWorldObj().markTileEntityChunkModified(tile.xCoord, tile.yCoord, tile.zCoord, tile);
        });
    }
}
