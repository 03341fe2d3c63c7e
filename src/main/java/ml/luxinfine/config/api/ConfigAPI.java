package ml.luxinfine.config.api;

import com.google.common.base.Objects;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ml.luxinfine._1685651623148.Defaults;
import ml.luxinfine._1685651623148.Messages;
import ml.luxinfine.config.internal.LazyConfigValue;
import ml.luxinfine.config.internal.ConfigManager;
import ml.luxinfine.helper.utils.MsgUtils;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentTranslation;

import team.luxinfine.mcsplitter.api.Invoke;

/**
 * Static facade over ConfigManager. The private constructor keeps it from being instantiated.
 */
public final class ConfigAPI {
	private ConfigAPI() {}
	public static @Nonnull Gson getParser() {
		return ConfigManager.gson();
	}
	public static <T> void registerAdapter(@Nonnull Class<T> aClass, @Nonnull IConfigSerializeRule<T> rule, boolean registerSubtypes) {
		ConfigManager.registerSerializer(aClass, rule, registerSubtypes);
	}
	/**
	 * Returns ConfigManager's result for the registration. The pre/post reload methods and the
	 * comment may be null.
	 */
	public static boolean registerConfig(
			@Nonnull Class<?> aClass
			, @Nonnull File directory
			, @Nonnull String defaultName
			, @Nullable Method onPreReloadMethod
			, @Nullable Method onPostReloadMethod
			, @Nullable String comment
	) {
		return ConfigManager.registerConfig(aClass, directory, defaultName, onPreReloadMethod, onPostReloadMethod, comment);
	}

	/**
	 * Обновляет конфиги.
	 * Если {@code directory} равен {@code null},
	 * обновит конфиги во всех папках.
	 * А если {@code categoryName} равен {@code null},
	 * обновит все конфиги в папке.
	 *
	 * @param sender Тот, кто вызвал перезагрузку конфига, или {@code null}.
	 * @param directory Путь к директории конфигов.
	 * Если {@code null}, будет поиск во всех папках.
	 * @param categoryName Название конфига. Если {@code null},
	 * будут загружены все.
	 * */
	public static void reloadConfig(@Nullable ICommandSender sender, @Nullable File directory, @Nullable String categoryName, boolean syncAfterClient) {
		ConfigManager.reloadConfig(sender, directory, categoryName, syncAfterClient);
	}
	/**
	 * Either argument may be null. Results are grouped per file, each with its set of config keys.
	 */
	public static Map<File, Set<String>> searchConfigs(@Nullable File directory, @Nullable String fileMask) {
		return ConfigManager.getConfigKeys(directory, fileMask);
	}
	/** Создаёт ленивое значение. */
	public static <T> LazyConfigValue<T> lazy(@Nullable String str, LazyReadCallback<T> readCallback) {
		// A null string gives null data. Otherwise the string is parsed right away, so malformed
		// JSON throws here rather than at first read.
		return LazyConfigValue.create(str == null ? null : new JsonParser().parse(str), readCallback);
	}
	/** Создаёт ленивое значение. */
	public static <T> LazyConfigValue<T> lazy(@Nullable String str) {
		return LazyConfigValue.create(str == null ? null : new JsonParser().parse(str), null);
	}
	/** Создаёт ленивое значение. */
	public static <T> LazyConfigValue<T> lazy(@Nullable JsonElement data, LazyReadCallback<T> readCallback) {
		return LazyConfigValue.create(data, readCallback);
	}
	/** Создаёт ленивое значение. */
	public static <T> LazyConfigValue<T> lazy(@Nullable JsonElement data) {
		return LazyConfigValue.create(data, null);
	}
	@FunctionalInterface
	public interface LazyReadCallback<T> {
		/**
		 * Gets the previous value and returns the one to use. It may throw ConfigReadException
		 * instead.
		 */
		T onRead(T oldValue) throws ConfigReadException;
	}
	public static class ConfigReadException extends Exception {
		public ConfigReadException(String message) {
			super(message);
		}
	}
	public static void log(String key, Object... args) {
		Consumer<String> logger = ConfigManager.messageSink.get();
		// Fails until ConfigManager's message sink has been set, so calling this before
		// initialization throws rather than dropping the message.
		if (logger == null) throw new IllegalStateException(Messages.NOT_INITIALIZED);
		// Invoke picks one branch. The first translates via MsgUtils with the configured language,
		// falling back to Defaults.LANGUAGE when none is set. The second formats a
		// ChatComponentTranslation.
		Invoke.invoke(
				() -> logger.accept(MsgUtils.translate(key, Objects.firstNonNull(ConfigManager.language.get(), Defaults.LANGUAGE), args)),
				() -> logger.accept(new ChatComponentTranslation(key, args).getFormattedText())
		);
	}
}
