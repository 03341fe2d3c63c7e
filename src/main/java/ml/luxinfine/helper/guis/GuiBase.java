/*
 * Client-only base screen for a container GUI that draws a background texture and a list of
 * pluggable elements, with drawing helpers whose coordinates are relative to the GUI's top-left
 * corner. initGui clears the elements, so subclasses re-add them through addElement after calling
 * super. Each frame the background layer binds the texture, runs the drawBackgroundGui hook and
 * draws each element at its position. The foreground layer then gathers hover tooltip lines, draws
 * each element's text and shows the combined tooltip. Clicks reach every element under the cursor,
 * and key presses go to the elements in order until one consumes them.
 */
package ml.luxinfine.helper.guis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ml.luxinfine.helper.containers.ContainerBase;
import ml.luxinfine.helper.guis.elements.IGuiElement;
import ml.luxinfine.helper.utils.GuiUtils;
import ml.luxinfine.helper.utils.NumberUtils;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Slot;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.FluidStack;

import org.lwjgl.opengl.GL11;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.CLIENT)
public abstract class GuiBase<Tile extends TileEntity> extends GuiContainer
{
	/**
	 * Insertion order is the drawing order and the order in which keys are offered.
	 */
	protected final List<IGuiElement> elements = new ArrayList<>();
	
	public final ContainerBase<Tile> container;
	
	public GuiBase(ContainerBase<Tile> container)
	{
		super(container);
		this.container = container;
	}

	public abstract ResourceLocation getTexture();
	protected void drawBackgroundGui(int mouseX, int mouseY, float partialTicks){}
	
	public ContainerBase<Tile> getContainer()
	{
		return container;
	}
	
	public Tile getTile()
	{
		return container.getTileEntity();
	}
	
	@Override
	public void initGui()
	{
		super.initGui();
		// initGui runs again on every resize, so elements added before super.initGui() would be
		// lost.
		elements.clear();
	}

	public <E extends IGuiElement> E addElement(E element){
		elements.add(element);
		return element;
	}
	
	@Override
	public void func_146977_a(Slot slot)
	{
		super.func_146977_a(slot);
		// Resets the colour after each slot so that a tint left by slot rendering does not carry
		// into later draws.
		GL11.glColor3f(1.0F, 1.0F, 1.0F);
	}
	
