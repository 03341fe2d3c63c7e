// Stand-in for Minecraft 1.7.10: a screen with its size, font and input handlers.
package net.minecraft.client.gui;

import java.util.List;
import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui
{
	public Minecraft mc;
	public int width;
	public int height;
	protected FontRenderer fontRendererObj;

	public void setWorldAndResolution(Minecraft mc, int width, int height)
	{
		this.mc = mc;
		this.fontRendererObj = mc.fontRenderer;
		this.width = width;
		this.height = height;
		this.initGui();
	}

	public void initGui()
	{
	}

	public void drawScreen(int mouseX, int mouseY, float partialTicks)
	{
	}

	protected void keyTyped(char typedChar, int keyCode)
	{
		if (keyCode == 1)
			this.mc.displayGuiScreen(null);
	}

	protected void mouseClicked(int mouseX, int mouseY, int mouseButton)
	{
	}

	protected void drawHoveringText(List textLines, int x, int y, FontRenderer font)
	{
		if (textLines.isEmpty())
			return;
		int width = 0;
		for (Object line : textLines)
			width = Math.max(width, font.getStringWidth((String) line));
		int left = x + 12;
		int top = y - 12;
		int height = textLines.size() > 1 ? 8 + 2 + (textLines.size() - 1) * 10 : 8;
		// Unlike Minecraft, the box is not shifted back onto the screen, has no border, and gets
		// no extra 2 px gap after the first line.
		this.drawGradientRect(left - 3, top - 4, left + width + 3, top + height + 4, -267386864, -267386864);
		for (Object line : textLines)
		{
			font.drawStringWithShadow((String) line, left, top, -1);
			top += 10;
		}
	}
}
