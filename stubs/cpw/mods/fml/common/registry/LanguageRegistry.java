// Stand-in for FML: translations by language.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

public class LanguageRegistry {
	private static final LanguageRegistry INSTANCE = new LanguageRegistry();
	private final Map<String, Map<String, String>> modLanguageData = new HashMap<>();

	public static LanguageRegistry instance() {
		return INSTANCE;
	}

	public void addStringLocalization(String key, String lang, String value) {
		modLanguageData.computeIfAbsent(lang, l -> new HashMap<>()).put(key, value);
	}

	public String getStringLocalization(String key, String lang) {
		Map<String, String> language = modLanguageData.get(lang);
		String localized = language == null ? null : language.get(key);
		return localized == null ? "" : localized;
	}
}
