// Stand-in for Minecraft 1.7.10: GL helpers; blending is set through GL11 (separate functions are not available here).
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

public class OpenGlHelper
{
	public static void glBlendFunc(int srcRGB, int dstRGB, int srcAlpha, int dstAlpha)
	{
		// The alpha factors are always ignored here; Minecraft passes all four to
		// glBlendFuncSeparate where supported and falls back to this call otherwise.
		GL11.glBlendFunc(srcRGB, dstRGB);
	}
}
