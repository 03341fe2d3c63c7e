// Stand-in for FML: translations by language, with the mods' language files.
package cpw.mods.fml.common.registry;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import cpw.mods.fml.common.ModContainer;
import cpw.mods.fml.relauncher.Side;

public class LanguageRegistry {
	private static final LanguageRegistry INSTANCE = new LanguageRegistry();
	private static final Pattern LANG_FILE = Pattern.compile("/?assets/[^/]+/lang/([\\w-]+)\\.lang");
	private final Map<String, Map<String, String>> modLanguageData = new HashMap<>();

	public static LanguageRegistry instance() {
		return INSTANCE;
	}

	public void addStringLocalization(String key, String lang, String value) {
		modLanguageData.computeIfAbsent(lang, l -> new HashMap<>()).put(key, value);
	}

	/** As FML's server does for each mod: the language files assets/(domain)/lang/(lang).lang in the mod's folder or jar. */
	public void loadLanguagesFor(ModContainer container, Side side) {
		File source = container.getSource();
		try (FileSystem jar = source.isDirectory() ? null : FileSystems.newFileSystem(source.toPath(), (ClassLoader) null);
				Stream<Path> files = Files.walk(jar == null ? source.toPath() : jar.getPath("/"))) {
			for (Path file : (Iterable<Path>) files::iterator) {
				Matcher matcher = LANG_FILE.matcher((jar == null ? source.toPath().relativize(file) : file).toString().replace('\\', '/'));
				if (matcher.matches())
					for (String line : Files.readAllLines(file, StandardCharsets.UTF_8))
						if (!line.startsWith("#") && line.indexOf('=') > 0)
							addStringLocalization(line.substring(0, line.indexOf('=')), matcher.group(1), line.substring(line.indexOf('=') + 1));
			}
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot read the languages of " + source, e);
		}
	}

	public String getStringLocalization(String key, String lang) {
		Map<String, String> language = modLanguageData.get(lang);
		String localized = language == null ? null : language.get(key);
		return localized == null ? "" : localized;
	}
}
