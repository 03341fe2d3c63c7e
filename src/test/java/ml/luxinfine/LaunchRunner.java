package ml.luxinfine;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.file.Files;

import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.InitializationError;

import cpw.mods.fml.relauncher.CoreModManager;
import cpw.mods.fml.relauncher.ServerLaunchWrapper;
import net.minecraft.launchwrapper.LaunchClassLoader;

/**
 * Runs a test class as the start runs the game: a fresh launch class loader with the coremod
 * (-Dfml.coreMods.load, as the start has it) and its transformers, in a fresh server folder.
 * The test class itself is loaded through that class loader, so it sees the transformed classes.
 */
public class LaunchRunner extends BlockJUnit4ClassRunner {
	/** Whether the launch is a hybrid (Forge + Bukkit) server, as by default, or plain Forge (-Dhybrid=false). */
	@Retention(RetentionPolicy.RUNTIME)
	public @interface Bukkit {
		boolean value();
	}

	public LaunchRunner(Class<?> klass) throws InitializationError {
		// JUnit receives the class as loaded by the launch class loader, so it creates the test
		// instances from there.
		super(launch(klass));
	}

	private static Class<?> launch(Class<?> klass) throws InitializationError {
		try {
			// Both properties are set before the class loader is created and the launch is
			// handled.
			System.setProperty("fml.coreMods.load", "ml.luxinfine.helper.asm.LuxinfineHelperASM");
			Bukkit bukkit = klass.getAnnotation(Bukkit.class);
			// No annotation counts as hybrid.
			System.setProperty("hybrid", String.valueOf(bukkit == null || bukkit.value()));
			// A fresh temporary folder for each test class.
			File dir = Files.createTempDirectory("server").toFile();
			LaunchClassLoader classLoader = ServerLaunchWrapper.createClassLoader(dir);
			CoreModManager.handleLaunch(dir, classLoader);
			// Initialised inside the launch loader, so static initialisers there see the
			// transformed classes.
			return Class.forName(klass.getName(), true, classLoader);
		} catch (Exception e) {
			// Any failure marks the whole test class as failing to initialise.
			throw new InitializationError(e);
		}
	}
}
