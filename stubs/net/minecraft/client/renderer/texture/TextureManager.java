// Stand-in for Minecraft 1.7.10: binds textures by resource location (no GL here, so binding does nothing).
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager
{
	/**
	 * Does nothing here; Minecraft loads the texture on first use and binds it through GL.
	 */
	public void bindTexture(ResourceLocation location)
	{
	}
}
