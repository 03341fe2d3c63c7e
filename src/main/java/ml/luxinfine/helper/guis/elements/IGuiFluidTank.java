/*
 * Presents a fluid tank as a progress bar. An implementor supplies the fluid, amount and capacity,
 * and the defaults derive drawing, fill fraction and texture from them. With no fluid, nothing is
 * drawn and progress is zero.
 */
package ml.luxinfine.helper.guis.elements;

import ml.luxinfine.helper.utils.GuiUtils;

import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.Fluid;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.CLIENT)
public interface IGuiFluidTank extends IGuiProgressBar {
    Fluid getFluid();

    int getFluidAmount();

    int getFluidMax();

    @Override
    default void draw(int mouseX, int mouseY, float partialTicks) {
        final Fluid fluid = getFluid();
        // Drawn at 0,0 with the bar's size and direction, at the owning GUI's z level.
        if (fluid != null)
            GuiUtils.renderGuiTank(0, 0, getWidth(), getHeight(), getFluidMax(), fluid, getFluidAmount(), getGui().zLevel, getBarDirection());
    }

    @Override
    default double getProgress() {
        // Fill fraction computed in double, for example 500 of 1000 gives 0.5.
        return getFluid() == null ? 0.0D : (double) getFluidAmount() / getFluidMax();
    }

    @Override
    default ResourceLocation getBarTexture() {
        return TextureMap.locationBlocksTexture;
    }
}
