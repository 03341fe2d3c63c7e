/*
 * Finds listener classes during pre-initialization and registers them on both event buses. FML's
 * scanned annotation data gives each class marked with EventListener. Each one is filtered by its
 * required mods and its Environment side, then created and registered.
 */
package ml.luxinfine.events.core;

import java.util.Collections;
import java.util.List;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.discovery.ASMDataTable;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import ml.luxinfine.events.EventListener;

import net.minecraftforge.common.MinecraftForge;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Mod(
    modid = "events",
    name = "Luxinfine Events",
    acceptableRemoteVersions = "*"
)
@Environment(value = TargetSide.SERVER)
public class LuxinfineEvents
{
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) throws ReflectiveOperationException {
        for (ASMDataTable.ASMData data : event.getAsmData().getAll(EventListener.class.getName())) {
            @SuppressWarnings("unchecked")
            List<String> requiredMods = (List<String>) data.getAnnotationInfo().getOrDefault("requiredMods", Collections.emptyList());
            // A listener with no requiredMods gets an empty list, and allMatch on an empty stream
            // is true, so it always passes. This check runs before Class.forName, so a class whose
            // mods are absent is never loaded.
            if (!requiredMods.stream().allMatch(Loader::isModLoaded)) continue;
            Class<?> cls = Class.forName(data.getClassName());
            Environment environment = cls.getAnnotation(Environment.class);
            // No Environment annotation means the class has no side restriction.
            if (environment != null && !environment.value().isSupportedSide()) continue;
            Object listener = cls.newInstance();
            // The same instance is registered on the Forge bus and the FML bus, so its handlers
            // for either bus's events get called.
            MinecraftForge.EVENT_BUS.register(listener);
            FMLCommonHandler.instance().bus().register(listener);
        }
    }
}
