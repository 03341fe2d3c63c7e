// Stand-in for Minecraft 1.7.10: drawing helpers of GUI parts (textured and gradient rectangles as tessellator quads).
package net.minecraft.client.gui;

import net.minecraft.client.renderer.Tessellator;

public class Gui
{
	public float zLevel;

	/**
	 * Both colours are ignored here, while Minecraft gives the top vertices startColor and the
	 * bottom ones endColor.
	 */
	public void drawGradientRect(int left, int top, int right, int bottom, int startColor, int endColor)
	{
		Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawingQuads();
		tessellator.addVertex(right, top, this.zLevel);
		tessellator.addVertex(left, top, this.zLevel);
		tessellator.addVertex(left, bottom, this.zLevel);
		tessellator.addVertex(right, bottom, this.zLevel);
		tessellator.draw();
	}

	public void drawTexturedModalRect(int x, int y, int u, int v, int width, int height)
	{
		float f = 0.00390625F;
		Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawingQuads();
		tessellator.addVertexWithUV(x, y + height, this.zLevel, u * f, (v + height) * f);
		tessellator.addVertexWithUV(x + width, y + height, this.zLevel, (u + width) * f, (v + height) * f);
		tessellator.addVertexWithUV(x + width, y, this.zLevel, (u + width) * f, v * f);
		tessellator.addVertexWithUV(x, y, this.zLevel, u * f, v * f);
		tessellator.draw();
	}
}
