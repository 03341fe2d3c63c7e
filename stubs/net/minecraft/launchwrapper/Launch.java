// Stand-in for Mojang's launchwrapper: the class loader and the blackboard shared by the launch.
package net.minecraft.launchwrapper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class Launch {
	public static File minecraftHome;
	public static LaunchClassLoader classLoader;
	/**
	 * Starts as an empty map here; launchwrapper only creates the blackboard when the launcher
	 * starts.
	 */
	public static Map<String, Object> blackboard = new HashMap<>();
}
