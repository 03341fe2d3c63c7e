// Stand-in for Bukkit 1.7.10: a plugin's name, version and main class, given or read from plugin.yml.
package org.bukkit.plugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class PluginDescriptionFile {
	private String name;
	private String main;
	private String version;

	/**
	 * Reads only unindented key: value lines and strips one pair of matching quotes, so nested
	 * YAML and lists are dropped; Bukkit parses full YAML and rejects names with characters other
	 * than letters, digits, space, underscore, dot and hyphen.
	 */
	public PluginDescriptionFile(InputStream stream) throws InvalidDescriptionException {
		Map<String, String> map = new HashMap<>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.isEmpty() || Character.isWhitespace(line.charAt(0)) || line.startsWith("#")) continue;
				int colon = line.indexOf(':');
				if (colon < 0) continue;
				String value = line.substring(colon + 1).trim();
				if (value.length() >= 2 && (value.startsWith("'") && value.endsWith("'") || value.startsWith("\"") && value.endsWith("\""))) value = value.substring(1, value.length() - 1);
				map.put(line.substring(0, colon).trim(), value);
			}
		} catch (IOException e) {
			throw new InvalidDescriptionException(e);
		}
		if (map.get("name") == null) throw new InvalidDescriptionException("name is not defined");
		if (map.get("main") == null) throw new InvalidDescriptionException("main is not defined");
		if (map.get("version") == null) throw new InvalidDescriptionException("version is not defined");
		name = map.get("name").replace(' ', '_');
		main = map.get("main");
		version = map.get("version");
	}

	public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
		name = pluginName.replace(' ', '_');
		version = pluginVersion;
		main = mainClass;
	}

	public String getName() {
		return name;
	}

	public String getMain() {
		return main;
	}

	public String getFullName() {
		return name + " v" + version;
	}
}
