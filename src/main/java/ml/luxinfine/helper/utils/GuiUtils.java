/*
 * Client-side drawing helpers for GUI screens: textured quads and text drawn at a scale, fluid
 * tanks filled by fraction, icons tiled over an area, and tooltip-style boxes. Most drawing goes
 * through the shared Tessellator instance and takes its depth from the open screen's zLevel,
 * falling back to 0 when no screen is open. The tank methods bind the block texture atlas, tint by
 * the fluid's colour, hand the filled region to drawRepeated, and then reset the colour to white.
 * Gradient drawing is routed through the current screen and is skipped when none is open.
 */
package ml.luxinfine.helper.utils;

import java.util.Optional;

import ml.luxinfine.helper.guis.ProgressBarDirection;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

import org.lwjgl.opengl.GL11;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.CLIENT)
public class GuiUtils {

    /**
     * drawTextureScaled binds no texture itself, so a sheet such as this one must be bound by the
     * caller before drawing from it.
     */
    public static final ResourceLocation ICONS = new ResourceLocation("helper:textures/gui/icons.png");

    /**
     * Empty when no screen is open.
     */
    public static Optional<GuiScreen> getPlayerGUI() {
        return Optional.ofNullable(Minecraft.getMinecraft().currentScreen);
    }

    public static float getCurrentZLevel() {
        GuiScreen screen = Minecraft.getMinecraft().currentScreen;
        return screen == null ? 0 : screen.zLevel;
    }

    public static void drawTextureScaled(double x, double y, float tx, float ty, float w, float h, float scale) {
        drawTextureScaled(x, y, tx, ty, w, h, scale, getCurrentZLevel());
    }

    /**
     * Texture coordinates and sizes are in pixels of a 256x256 sheet; 0.00390625 is 1/256 and
     * turns them into 0..1 UVs. The matrix is scaled and x and y are divided by the scale, so the
     * quad still starts at the given screen position while its width and height shrink or grow.
     * With scale 0.5, x 100 becomes 200 in scaled space and lands back at 100, and a 16-pixel w
     * appears 8 wide. The push/pop pair keeps the scale from affecting later drawing.
     */
    public static void drawTextureScaled(double x, double y, float tx, float ty, float w, float h, float scale, float zLevel) {
        GL11.glPushMatrix();
        GL11.glScalef(scale, scale, 1);
        x = x / (double) scale;
        y = y / (double) scale;
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawingQuads();
        tessellator.addVertexWithUV(x, y + h, zLevel, tx * 0.00390625F, (ty + h) * 0.00390625F);
        tessellator.addVertexWithUV(x + w, y + h, zLevel, (tx + w) * 0.00390625F, (ty + h) * 0.00390625F);
        tessellator.addVertexWithUV(x + w, y, zLevel, (tx + w) * 0.00390625F, ty * 0.00390625F);
        tessellator.addVertexWithUV(x, y, zLevel, tx * 0.00390625F, ty * 0.00390625F);
        tessellator.draw();
        GL11.glPopMatrix();
    }

    /**
     * Same approach as drawTextureScaled, with separate factors per axis; the divided position is
     * truncated to int, so fractional scales can shift the text by up to a pixel.
     */
    public static void drawTextScaled(String text, int x, int y, int HEXColor, float widthScale, float heightScale,
                                      boolean shadow) {
        GL11.glPushMatrix();
        GL11.glScalef(widthScale, heightScale, 1);
        Minecraft.getMinecraft().fontRenderer.drawString(text, (int) (x / widthScale), (int) (y / heightScale),
                HEXColor, shadow);
        GL11.glPopMatrix();
    }

