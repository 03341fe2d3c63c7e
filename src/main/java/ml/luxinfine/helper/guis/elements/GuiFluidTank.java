/*
 * Shows a FluidTank as a gauge. It reuses GuiProgressBar's geometry and drawing, but takes its
 * texture and fill level from the IGuiFluidTank defaults, which read getFluid, getFluidAmount and
 * getFluidMax from the tank held here. The tank is read on every call, so the gauge follows
 * changes to it without being notified.
 */
package ml.luxinfine.helper.guis.elements;

import java.util.function.DoubleSupplier;

import ml.luxinfine._1685651623148.do_;
import ml.luxinfine._1685651623148.koc;
import ml.luxinfine._1685651623148.qvue;
import ml.luxinfine.helper.guis.ProgressBarDirection;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.CLIENT)
public class GuiFluidTank extends GuiProgressBar implements IGuiFluidTank {

    protected FluidTank tank;

    public GuiFluidTank(int x, int y, int width, int height, FluidTank tank) {
        // Uses the constructor that sets no texture or provider, because the longer one would call
        // the two setters below, which throw here; the texture slice starts at 0,0.
        super(x, y, 0, 0, width, height);
        setFluid(tank);
        setDirection(ProgressBarDirection.DOWN_TO_UP);
    }

    /**
     * The tank can be swapped later, and a null tank is rejected.
     */
    public GuiFluidTank setFluid(FluidTank tank) {
        if (tank == null) throw new NullPointerException(qvue._n);
        this.tank = tank;
        return this;
    }

    @Override
    public GuiFluidTank setBarTexture(ResourceLocation texture) {
        throw new UnsupportedOperationException(koc._a);
    }

    @Override
    public ResourceLocation getBarTexture() {
        return IGuiFluidTank.super.getBarTexture();
    }

    @Override
    public GuiProgressBar setProgressProvider(DoubleSupplier progressProvider) {
        throw new UnsupportedOperationException(do_.t_throws);
    }

    @Override
    public double getProgress() {
        return IGuiFluidTank.super.getProgress();
    }

    @Override
    public Fluid getFluid() {
        final FluidStack stack = tank.getFluid();
        // An empty tank, or a stack with no fluid, falls back to water, so callers get a non-null
        // Fluid.
        if (stack == null || stack.getFluid() == null) return FluidRegistry.WATER;
        return stack.getFluid();
    }

    @Override
    public int getFluidAmount() {
        return tank.getFluidAmount();
    }

    @Override
    public int getFluidMax() {
        return tank.getCapacity();
    }
}
