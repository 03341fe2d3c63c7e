/*
 * Stores an element's position and three optional callbacks for click, key and hover-tip handling.
 * Input and hover methods pass the event on to the matching callback, or do nothing when none is
 * set. Setters return this so calls can be chained, and the overloads that take plain functional
 * types wrap them to fit the element's own event interfaces.
 */
package ml.luxinfine.helper.guis.elements;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.gui.Gui;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.CLIENT)
public class GuiElementBase extends Gui implements IGuiElement
{
    /**
     * Position as stored by setPos; the constructor goes through setPos, so a subclass overriding
     * it also sees the initial coordinates.
     */
    protected int x, y;

    protected KeyboardEvent keyboardEvent;
    protected MouseEvent mouseEvent;
    protected HoverTipsEvent tipsEvent;

    public GuiElementBase(int x, int y)
    {
        setPos(x, y);
    }

    @Override
    public GuiElementBase setPos(int x, int y)
    {
        this.x = x;
        this.y = y;
        return this;
    }

    @Override
    public int getX()
    {
        return x;
    }

    @Override
    public int getY()
    {
        return y;
    }

    @Override
    public void onMouseClicked(int mouseX, int mouseY, int mouseButton)
    {
        if(mouseEvent != null)
            mouseEvent.onClick(mouseX, mouseY, mouseButton);
    }

    @Override
    public boolean handleKeyboard(char enteredChar, int pressedButton)
    {
        // Short-circuits to false when no callback is set, which reports the key as not consumed.
        return keyboardEvent != null && keyboardEvent.onKeyPress(enteredChar, pressedButton);
    }

    @Override
    public void getHoverInfo(int mouseX, int mouseY, @Nonnull List<String> info)
    {
        if(tipsEvent != null) tipsEvent.getHoverTips(info, mouseX, mouseY);
    }

    public GuiElementBase onKeyboardEvent(@Nullable KeyboardEvent event)
    {
        keyboardEvent = event;
        return this;
    }

    public GuiElementBase onMouseEvent(@Nullable MouseEvent event)
    {
        mouseEvent = event;
        return this;
    }

    public GuiElementBase onMouseEvent(@Nullable IntConsumer event)
    {
        // Inside the lambda, x and y are the click coordinates, not this element's fields; the
        // adapter drops them so only the button reaches the IntConsumer, and a null argument
        // clears the handler.
        mouseEvent = event == null ? null : (x, y, b) -> event.accept(b);
        return this;
    }

    public GuiElementBase onHoverTipsEvent(@Nullable HoverTipsEvent event)
    {
        tipsEvent = event;
        return this;
    }

    public GuiElementBase onHoverTipsEvent(@Nullable Consumer<List<String>> event)
    {
        // Likewise drops the mouse position and passes only the tip list on, with null clearing
        // the handler.
        tipsEvent = event == null ? null : (l, x, y) -> event.accept(l);
        return this;
    }
}
