// Stand-in for Minecraft 1.7.10: a "domain:path" resource name.
package net.minecraft.util;

public class ResourceLocation
{
	private final String resourceDomain;
	private final String resourcePath;

	public ResourceLocation(String location)
	{
		int colon = location.indexOf(':');
		// Keeps a one-character domain ("a:b"), where Minecraft falls back to "minecraft".
		this.resourceDomain = colon > 0 ? location.substring(0, colon).toLowerCase() : "minecraft";
		this.resourcePath = colon >= 0 ? location.substring(colon + 1) : location;
	}

	@Override
	public String toString()
	{
		return this.resourceDomain + ':' + this.resourcePath;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof ResourceLocation && this.resourceDomain.equals(((ResourceLocation) other).resourceDomain) && this.resourcePath.equals(((ResourceLocation) other).resourcePath);
	}

	@Override
	public int hashCode()
	{
		return 31 * this.resourceDomain.hashCode() + this.resourcePath.hashCode();
	}
}
