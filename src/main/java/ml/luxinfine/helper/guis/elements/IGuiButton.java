/*
 * Gives labelled, sized elements a button look. draw stretches a row of the widgets texture behind
 * the element, and drawText places the label inside the button. Both work relative to the
 * element's origin.
 */
package ml.luxinfine.helper.guis.elements;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.CLIENT)
public interface IGuiButton extends IGuiLabel, IGuiSizableElement
{
    ResourceLocation defaultButtonTextures = new ResourceLocation("textures/gui/widgets.png");

    default boolean isLocked()
    {
        return false;
    }

    @Override
    default void drawText(int mouseX, int mouseY)
    {
        String text = getText();
        FontRenderer font = mc().fontRenderer;
        // Centres the text vertically: with a 20-pixel-tall button and a 9-pixel font, textY is
        // (20 - 9) / 2 = 5. LEFT and RIGHT keep a 2-pixel margin from the edges.
        int textY = (getHeight() - font.FONT_HEIGHT) / 2;
        switch (getTextPosition())
        {
            case LEFT:
                font.drawString(text, 2, textY, getTextColor(), dropTextShadow());
                return;
            case CENTER:
                font.drawString(text, getWidth() / 2 - font.getStringWidth(text) / 2, textY, getTextColor(), dropTextShadow());
                return;
            case RIGHT:
                font.drawString(text, getWidth() - font.getStringWidth(text) - 2, textY, getTextColor(), dropTextShadow());
        }
    }

    @Override
    default boolean isHover(int mouseX, int mouseY)
    {
        // Both parent interfaces provide a default isHover, so one must be chosen; the rectangle
        // test covers the whole button.
        return IGuiSizableElement.super.isHover(mouseX, mouseY);
    }

    @Override
    default void draw(int mouseX, int mouseY, float partialTicks)
    {
        mc().getTextureManager().bindTexture(defaultButtonTextures);
        GL11.glEnable(GL11.GL_BLEND);
        OpenGlHelper.glBlendFunc(770, 771, 1, 0);
        // Picks the texture row: 0 when locked, 1 normally, 2 when hovered. Each row is 20 pixels
        // tall and the rows start at v = 46.
        int state = isLocked() ? 0 : isHover(mouseX, mouseY) ? 2 : 1;
        // Draws two halves so both ends of the 200-pixel row stay visible: for width 100 the left
        // half uses u 0 to 50 and the right half u 150 to 200.
        Gui gui = getGui();
        int width = getWidth();
        int height = getHeight();
        //left part
        gui.drawTexturedModalRect(0, 0, 0, 46 + state * 20, width / 2, height);
        //right part
        gui.drawTexturedModalRect(width / 2, 0, 200 - width / 2, 46 + state * 20, width / 2, height);
    }
}
