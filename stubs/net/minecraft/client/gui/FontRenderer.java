// Stand-in for Minecraft 1.7.10: the default font's text metrics (6 px per character, 4 per space, § codes take no room) and the strings drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer
{
	public int FONT_HEIGHT = 9;
	public final List<String> drawnStrings = new ArrayList<String>();

	public int drawStringWithShadow(String text, int x, int y, int color)
	{
		return this.drawString(text, x, y, color, true);
	}

	public int drawString(String text, int x, int y, int color)
	{
		return this.drawString(text, x, y, color, false);
	}

	public int drawString(String text, int x, int y, int color, boolean shadow)
	{
		this.drawnStrings.add(text);
		return x + this.getStringWidth(text) + (shadow ? 1 : 0);
	}

	public int getStringWidth(String text)
	{
		if (text == null)
			return 0;
		int width = 0;
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (c == '\u00a7' && i + 1 < text.length())
				i++;
			else
				width += c == ' ' ? 4 : 6;
		}
		return width;
	}
}