    /**
     * Fills from the bottom up: the filled height is amount/capacity of height, clamped to
     * 0..height. For example, height 50 with 500 of 1000 gives 25, drawn starting at y+25. It
     * returns without drawing if the fluid has neither a still icon nor a plain icon.
     */
    @Deprecated
    public static void renderGuiTank(int x, int y, int width, int height, int capacity, Fluid fluid, int fluidAmount) {
        if (fluid != null && fluidAmount > 0 && capacity > 0) {
            IIcon fluidStill = fluid.getStillIcon();
            if (fluidStill == null) {
                fluidStill = fluid.getIcon();
                if (fluidStill == null) {
                    return;
                }
            }

            double filledHeight = NumberUtils.min(NumberUtils.max((float) height * ((double) fluidAmount / (float) capacity), 0.0), height);
            if (filledHeight > 0) {
                Minecraft.getMinecraft().renderEngine.bindTexture(TextureMap.locationBlocksTexture);
                // Unpacks the fluid's RGB colour into GL floats with full alpha; the colour is
                // reset to white afterwards so later drawing is not tinted.
                GL11.glColor4f((fluid.getColor() >> 16 & 255) / 255.0F, (fluid.getColor() >> 8 & 255) / 255.0F, (fluid.getColor() & 255) / 255.0F, 1);
                drawRepeated(fluidStill, x, y + height - filledHeight, width, filledHeight);
                GL11.glColor4f(1, 1, 1, 1);
            }
        }
    }

    public static void renderGuiTank(int x, int y, int width, int height, int capacity, Fluid fluid, int fluidAmount,
                                     ProgressBarDirection barDirection) {
        renderGuiTank(x, y, width, height, capacity, fluid, fluidAmount, getCurrentZLevel(), barDirection);
    }

    /**
     * Works like the deprecated version but fills along barDirection: ordinals 0 to 3 fill from
     * the left, top, right and bottom edges, with even ones measured along the width and odd ones
     * along the height.
     */
    public static void renderGuiTank(int x, int y, int width, int height, int capacity, Fluid fluid, int fluidAmount,
                                     float zLevel, ProgressBarDirection barDirection) {
        if (fluid != null && fluidAmount > 0 && capacity > 0) {
            IIcon fluidStill = fluid.getStillIcon();
            if (fluidStill == null) {
                fluidStill = fluid.getIcon();
                if (fluidStill == null) {
                    return;
                }
            }
            float fraction = NumberUtils.clamp((float) fluidAmount / (float) capacity, 0F, 1f);
            int direction = barDirection.ordinal();
            // ordinals above 3 are the reversed variants of the first four directions
            if (direction > 3) {
                // Reversed ordinals reuse the base case and draw the empty share instead, so
                // ordinal 6 at 25% full becomes direction 2 with fraction 0.75.
                fraction = 1 - fraction;
                direction %= 4;
            }
            // Example: 250 of 1000 in a 40-wide bar with direction 0 gives size 10, drawn from x;
            // direction 2 draws the same 10 pixels starting at x+30.
            float size = fraction * (direction % 2 == 0 ? width : height);
            Minecraft.getMinecraft().renderEngine.bindTexture(TextureMap.locationBlocksTexture);
            GL11.glColor4f((fluid.getColor() >> 16 & 255) / 255.0F, (fluid.getColor() >> 8 & 255) / 255.0F, (fluid.getColor() & 255) / 255.0F, 1);
            switch (direction) {
                case 0:
                    drawRepeated(fluidStill, x, y, size, height, zLevel);
                    break;
                case 1:
                    drawRepeated(fluidStill, x, y, width, size, zLevel);
                    break;
                case 2:
                    drawRepeated(fluidStill, x + width - size, y, size, height, zLevel);
                    break;
                case 3:
                    drawRepeated(fluidStill, x, y + height - size, width, size, zLevel);
                    break;
            }
            GL11.glColor4f(1, 1, 1, 1);
            return;
        }
    }

    /**
     * Passes the stack's fluid and amount to the deprecated renderer; a null stack draws nothing.
     */
    @Deprecated
    public static void renderGuiTank(int x, int y, int width, int height, int capacity, FluidStack fluid) {
        if (fluid != null) {
            renderGuiTank(x, y, width, height, capacity, fluid.getFluid(), fluid.amount);
        }
    }

