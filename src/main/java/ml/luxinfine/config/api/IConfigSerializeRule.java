/*
 * Contract for converting a value of a declared type to and from a JSON element.
 */
package ml.luxinfine.config.api;

import com.google.common.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import javax.annotation.Nonnull;

public interface IConfigSerializeRule<T> {
	/**
	 * May throw JsonParseException when the element cannot become the requested type.
	 */
	@Nonnull T read(@Nonnull JsonElement data, @Nonnull TypeToken<? extends T> type) throws JsonParseException;
	@Nonnull JsonElement write(@Nonnull TypeToken<? extends T> type, @Nonnull T obj);
}
