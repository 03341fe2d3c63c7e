/*
 * Contract for a type that reads itself from JSON config data and writes itself back.
 */
package ml.luxinfine.config.api;

import com.google.common.reflect.TypeToken;
import com.google.gson.JsonElement;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface IConfigSerializable<T> {
	/**
	 * Gets the parsed element, its declared type, the field's annotation, the value it may replace
	 * and its value and category names.
	 */
	void readFromConfig(
			@Nonnull JsonElement data
			, @Nonnull TypeToken<? extends T> type
			, @Nonnull ConfigValue value
			, @Nullable T currentValue
			, @Nonnull String name
			, @Nonnull String categoryName
			, @Nonnull List<String> file
	);
	@Nonnull JsonElement writeToConfig(@Nonnull List<String> file);
}