    /*
     * Draw the specified icon tiling it over the specified area.
     */
    public static void drawRepeated(IIcon icon, double x, double y, double width, double height) {
        drawRepeated(icon, x, y, width, height, getCurrentZLevel());
    }
    /*
     * Draw the specified icon tiling it over the specified area.
     */
    public static void drawRepeated(IIcon icon, double x, double y, double width, double height, float zLevel) {
        // Icons are treated as 16 pixels square, so uPer and vPer are the UV span of one pixel;
        // partial tiles use them to crop the icon rather than squash it.
        double uPer = (icon.getMaxU() - icon.getMinU()) / 16.0;
        double vPer = (icon.getMaxV() - icon.getMinV()) / 16.0;

        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawingQuads();

        // Steps in 16-pixel tiles, and the last row and column are shorter when the area is not a
        // multiple of 16. For example, width 20 draws a 16-wide tile and then a 4-wide tile whose
        // right U is minU + 4*uPer. Every tile's texture starts at the icon's min U and V, so
        // cropping removes the right and bottom of the icon. All quads go out in one draw call.
        for (double y2 = y; y2 < y + height; y2 += 16.0) {
            double ySize = Math.min(16.0, height + y - y2);
            double yEnd = y2 + ySize;
            double yScaled = icon.getMinV() + vPer * ySize;
            for (double x2 = x; x2 < x + width; x2 += 16.0) {
                double xSize = Math.min(16.0, width + x - x2);
                double xEnd = x2 + xSize;
                double xScaled = icon.getMinU() + uPer * xSize;

                tessellator.addVertexWithUV(x2, yEnd, zLevel, icon.getMinU(), yScaled);
                tessellator.addVertexWithUV(xEnd, yEnd, zLevel, xScaled, yScaled);
                tessellator.addVertexWithUV(xEnd, y2, zLevel, xScaled, icon.getMinV());
                tessellator.addVertexWithUV(x2, y2, zLevel, icon.getMinU(), icon.getMinV());
            }
        }
        tessellator.draw();
    }

    /**
     * The outer rows and columns sit at x, x+w, y and y+h, so the box covers w+1 by h+1 pixels.
     * Colours are ARGB: the dark fill is drawn first, and the translucent inner outline is laid
     * over its edge.
     */
    public static void drawTooltipBox(int x, int y, int w, int h) {
        final int colourTop = 0xf0100010;
        final int colourBottom = colourTop;
        final int colourLightTop = 0x505000ff;
        final int colourLightBottom = 0x5028007f;

        // top
        drawGradientRect(x + 1, y, w - 1, 1, colourTop, colourTop);
        // bottom
        drawGradientRect(x + 1, y + h, w - 1, 1, colourBottom, colourBottom);
        // center
        drawGradientRect(x + 1, y + 1, w - 1, h - 1, colourTop, colourBottom);
        // left
        drawGradientRect(x, y + 1, 1, h - 1, colourTop, colourBottom);
        // right
        drawGradientRect(x + w, y + 1, 1, h - 1, colourTop, colourBottom);
        // inner outline
        drawGradientRect(x + 1, y + 2, 1, h - 3, colourLightTop, colourLightBottom);
        drawGradientRect(x + w - 1, y + 2, 1, h - 3, colourLightTop, colourLightBottom);
        drawGradientRect(x + 1, y + 1, w - 1, 1, colourLightTop, colourLightTop);
        drawGradientRect(x + 1, y + h - 1, w - 1, 1, colourLightBottom, colourLightBottom);

    }

    /*
     * Draws the gradient through the currently open screen; does nothing without one.
     */
    public static void drawGradientRect(int x, int y, int w, int h, int colour1, int colour2) {
        // w and h are turned into the right and bottom corner coordinates that the screen method
        // takes.
        GuiScreen screen = Minecraft.getMinecraft().currentScreen;
        if (screen != null)
            screen.drawGradientRect(x, y, x + w, y + h, colour1, colour2);
    }
}
