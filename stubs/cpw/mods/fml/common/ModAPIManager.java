// Stand-in for FML: answers whether an API is present, by its marker class on the class path.
package cpw.mods.fml.common;

import java.util.HashMap;
import java.util.Map;

public class ModAPIManager {
	public static final ModAPIManager INSTANCE = new ModAPIManager();
	private final Map<String, String> apiMarkers = new HashMap<>();

	private ModAPIManager() {
		apiMarkers.put("CoFHAPI", "cofh.api.energy.IEnergyHandler");
	}

	public boolean hasAPI(String modId) {
		String marker = apiMarkers.get(modId);
		if (marker == null) return false;
		try {
			Class.forName(marker, false, getClass().getClassLoader());
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}
}