	@Deprecated
	@Override
	protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY)
	{
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		ResourceLocation texture = getTexture();
		if(texture != null)
		{
			bindTexture(texture);
			// The overridden drawTexturedModalRect adds guiLeft and guiTop, so (0, 0) here is the
			// GUI corner.
			drawTexturedModalRect(0, 0, 0, 0, this.xSize, this.ySize);
		}
		drawBackgroundGui(mouseX, mouseY, partialTicks);
		for(IGuiElement element : elements){
			GL11.glPushMatrix();
			int x = element.getX(), y = element.getY();
			// The translation moves the origin to the element's screen position, so elements draw
			// in local space, while the mouse passed to them is relative to the GUI corner.
			GL11.glTranslatef(x + guiLeft, y + guiTop, 0.0F);
			element.draw(mouseX - guiLeft, mouseY - guiTop, partialTicks);
			GL11.glPopMatrix();
		}
	}
	
	@Override
	protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY)
	{
		ArrayList tooltip = new ArrayList();
		for(IGuiElement element : elements){
			int x = element.getX(), y = element.getY();
			// Lines from every hovered element are appended to the same list and shown as one
			// tooltip.
			if(element.isHover(mouseX - guiLeft, mouseY - guiTop))
				element.getHoverInfo(mouseX - guiLeft, mouseY - guiTop, tooltip);
			GL11.glPushMatrix();
			// The foreground layer is already offset to the GUI corner, so only the element's own
			// offset is added; drawText receives raw screen mouse coordinates, unlike the other
			// element callbacks.
			GL11.glTranslatef(x, y, 0.0F);
			element.drawText(mouseX, mouseY);
			GL11.glPopMatrix();
		}
		// An empty list draws nothing, so no tooltip appears when no element is hovered.
		super.drawHoveringText(tooltip, mouseX - guiLeft, mouseY - guiTop, fontRendererObj);
	}

	@Override
	protected void mouseClicked(int mouseX, int mouseY, int mouseButton)
	{
		// Slots handle the click first; then every hovered element receives it, and none blocks
		// the others.
		super.mouseClicked(mouseX, mouseY, mouseButton);
		for(IGuiElement element : elements){
			if(element.isHover(mouseX - guiLeft, mouseY - guiTop))
				element.onMouseClicked(mouseX - guiLeft, mouseY - guiTop, mouseButton);
		}
	}

	@Override
	protected void keyTyped(char enteredChar, int pressedButton)
	{
		for(IGuiElement element : elements){
			// The first element that returns true consumes the key, which also stops the base
			// handler from closing the screen on Escape.
			if(element.handleKeyboard(enteredChar, pressedButton))
				return;
		}
		super.keyTyped(enteredChar, pressedButton);
	}

	protected void bindTexture(ResourceLocation texture)
	{
		mc.renderEngine.bindTexture(texture);
	}

	@Override
	public void drawTexturedModalRect(int guiX, int guiY, int textureX, int textureY, int width, int height)
	{
		super.drawTexturedModalRect(guiLeft + guiX, guiTop + guiY, textureX, textureY, width, height);
	}
	
	public void drawGuiTank(int guiX, int guiY, int width, int height, int capacity, FluidStack fluid){
		// Nothing is drawn for a null or empty fluid; the tank fills from the bottom up.
		if(fluid != null && fluid.amount > 0)
			GuiUtils.renderGuiTank(guiLeft + guiX, guiTop + guiY, width, height, capacity, fluid.getFluid(), fluid.amount, zLevel, ProgressBarDirection.DOWN_TO_UP);
	}
	
	public void drawText(String text, int guiX, int guiY, int HEXColor)
	{
		drawText(text, guiX, guiY, HEXColor, false);
	}

	public void drawText(String text, int guiX, int guiY, int HEXColor, boolean shadow)
	{
		if(shadow)
			fontRendererObj.drawStringWithShadow(text, guiX, guiY, HEXColor);
		else fontRendererObj.drawString(text, guiX, guiY, HEXColor);
	}

	public void drawTextC(String text, int guiX, int guiY, int HEXColor)
	{
		drawTextC(text, guiX, guiY, HEXColor, false);
	}

	public void drawTextC(String text, int guiX, int guiY, int HEXColor, boolean shadow)
	{
		// guiX is treated as the width of the span to centre in: with guiX 176 and a text width of
		// 40, x = 88 - 20 = 68.
		drawText(text, guiX / 2 - getTextWidth(text) / 2, guiY, HEXColor, shadow);
	}

	public void drawTextC(String text, int guiY, int HEXColor)
	{
		drawTextC(text, guiY, HEXColor, false);
	}

	public void drawTextC(String text, int guiY, int HEXColor, boolean shadow)
	{
		// Centres the text across the full GUI width.
		drawTextC(text, xSize, guiY, HEXColor, shadow);
	}

	public void drawTextR(String text, int guiX, int guiY, int HEXColor)
	{
		drawTextR(text, guiX, guiY, HEXColor, false);
	}

	public void drawTextR(String text, int guiX, int guiY, int HEXColor, boolean shadow)
	{
		// Right-aligns the text so that it ends at guiX.
		drawText(text, guiX - getTextWidth(text), guiY, HEXColor, shadow);
	}

	public int getTextWidth(String text)
	{
		return fontRendererObj.getStringWidth(text);
	}
	
	public void drawProgressBar(int x, int y, int textureX, int textureY, int width, int height, double completion, int direction)
	{
		// Clamps completion to the range [0, 1].
		completion = NumberUtils.max(0D, NumberUtils.min(completion, 1D));
		int size;
		// Directions 4-7 are the inverted forms of 0-3
		if(direction > 3){
			completion = 1D - completion;
			direction = direction % 4;
		}
		// Length along the growth axis: width for even directions and height for odd ones. For
		// example, width 24 at 0.5 with direction 0 gives 12.
		size = (int) (completion * (float) (direction % 2 == 0 ? width : height));
		switch(direction)
		{
			case 0:
				drawTexturedModalRect(x, y, textureX, textureY, size, height);
				break;
			case 1:
				drawTexturedModalRect(x, y, textureX, textureY, width, size);
				break;
			case 2:
				// Both the screen rectangle and its texture source start size pixels in from the
				// right edge, so the bar grows leftward: with width 24 and size 6, drawing starts
				// at x + 18.
				drawTexturedModalRect(x + width - size, y, textureX + width - size, textureY, size, height);
				break;
			case 3:
				// Same as the right-to-left case, but anchored at the bottom so the bar grows
				// upward.
				drawTexturedModalRect(x, y + height - size, textureX, textureY + height - size, width, size);
				break;
		}
	}
	
	public void drawHoverText(String text, int guiX, int guiY, int width, int height, int mouseX, int mouseY){
		drawHoverText(Collections.singletonList(text), guiX, guiY, width, height, mouseX, mouseY);
	}

	public void drawHoverText(List<String> text, int guiX, int guiY, int width, int height, int mouseX, int mouseY)
	{
		int left = guiLeft + guiX;
		int top = guiTop + guiY;
		// The hover box is half-open: its right and bottom edges are excluded.
		if(mouseX >= left && mouseX < left + width && mouseY >= top && mouseY < top + height)
			drawHoveringText(text, mouseX - guiLeft, mouseY - guiTop, fontRendererObj);
	}
}
