/*
 * Forge loading plugin that names LuxinfineHelperTransformer as its class transformer and collects
 * the class names of ASMTransformer implementations for it. injectData records the game location,
 * adds two transformer exclusions and registers names. Most of the names are registered inside a
 * lambda given to Invoke.invokeServer, and two are registered in every case. Registration works
 * only until LuxinfineHelperTransformer first runs and sets transformersInitialized, because it
 * builds its list from transformerClasses just once.
 */
package ml.luxinfine.helper.asm;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ml.luxinfine._1685651623148.cldm;
import ml.luxinfine._1685651623148.kfcn;
import ml.luxinfine._1685651623148.kq;
import ml.luxinfine.helper.utils.ASMUtils;

import net.minecraft.launchwrapper.Launch;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import team.luxinfine.mcsplitter.api.Invoke;

/**
 * SortingIndex orders this plugin against other loading plugins. TransformerExclusions are name
 * prefixes that the launch class loader keeps away from all transformers, so the helper classes
 * used during transformation load unmodified.
 */
@IFMLLoadingPlugin.MCVersion("1.7.10")
@IFMLLoadingPlugin.SortingIndex(1001)
@IFMLLoadingPlugin.Name("helper")
@IFMLLoadingPlugin.TransformerExclusions({
		"ml.luxinfine.helper.utils.ASMUtils",
		"ml.luxinfine.helper.utils.objects.ClassAccessor",
		"ml.luxinfine.helper.utils.objects.ASMClassWriter",
		"ml.luxinfine.helper.utils.objects.LazyValue",
		"ml.luxinfine.helper.utils.BitMaskUtils",
		"ml.luxinfine.helper.asm.ASMTransformer",
		"ml.luxinfine.helper.asm.ASMHelper",
		"ml.luxinfine.config.api"
})
public class LuxinfineHelperASM implements IFMLLoadingPlugin {
	
	public static final Logger LOGGER = LogManager.getLogger("LFHelperASM");
	// A HashSet drops duplicate names, and its iteration order, not the order of registration,
	// decides the order in which transformers run.
	public static final Set<String> transformerClasses = new HashSet<>();
	public static File mcLocation;
	public static boolean transformersInitialized;
	
	@Override
	public String[] getASMTransformerClass() {
		return new String[] { "ml.luxinfine.helper.asm.LuxinfineHelperTransformer" };
	}
	
	// Returning null here and in getSetupClass and getAccessTransformerClass means the plugin
	// supplies none of these.
	@Override
	public String getModContainerClass() {
		return null;
	}
	
	@Override
	public String getSetupClass() {
		return null;
	}
	
	@Override
	public void injectData(Map<String, Object> data) {
		// Map.get returns null when the key kq._h is absent, which leaves mcLocation null.
		mcLocation = (File) data.get(kq._h);
		// These exclusions are added at runtime and apply together with those from the annotation.
		Launch.classLoader.addTransformerExclusion("ml.luxinfine.config.internal.ConfigManager");
		Launch.classLoader.addTransformerExclusion("ml.luxinfine.config.internal.LazyConfigValue");
		// Names in this lambda are registered only when Invoke.invokeServer runs it;
		// PacketBufferTransformer and ConfigRegisterTransformer below are registered either way.
		Invoke.invokeServer(() -> {
			registerTransformer("ml.luxinfine._1685651623148.ClassTransformer");
			registerTransformer("ml.luxinfine._1685651623148.ContainerCheckTransformer");
			registerTransformer("ml.luxinfine._1685651623148.TntOwnerTransformer");
			registerTransformer("ml.luxinfine._1685651623148.FireballExplosionTransformer");
			registerTransformer("ml.luxinfine._1685651623148.MinecartOwnerTransformer");
			registerTransformer("ml.luxinfine._1685651623148.WitherOwnerTransformer");
			registerTransformer("ml.luxinfine._1685651623148.ProcessEndTransformer");
			registerTransformer("ml.luxinfine._1685651623148.BlockTransformer");
			registerTransformer("ml.luxinfine._1685651623148.BlockSetTransformer");
			registerTransformer("ml.luxinfine._1685651623148.FarmlandTransformer");
			registerTransformer("ml.luxinfine._1685651623148.LiquidFlowTransformer");
			registerTransformer("ml.luxinfine._1685651623148.FireTransformer");
			registerTransformer("ml.luxinfine._1685651623148.DispenserTransformer");
			registerTransformer("ml.luxinfine._1685651623148.HopperTransformer");
			registerTransformer("ml.luxinfine._1685651623148.PistonTransformer");
			registerTransformer("ml.luxinfine._1685651623148.ChickenHatchTransformer");
			registerTransformer("ml.luxinfine._1685651623148.EndermanTransformer");
			registerTransformer("ml.luxinfine._1685651623148.CommandActionTransformer");
			registerTransformer("ml.luxinfine._1685651623148.TileEntityActionTransformer");
			registerTransformer("ml.luxinfine._1685651623148.PlayerActionTransformer");
			registerTransformer("ml.luxinfine._1685651623148.SkullOwnerTransformer");
			registerTransformer("ml.luxinfine._1685651623148.SnowmanOwnerTransformer");
			registerTransformer("ml.luxinfine._1685651623148.HandshakeTransformer");
			registerTransformer("ml.luxinfine._1685651623148.ArrowFireTransformer");
			// These two are added only when ASMUtils.hasBukkit() is false.
			if (!ASMUtils.hasBukkit()) {
				registerTransformer("ml.luxinfine._1685651623148.ProcessStartTransformer");
				registerTransformer("ml.luxinfine._1685651623148.MaxPlayersTransformer");
			}
		});
		registerTransformer("ml.luxinfine._1685651623148.PacketBufferTransformer");
		registerTransformer("ml.luxinfine._1685651623148.ConfigRegisterTransformer");
	}
	
	@Override
	public String getAccessTransformerClass() {
		return null;
	}
	
	/**
	 * Registers transformers that will be loaded
	 * later. Class name must be fully qualified.
	 */
	public static void registerTransformer(String name) {
		// By this point the list has already been built from the set, so a late name would be
		// ignored without notice; throwing makes the late call visible.
		if (transformersInitialized) {
			throw new IllegalStateException(cldm._x + name + kfcn.instanceof_t);
		}
		transformerClasses.add(name);
	}
	
}
