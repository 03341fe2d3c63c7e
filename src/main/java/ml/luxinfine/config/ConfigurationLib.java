package ml.luxinfine.config;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;

import java.io.File;

import ml.luxinfine._1685651623148.ConfigFiles;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Mod(modid = "configuration", name = "Luxinfine ConfigurationLib")
public class ConfigurationLib {
    public static final Logger _a = LogManager.getLogger("LuxinfineConfigurationLib");

    @Mod.EventHandler
    @Environment(TargetSide.SERVER)
    public void postInit(FMLPostInitializationEvent e) {
        ConfigUtils.reloadConfig(
                null,
                new File(Loader.instance().getConfigDir(), ConfigFiles.MAIN),
                null,
                true
        );
    }
}
