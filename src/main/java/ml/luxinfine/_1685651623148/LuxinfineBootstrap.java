/*
 * Builds a plugin instance that the server never loads from a jar. A static initializer constructs
 * it with a fixed description and a custom PluginLoader, and the constructor marks it enabled at
 * once. The loader forwards listener creation to a regular JavaPluginLoader, returns no file
 * filters, answers every description request with the same fixed description and refuses to load
 * any file. Other code can read the static plugin field to get a Plugin handle for APIs that need
 * one.
 */
package ml.luxinfine._1685651623148;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import ml.luxinfine.helper.asm.LuxinfineHelperASM;
import ml.luxinfine.helper.utils.ASMUtils;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;
import org.bukkit.plugin.RegisteredListener;
import org.bukkit.plugin.UnknownDependencyException;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public final class LuxinfineBootstrap extends JavaPlugin {
    @Environment(TargetSide.SERVER)
    private static final class Loader implements PluginLoader {

        /**
         * Used only to build listener registrations, so event handlers registered for this plugin
         * are handled as for ordinary plugins.
         */
        public static final JavaPluginLoader javaLoader = new JavaPluginLoader(Bukkit.getServer());

        @Override
        public Map<Class<? extends Event>, Set<RegisteredListener>> createRegisteredListeners(Listener listener, Plugin plugin) {
            return javaLoader.createRegisteredListeners(listener, plugin);
        }

        @Override
        public Pattern[] getPluginFileFilters() {
            // With no patterns, the server's plugin scan never matches a file to this loader.
            return new Pattern[0];
        }

        @Override
        public PluginDescriptionFile getPluginDescription(File file) {
            // The file argument is ignored.
            return LuxinfineBootstrap.pluginDescription();
        }

        @Override
        public void disablePlugin(Plugin plugin) {
        }

        @Override
        public Plugin loadPlugin(File file) throws InvalidPluginException, UnknownDependencyException {
            // Always throws, so this loader cannot load plugins from disk.
            throw new InvalidPluginException(tml._r);
        }

        @Override
        public void enablePlugin(Plugin plugin) {
        }
    }

    public static final Plugin plugin;
    public static final PluginDescriptionFile description = new PluginDescriptionFile(uzf._q, do_.case_l, "ml.luxinfine._1685651623148.LuxinfineBootstrap");
    public static final Loader loader = new Loader();

    //Created after the description and loader are set up
    static {
        // Static initializers run in textual order, and the constructor reads description and
        // loader, so moving this above them would pass nulls.
        plugin = new LuxinfineBootstrap();
    }

    public static PluginDescriptionFile pluginDescription() {
        return description;
    }

    private LuxinfineBootstrap() {
        // The data folder is a subdirectory of the Minecraft directory, and the plugin's file is
        // LuxinfineHelperASM.mcLocation.
        super(loader, Bukkit.getServer(), description, new File(ASMUtils.getMinecraftDirectory(), wgii._f), LuxinfineHelperASM.mcLocation);
        // Needed because the loader's enablePlugin does nothing, so nothing else would set the
        // enabled state.
        this.setEnabled(true);
    }
}
