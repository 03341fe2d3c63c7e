// Stand-in for Minecraft 1.7.10: collects vertices (position and texture u/v) between startDrawing and draw, and keeps those drawn.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class Tessellator
{
	public static final Tessellator instance = new Tessellator();
	private final List<double[]> vertices = new ArrayList<double[]>();
	public final List<double[]> drawnVertices = new ArrayList<double[]>();
	private boolean isDrawing;
	private double textureU;
	private double textureV;

	public int draw()
	{
		if (!this.isDrawing)
			throw new IllegalStateException("Not tesselating!");
		this.isDrawing = false;
		this.drawnVertices.addAll(this.vertices);
		// Returns the vertex count, while Minecraft returns the byte size of the buffer drawn.
		int count = this.vertices.size();
		this.vertices.clear();
		return count;
	}

	public void startDrawingQuads()
	{
		this.startDrawing(7);
	}

	/**
	 * The mode is ignored here.
	 */
	public void startDrawing(int mode)
	{
		if (this.isDrawing)
			throw new IllegalStateException("Already tesselating!");
		this.isDrawing = true;
		this.vertices.clear();
	}

	public void setTextureUV(double u, double v)
	{
		this.textureU = u;
		this.textureV = v;
	}

	public void addVertexWithUV(double x, double y, double z, double u, double v)
	{
		this.setTextureUV(u, v);
		this.addVertex(x, y, z);
	}

	public void addVertex(double x, double y, double z)
	{
		this.vertices.add(new double[] {x, y, z, this.textureU, this.textureV});
	}
}
