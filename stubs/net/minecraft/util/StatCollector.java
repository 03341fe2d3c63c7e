// Stand-in for Minecraft 1.7.10: translates keys through the en_US language file on the class path (the key itself when missing).
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StatCollector
{
	private static final Map<String, String> TRANSLATIONS = new HashMap<String, String>();

	static
	{
		InputStream in = StatCollector.class.getResourceAsStream("/assets/minecraft/lang/en_US.lang");
		if (in != null)
		{
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)))
			{
				String line;
				while ((line = reader.readLine()) != null)
				{
					int eq = line.indexOf('=');
					if (!line.isEmpty() && line.charAt(0) != '#' && eq > 0)
						TRANSLATIONS.put(line.substring(0, eq), line.substring(eq + 1));
				}
			}
			catch (IOException ignored)
			{
			}
		}
	}

	public static String translateToLocal(String key)
	{
		String value = TRANSLATIONS.get(key);
		return value == null ? key : value;
	}
}
