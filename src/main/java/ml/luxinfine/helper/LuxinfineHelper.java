package ml.luxinfine.helper;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import ml.luxinfine._1685651623148.ContainerActionMessage;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = "helper", name = "Luxinfine Helper", acceptableRemoteVersions = "*")
public class LuxinfineHelper
{
	public static final Logger LOGGER = LogManager.getLogger("LuxinfineHelper");
	public static SimpleNetworkWrapper _r_2;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		_r_2 = NetworkRegistry.INSTANCE.newSimpleChannel("LuxinfineHelper");
		_r_2.registerMessage(ContainerActionMessage.Handler.class, ContainerActionMessage.class, 0, Side.CLIENT);
	}
}
