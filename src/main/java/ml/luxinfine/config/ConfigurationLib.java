/*
 * Hooks the configuration library into the Forge mod lifecycle. During pre-initialization it
 * registers the config classes found through the annotation data. Later handlers are marked for
 * the server side: after post-initialization they reload the main config file, while the server is
 * starting they add the reload command, and once it has started they notify the config manager.
 */
package ml.luxinfine.config;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;

import java.io.File;

import ml.luxinfine._1685651623148.ConfigFiles;
import ml.luxinfine.config.commands.CommandReload;
import ml.luxinfine.config.internal.ConfigManager;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Mod(modid = "configuration", name = "Luxinfine ConfigurationLib")
public class ConfigurationLib {
    public static final Logger LOGGER = LogManager.getLogger("LuxinfineConfigurationLib");

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent e) {
        // Registration happens here so the config classes are already known when the
        // post-initialization reload runs.
        ConfigManager.registerAnnotatedConfigs(e.getAsmData());
    }

    @Mod.EventHandler
    @Environment(TargetSide.SERVER)
    public void postInit(FMLPostInitializationEvent e) {
        // The reload passes no sender and no config name, uses the file named by ConfigFiles.MAIN
        // in the loader's config directory, and sets the final flag to true.
        ConfigUtils.reloadConfig(
                null,
                new File(Loader.instance().getConfigDir(), ConfigFiles.MAIN),
                null,
                true
        );
    }

    @Mod.EventHandler
    @Environment(TargetSide.SERVER)
    public void serverStarting(FMLServerStartingEvent e) {
        e.registerServerCommand(new CommandReload());
    }

    @Mod.EventHandler
    @Environment(TargetSide.SERVER)
    public void serverStarted(FMLServerStartedEvent e) {
        ConfigManager.onServerStarted();
    }
}
