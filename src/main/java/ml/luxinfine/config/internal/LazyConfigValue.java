/*
 * Holds one config entry as raw JSON and turns it into a typed value only when get is called,
 * caching the result until the JSON is replaced. update must run first: it stores the JSON,
 * resolves the target type and marks the value dirty. get then parses through ConfigAPI's parser
 * and the optional mapper. If that parse fails, get keeps the last good value, or else parses the
 * default JSON.
 */
package ml.luxinfine.config.internal;

import com.google.common.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import ml.luxinfine._1685651623148.dw;
import ml.luxinfine._1685651623148.gt;
import ml.luxinfine._1685651623148.hdz;
import ml.luxinfine._1685651623148.lzn;
import ml.luxinfine._1685651623148.wvd;
import ml.luxinfine.config.api.ConfigAPI;
import ml.luxinfine.helper.utils.LogUtils;

import team.luxinfine.mcsplitter.api.Invoke;

public final class LazyConfigValue<T> implements Supplier<T>
{
    // Stands in for a parsed null so it can be told apart from a value that was never read
    private final static Object nullValue = new Object();
    private final static Type generic;
    final JsonElement defaultValue;
    JsonElement currentJson = JsonNull.INSTANCE;
    private Type genericType;
    private T value;
    public boolean dirty;
    private final ConfigAPI.LazyReadCallback<T> mapper;

    private LazyConfigValue(JsonElement defaultValue, ConfigAPI.LazyReadCallback<T> mapper)
    {
        this.defaultValue = defaultValue;
        this.mapper = mapper;
    }

    static
    {
        try
        {
            // Captures get's return type, the type variable T, so update can resolve it against a
            // concrete token; for a LazyConfigValue<List<String>> token this becomes List<String>.
            generic = LazyConfigValue.class.getMethod("get").getGenericReturnType();
        }
        catch (Throwable e)
        {
            throw new RuntimeException("Cant prepare class " + LazyConfigValue.class.getSimpleName(), e);
        }
    }

    public static LazyConfigValue create(JsonElement defaultValue, ConfigAPI.LazyReadCallback mapper)
    {
        return new LazyConfigValue<>(defaultValue == null ? JsonNull.INSTANCE : defaultValue, mapper);
    }

    @Override
    public T get()
    {
        // Calling get before any update throws, because there is no type to parse into.
        if (genericType == null) throw new IllegalStateException(hdz.volatile_interface);
        if (this.dirty)
        {
            T prev = value;
            try
            {
                // prev is only restored on a read or parse failure; on success the new value
                // replaces it even when it maps to null.
                value = ConfigAPI.getParser().fromJson(currentJson, genericType);
                if (mapper != null) value = mapper.onRead(value);
                if (value == null) value = (T) nullValue;
            }
            catch (ConfigAPI.ConfigReadException | JsonParseException e)
            {
                // Reports the failed type and JSON through Invoke, with a stderr print and stack
                // trace as the second callback.
                Invoke.invoke(() -> LogUtils.severe(e, wvd.u_implements + genericType + gt._n + currentJson + lzn.r_implements), () ->
                {
                    System.err.println(wvd.u_implements + genericType + gt._n + currentJson + lzn.r_implements);
                    e.printStackTrace();
                });
                // Keeps the previously parsed value so a bad reload does not lose a working one;
                // only a first read falls back to defaultValue, and failure there is rethrown.
                if (prev != null) value = prev;
                else
                {
                    try
                    {
                        value = ConfigAPI.getParser().fromJson(defaultValue, genericType);
                        if (mapper != null) value = mapper.onRead(value);
                        if (value == null) value = (T) nullValue;
                    }
                    catch (Throwable e1)
                    {
                        throw new RuntimeException(dw._v, e1);
                    }
                }
            }
            // Reached only once value holds a result; if the default also fails, the exception
            // skips this line, dirty stays true and the next get parses again.
            this.dirty = false;
        }
        return value == nullValue ? null : value;
    }

    public boolean isInitialized()
    {
        // True only after update has run and get has parsed the current JSON.
        return genericType != null && !dirty;
    }

    public void update(TypeToken typeToken, JsonElement newJson)
    {
        this.dirty = true;
        // Each update may replace the type as well as the JSON, and always forces a new parse.
        this.genericType = typeToken.resolveType(generic).getType();
        currentJson = newJson;
    }
}
