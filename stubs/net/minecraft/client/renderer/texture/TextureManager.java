// Stand-in for Minecraft 1.7.10: binds textures by resource location (remembers the bound one; no GL here).
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager
{
	private ResourceLocation boundTexture;

	public void bindTexture(ResourceLocation location)
	{
		this.boundTexture = location;
	}

	public ResourceLocation getBoundTexture()
	{
		return this.boundTexture;
	}
}
