/*
 * Describes a piece of GUI text as fixed styling fields plus a text source chosen at creation. The
 * of factories pick a subclass by argument type: a String gives fixed text, and a Supplier gives
 * text that is read again on each getText call. The shorter overloads fill in LEFT alignment and
 * no shadow. The private constructor limits subclasses to the two nested ones.
 */
package ml.luxinfine.helper.guis.elements;

import java.util.function.Supplier;

import ml.luxinfine.helper.guis.ElementPosition;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.CLIENT)
public abstract class GuiText
{
    public final int color;
    public final boolean shadow;
    public final ElementPosition position;

    private GuiText(ElementPosition position, int color, boolean shadow)
    {
        this.color = color;
        this.position = position;
        this.shadow = shadow;
    }

    public static GuiText of(ElementPosition position, String text, int color)
    {
        return new GuiStaticText(text, position, color, false);
    }

    public static GuiText of(ElementPosition position, String text, int color, boolean dropShadow)
    {
        return new GuiStaticText(text, position, color, dropShadow);
    }

    /**
     * Delegates to the three-argument String overload, so the result is left-aligned and has no
     * shadow.
     */
    public static GuiText of(String text, int color)
    {
        return of(ElementPosition.LEFT, text, color);
    }

    public static GuiText of(ElementPosition position, Supplier<String> text, int color)
    {
        return new GuiDynamicText(text, position, color, false);
    }

    public static GuiText of(ElementPosition position, Supplier<String> text, int color, boolean dropShadow)
    {
        return new GuiDynamicText(text, position, color, dropShadow);
    }

    public static GuiText of(Supplier<String> text, int color)
    {
        return of(ElementPosition.LEFT, text, color);
    }

    public abstract String getText();

    @Environment(TargetSide.CLIENT)
    private static class GuiStaticText extends GuiText
    {
        public final String text;

        public GuiStaticText(String text, ElementPosition pos, int color, boolean shadow)
        {
            super(pos, color, shadow);
            this.text = text;
        }

        @Override
        public String getText()
        {
            return text;
        }
    }

    @Environment(TargetSide.CLIENT)
    private static class GuiDynamicText extends GuiText
    {
        public final Supplier<String> provider;

        public GuiDynamicText(Supplier<String> provider,
                              ElementPosition pos, int color, boolean shadow)
        {
            super(pos, color, shadow);
            this.provider = provider;
        }

        @Override
        public String getText()
        {
            // Calls the supplier on every request, so the text follows whatever it reports now,
            // and its return value, null included, is passed straight through.
            return provider.get();
        }
    }
}
