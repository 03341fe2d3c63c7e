/*
 * Forge mod entry point. preInit opens the LuxinfineHelper network channel, keeps the ASM
 * annotation table and registers the owned tile. Each of preInit, init and postInit then runs
 * registerObjects, which scans that table for @RegistrableObject classes and static methods and
 * handles those whose annotation names the current phase and whose required mods are loaded. NEI
 * hooks run only when that mod is present, and on a server start with Bukkit the login listener
 * and integrations are registered.
 */
package ml.luxinfine.helper;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.discovery.ASMDataTable;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLStateEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import ml.luxinfine._1685651623148.ContainerActionMessage;
import ml.luxinfine._1685651623148.IntegrationLoader;
import ml.luxinfine._1685651623148.LoginListener;
import ml.luxinfine._1685651623148.NEIChannels;
import ml.luxinfine.helper.jei.NEIConfig;
import ml.luxinfine.helper.registration.RegistrableObject;
import ml.luxinfine.helper.tiles.OwnedTile;
import ml.luxinfine.helper.utils.ASMUtils;
import ml.luxinfine.helper.utils.LogUtils;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.objectweb.asm.Type;

import team.luxinfine.mcsplitter.api.Invoke;

@Mod(modid = "helper", name = "Luxinfine Helper", acceptableRemoteVersions = "*")
public class LuxinfineHelper
{
	public static final Logger LOGGER = LogManager.getLogger("LuxinfineHelper");
	public static SimpleNetworkWrapper network;
	public static ASMDataTable asmData;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) throws ReflectiveOperationException
	{
		network = NetworkRegistry.INSTANCE.newSimpleChannel("LuxinfineHelper");
		network.registerMessage(ContainerActionMessage.Handler.class, ContainerActionMessage.class, 0, Side.CLIENT);
		// This must be stored before registerObjects below, which reads asmData; init and postInit
		// reuse the same table.
		asmData = event.getAsmData();
		Invoke.invokeServer(() -> GameRegistry.registerTileEntity(OwnedTile.class, "helper:OwnedTile")); // the tile the coremod gives TNT
		// Only entries whose annotation targets the pre-initialization phase are handled here; the
		// same scan repeats in init and postInit for the later phases.
		registerObjects(event);
		Invoke.invoke(LogUtils::scheduleCleanup, () -> {
			if (Loader.isModLoaded(NEIChannels.CHANNEL)) NEIConfig.onGamePreInit(asmData);
		});
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) throws ReflectiveOperationException
	{
		registerObjects(event);
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) throws ReflectiveOperationException
	{
		registerObjects(event);
		if (Loader.isModLoaded(NEIChannels.CHANNEL)) Invoke.invokeClient(NEIConfig::onGameLoaded);
	}

	// On a hybrid server (Forge with Bukkit) the Bukkit side starts once its plugins are enabled
	@Mod.EventHandler
	public void serverStarting(FMLServerStartingEvent event)
	{
		if (ASMUtils.hasBukkit()) {
			LoginListener.register();
			IntegrationLoader.registerIntegrations();
		}
	}

	// @RegistrableObject classes are created (their @Instance fields filled) and methods called in their loading state
	public static void registerObjects(FMLStateEvent event) throws ReflectiveOperationException
	{
		// Each entry is either a class annotation, whose object name equals the class name, or a
		// method annotation, whose object name is the method name followed by its descriptor, as
		// in setup()V.
		for (ASMDataTable.ASMData data : asmData.getAll(RegistrableObject.class.getName())) {
			Class<?> cls = Class.forName(data.getClassName());
			if (data.getObjectName().equals(data.getClassName())) {
				if (!isRegistered(cls.getAnnotation(RegistrableObject.class), event)) continue;
				Constructor<?> constructor = cls.getDeclaredConstructor();
				constructor.setAccessible(true);
				// Requires a no-argument constructor, which may be private.
				Object object = constructor.newInstance();
				for (Field field : cls.getDeclaredFields())
					if (field.isAnnotationPresent(RegistrableObject.Instance.class)) {
						field.setAccessible(true);
						// The null target means @Instance fields must be static; each one gets the
						// new object before onObjectRegister runs.
						field.set(null, object);
					}
				if (object instanceof RegistrableObject.IRegistrableObject) ((RegistrableObject.IRegistrableObject) object).onObjectRegister();
			} else for (Method method : cls.getDeclaredMethods())
				if (data.getObjectName().equals(method.getName() + Type.getMethodDescriptor(method)) && isRegistered(method.getAnnotation(RegistrableObject.class), event)) {
					method.setAccessible(true);
					method.invoke(null);
				}
		}
	}

	public static boolean isRegistered(RegistrableObject annotation, FMLStateEvent event)
	{
		// An empty requiredMods array passes, because allMatch on an empty stream is true.
		return annotation.value().event.isInstance(event) && Arrays.stream(annotation.requiredMods()).allMatch(Loader::isModLoaded);
	}
}
