/*
 * Adds a width and a height to an element, and a hover test against that rectangle.
 */
package ml.luxinfine.helper.guis.elements;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.CLIENT)
public interface IGuiSizableElement extends IGuiElement
{
    int getWidth();

    int getHeight();

    IGuiSizableElement setSize(int width, int height);

    @Override
    default boolean isHover(int mouseX, int mouseY)
    {
        int x = getX();
        int y = getY();
        // Edges are inclusive: a 10-pixel-wide element at x 5 reports hover for mouseX 5 to 15.
        return x <= mouseX && mouseX <= x + getWidth() && y <= mouseY && mouseY <= y + getHeight();
    }
}
