/*
 * Sets the base contract for client GUI elements. Position is abstract, while the input, hover,
 * tooltip and drawing hooks do nothing by default, so implementers override only what they need.
 * It also offers two quad-drawing helpers built on the shared Tessellator, plus small functional
 * interfaces for key, click and tooltip callbacks.
 */
package ml.luxinfine.helper.guis.elements;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.CLIENT)
public interface IGuiElement
{
    default void onMouseClicked(int mouseX, int mouseY, int mouseButton)
    {
    }

    default void getHoverInfo(int mouseX, int mouseY, List<String> info)
    {
    }

    default void draw(int mouseX, int mouseY, float partialTicks)
    {
    }

    default void drawText(int mouseX, int mouseY)
    {
    }

    default boolean isHover(int mouseX, int mouseY)
    {
        return false;
    }

    default boolean handleKeyboard(char enteredChar, int pressedButton)
    {
        return false;
    }

    default Minecraft mc()
    {
        return Minecraft.getMinecraft();
    }

    int getX();

    int getY();

    IGuiElement setPos(int x, int y);

    /**
     * Casts the element itself, so any implementer that uses the drawing helpers or zLevel must
     * extend Gui, or a ClassCastException follows.
     */
    default Gui getGui()
    {
        return ((Gui) this);
    }

    default void drawTexturedModalRect(double x, double y, double textureX, double textureY, double width, double height, double textureWidth, double textureHeight)
    {
        // 0.00390625 is 1/256, so texture coordinates are given in pixels of a 256-by-256 texture:
        // textureX 64 gives u 0.25. On-screen and texture sizes are passed separately, so a slice
        // can be stretched.
        float f = 0.00390625F;
        float f1 = 0.00390625F;
        // Vertices go bottom-left, bottom-right, top-right, top-left, all at the Gui's zLevel.
        Tessellator.instance.startDrawingQuads();
        Tessellator.instance.addVertexWithUV(x, y + height, getGui().zLevel, (textureX ) * f, (textureY + textureHeight) * f1);
        Tessellator.instance.addVertexWithUV(x + width, y + height, getGui().zLevel, (textureX + textureWidth) * f, (textureY + textureHeight) * f1);
        Tessellator.instance.addVertexWithUV(x + width, y , getGui().zLevel, (textureX + textureWidth) * f, (textureY ) * f1);
        Tessellator.instance.addVertexWithUV(x, y , getGui().zLevel, (textureX ) * f, (textureY ) * f1);
        Tessellator.instance.draw();
    }
    /**
     * Maps the whole icon, from its minimum to maximum U and V, onto the rectangle and stretches
     * it to the given size.
     */
    default void drawTexturedModelRect(double x, double y, double width, double height, IIcon icon)
    {
        float zLevel = getGui().zLevel;
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawingQuads();
        tessellator.addVertexWithUV(x + 0, y + height, zLevel, icon.getMinU(), icon.getMaxV());
        tessellator.addVertexWithUV(x + width, y + height, zLevel, icon.getMaxU(), icon.getMaxV());
        tessellator.addVertexWithUV(x + width, y + 0, zLevel, icon.getMaxU(), icon.getMinV());
        tessellator.addVertexWithUV(x + 0, y + 0, zLevel, icon.getMinU(), icon.getMinV());
        tessellator.draw();
    }

    @FunctionalInterface
    @Environment(TargetSide.CLIENT)
    interface KeyboardEvent
    {
        boolean onKeyPress(char enteredChar, int pressedButton);
    }

    @FunctionalInterface
    @Environment(TargetSide.CLIENT)
    interface MouseEvent
    {
        void onClick(int mouseX, int mouseY, int mouseButton);
    }

    @FunctionalInterface
    @Environment(TargetSide.CLIENT)
    interface HoverTipsEvent
    {
        void getHoverTips(List<String> list, int mouseX, int mouseY);
    }
}
