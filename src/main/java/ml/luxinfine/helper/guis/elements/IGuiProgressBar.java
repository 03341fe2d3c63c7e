/*
 * Draws a textured bar filled to a fraction. Only the part of the texture slice that matches the
 * progress is drawn, growing from the side the direction names. Implementers supply the texture,
 * progress, slice position and direction; the slice size defaults to the element size.
 */
package ml.luxinfine.helper.guis.elements;

import ml.luxinfine.helper.guis.ProgressBarDirection;
import ml.luxinfine.helper.utils.NumberUtils;

import net.minecraft.util.ResourceLocation;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.CLIENT)
public interface IGuiProgressBar extends IGuiSizableElement
{

    ResourceLocation getBarTexture();

    double getProgress();

    int getTextureBarX();

    int getTextureBarY();

    default int getTextureBarWidth()
    {
        return getWidth();
    }

    default int getTextureBarHeight()
    {
        return getHeight();
    }

    ProgressBarDirection getBarDirection();

    default void draw(int mouseX, int mouseY, float partialTicks) {
        double progress = NumberUtils.clamp(getProgress(), 0.0D, 1.0D);
        // Directions with ordinal 4 or more are folded onto 0 to 3 by % 4 and drawn with the fill
        // inverted, so a progress of 0.3 fills 70 percent.
        int dir = getBarDirection().ordinal();
        if (dir > 3) {
            progress = 1.0D - progress;
            dir %= 4;
        }

        mc().renderEngine.bindTexture(getBarTexture());
        // Cases 0 and 1 grow from the top-left corner, across the width or down the height. Cases
        // 2 and 3 are anchored at the right or bottom edge and take the matching end of the slice.
        switch (dir) {
            case 0:
                drawTexturedModalRect(0.0D, 0.0D, getTextureBarX(), getTextureBarY(), progress * getWidth(), getHeight(), progress * getTextureBarWidth(), getTextureBarHeight());
                break;
            case 1:
                drawTexturedModalRect(0.0D, 0.0D, getTextureBarX(), getTextureBarY(), getWidth(), progress * getHeight(), getTextureBarWidth(), progress * getTextureBarHeight());
                break;
            case 2: {
                final double width = getWidth();
                final double textureWidth = progress * getTextureBarWidth();
                drawTexturedModalRect(width - (progress*width), 0.0D, getTextureBarX() + getTextureBarWidth() - textureWidth, getTextureBarY(), progress * width, getHeight(), textureWidth, getTextureBarHeight());
                break;
            }
            case 3: {
                final double height = getHeight();
                final double textureHeight = progress * getTextureBarHeight();
                // Example: height 50, slice height 40 and progress 0.25 draw at y 37.5 with height
                // 12.5, using the last 10 texture pixels of the slice.
                drawTexturedModalRect(0.0D, height - (progress*height), getTextureBarX(), getTextureBarY() + getTextureBarHeight() - textureHeight, getWidth(), progress * height, getTextureBarWidth(), textureHeight);
                break;
            }
        }
    }
}
