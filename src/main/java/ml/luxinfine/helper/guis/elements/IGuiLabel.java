/*
 * Describes a text label and draws it anchored at the element's origin according to its text
 * position: LEFT text starts there, CENTER text is centred on it and RIGHT text ends there.
 * isHover uses the same anchoring, so the hit box matches the drawn text.
 */
package ml.luxinfine.helper.guis.elements;

import javax.annotation.Nonnull;

import ml.luxinfine.helper.guis.ElementPosition;

import net.minecraft.client.gui.FontRenderer;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.CLIENT)
public interface IGuiLabel extends IGuiElement
{
    @Nonnull
    ElementPosition getTextPosition();

    @Nonnull
    String getText();

    int getTextColor();

    default boolean dropTextShadow()
    {
        return false;
    }

    @Override
    default void drawText(int mouseX, int mouseY)
    {
        String text = getText();
        FontRenderer font = mc().fontRenderer;
        switch (getTextPosition())
        {
            case LEFT:
                font.drawString(text, 0, 0, getTextColor(), dropTextShadow());
                return;
            case CENTER:
                // For text 40 pixels wide, CENTER draws from x = -20 to 20.
                font.drawString(text, -(font.getStringWidth(text) / 2), 0, getTextColor(), dropTextShadow());
                return;
            case RIGHT:
                font.drawString(text, -font.getStringWidth(text), 0, getTextColor(), dropTextShadow());
        }
    }

    @Override
    default boolean isHover(int mouseX, int mouseY)
    {
        // the gui passes container coordinates, the text is laid out from the label's position
        mouseX -= getX();
        mouseY -= getY();
        FontRenderer font = mc().fontRenderer;
        int textWidth = font.getStringWidth(getText());
        switch (getTextPosition())
        {
            case LEFT:
                // Bounds are inclusive, and the height runs FONT_HEIGHT pixels down from the
                // label's position.
                return mouseX >= 0 && mouseX <= textWidth && mouseY >= 0 && mouseY <= font.FONT_HEIGHT;
            case CENTER:
                return mouseX >= -(textWidth / 2) && mouseX <= textWidth / 2 && mouseY >= 0 && mouseY <= font.FONT_HEIGHT;
            case RIGHT:
                return mouseX >= -textWidth && mouseX <= 0 && mouseY >= 0 && mouseY <= font.FONT_HEIGHT;
            // A position not matched above is never reported as hovered.
            default:
                return false;
        }
    }
}
