// Stand-in for Forge 1.7.10: the dimension registry (provider type per dimension id) and the loaded world of each dimension.
package net.minecraftforge.common;

import java.util.Hashtable;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldProviderEnd;
import net.minecraft.world.WorldProviderHell;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

public class DimensionManager
{
	private static final Hashtable<Integer, Class<? extends WorldProvider>> providers = new Hashtable<Integer, Class<? extends WorldProvider>>();
	private static final Hashtable<Integer, WorldServer> worlds = new Hashtable<Integer, WorldServer>();

	static
	{
		registerProviderType(0, WorldProviderSurface.class);
		registerProviderType(-1, WorldProviderHell.class);
		registerProviderType(1, WorldProviderEnd.class);
	}

	public static boolean registerProviderType(int id, Class<? extends WorldProvider> provider)
	{
		if (providers.containsKey(id))
			return false;
		providers.put(id, provider);
		return true;
	}

	/**
	 * Uses the dimension id itself as the key for the provider class; Forge first maps the
	 * dimension to a provider type registered with registerDimension, and throws if there is none.
	 */
	public static WorldProvider createProviderFor(int dim)
	{
		Class<? extends WorldProvider> type = providers.get(dim);
		if (type == null)
			throw new RuntimeException(String.format("No WorldProvider bound for dimension %d", dim));
		try
		{
			WorldProvider provider = type.newInstance();
			provider.setDimension(dim);
			return provider;
		}
		catch (Exception e)
		{
			throw new RuntimeException(String.format("An error occured trying to create an instance of WorldProvider %d (%s)", dim, type.getSimpleName()), e);
		}
	}

	public static void setWorld(int id, WorldServer world)
	{
		if (world != null)
			worlds.put(id, world);
		else
			worlds.remove(id);
	}

	public static WorldServer getWorld(int id)
	{
		return worlds.get(id);
	}
}
