/*
 * Label element whose text, alignment, color and shadow flag all come from an optional GuiText.
 * Each getter reads that object again, so a new one set via setText takes effect on the next
 * query, and a null one gives fixed defaults.
 */
package ml.luxinfine.helper.guis.elements;

import javax.annotation.Nullable;

import ml.luxinfine._1685651623148.y;
import ml.luxinfine.helper.guis.ElementPosition;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.CLIENT)
public class GuiLabel extends GuiElementBase implements IGuiLabel
{
    protected GuiText text;

    public GuiLabel(int x, int y)
    {
        super(x, y);
    }

    public GuiLabel setText(@Nullable GuiText text)
    {
        this.text = text;
        return this;
    }

    @Override
    public ElementPosition getTextPosition()
    {
        return text == null ? ElementPosition.LEFT : text.position;
    }

    @Override
    public String getText()
    {
        return text == null ? ml.luxinfine._1685651623148.y.g_short : text.getText();
    }

    @Override
    public int getTextColor()
    {
        // With no text the color is 0xFFFFFFFF, every channel at full.
        return text == null ? 0xFFFFFFFF : text.color;
    }

    @Override
    public boolean dropTextShadow()
    {
        // Shadow stays off unless a GuiText asks for it.
        return text != null && text.shadow;
    }
}
