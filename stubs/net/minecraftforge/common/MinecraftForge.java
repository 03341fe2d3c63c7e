// Stand-in for Forge 1.7.10: the Forge event bus, and Forge's start-up (its own listeners on the FML bus).
package net.minecraftforge.common;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.EventBus;

public class MinecraftForge
{
	public static final EventBus EVENT_BUS = new EventBus();
	private static boolean initialized;

	public static void initialize()
	{
		if (initialized)
			return;
		initialized = true;
		FMLCommonHandler.instance().bus().register(new ForgeModContainer());
	}
}
