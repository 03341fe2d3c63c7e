/*
 * Loads, checks and rewrites JSON config files whose values live in public static fields marked
 * with ConfigValue, and keeps one shared Gson instance built from pluggable per-type serializers.
 * A class carrying Config is added to the static configs registry, keyed by normalized folder and
 * then by id, either by the annotation scan in registerAnnotatedConfigs or by registerFromHook;
 * both then call reloadConfig synchronously. A reload runs each entry's pre-reload hook, then
 * reloadFiles parses each file and hands its values object to processClass. processClass walks the
 * class and its nested categories, assigns what readValue returns to the fields, and raises a
 * SaveFlag whenever the JSON had to change; a raised flag makes reloadFiles back up and rewrite
 * the file. printReloadResults then runs post-reload hooks and reports the collected messages,
 * while the defaults map and the two inheritable thread-locals carry state across fields and
 * threads.
 */
package ml.luxinfine.config.internal;

import com.google.common.base.Strings;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import cpw.mods.fml.common.discovery.ASMDataTable;

import java.awt.Color;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.net.JarURLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.stream.Stream;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ml.luxinfine._1685651623148.aeo;
import ml.luxinfine._1685651623148.ah;
import ml.luxinfine._1685651623148.aru;
import ml.luxinfine._1685651623148.bf;
import ml.luxinfine._1685651623148.cigk;
import ml.luxinfine._1685651623148.cldm;
import ml.luxinfine._1685651623148.cmto;
import ml.luxinfine._1685651623148.cwy;
import ml.luxinfine._1685651623148.czs;
import ml.luxinfine._1685651623148.dmt;
import ml.luxinfine._1685651623148.dna;
import ml.luxinfine._1685651623148.do_;
import ml.luxinfine._1685651623148.dw;
import ml.luxinfine._1685651623148.em;
import ml.luxinfine._1685651623148.f;
import ml.luxinfine._1685651623148.fi;
import ml.luxinfine._1685651623148.fxst;
import ml.luxinfine._1685651623148.gg;
import ml.luxinfine._1685651623148.gk;
import ml.luxinfine._1685651623148.gs;
import ml.luxinfine._1685651623148.hdz;
import ml.luxinfine._1685651623148.hr;
import ml.luxinfine._1685651623148.hsgc;
import ml.luxinfine._1685651623148.hx;
import ml.luxinfine._1685651623148.hy;
import ml.luxinfine._1685651623148.idm;
import ml.luxinfine._1685651623148.igk;
import ml.luxinfine._1685651623148.iz;
import ml.luxinfine._1685651623148.koc;
import ml.luxinfine._1685651623148.kq;
import ml.luxinfine._1685651623148.lzn;
import ml.luxinfine._1685651623148.md;
import ml.luxinfine._1685651623148.n;
import ml.luxinfine._1685651623148.nerb;
import ml.luxinfine._1685651623148.nib;
import ml.luxinfine._1685651623148.nne;
import ml.luxinfine._1685651623148.ntr;
import ml.luxinfine._1685651623148.nu;
import ml.luxinfine._1685651623148.nysq;
import ml.luxinfine._1685651623148.ob;
import ml.luxinfine._1685651623148.och;
import ml.luxinfine._1685651623148.oxq;
import ml.luxinfine._1685651623148.pc;
import ml.luxinfine._1685651623148.pmi;
import ml.luxinfine._1685651623148.IntegrationSerializeRule;
import ml.luxinfine._1685651623148.qkp;
import ml.luxinfine._1685651623148.rxmy;
import ml.luxinfine._1685651623148.sa;
import ml.luxinfine._1685651623148.tiqa;
import ml.luxinfine._1685651623148.tml;
import ml.luxinfine._1685651623148.ueg;
import ml.luxinfine._1685651623148.unx;
import ml.luxinfine._1685651623148.uslg;
import ml.luxinfine._1685651623148.uv;
import ml.luxinfine._1685651623148.uzf;
import ml.luxinfine._1685651623148.vaw;
import ml.luxinfine._1685651623148.vwg;
import ml.luxinfine._1685651623148.we;
import ml.luxinfine._1685651623148.wgii;
import ml.luxinfine._1685651623148.wn;
import ml.luxinfine._1685651623148.wvd;
import ml.luxinfine._1685651623148.xg;
import ml.luxinfine._1685651623148.xp;
import ml.luxinfine._1685651623148.y;
import ml.luxinfine._1685651623148.zcxz;
import ml.luxinfine.config.ConfigurationLib;
import ml.luxinfine.config.api.Config;
import ml.luxinfine.config.api.ConfigCategory;
import ml.luxinfine.config.api.ConfigValue;
import ml.luxinfine.config.api.IConfigSerializable;
import ml.luxinfine.config.api.IConfigSerializeRule;
import ml.luxinfine.config.api.SyncPolicy;
import ml.luxinfine.config.objects.CustomClass;
import ml.luxinfine.config.objects.CustomClassList;
import ml.luxinfine.config.objects.CustomStack;
import ml.luxinfine.config.objects.CustomStackList;
import ml.luxinfine.helper.integrations.Integration;
import ml.luxinfine.helper.utils.ASMUtils;
import ml.luxinfine.helper.utils.LangUtils;
import ml.luxinfine.helper.utils.MsgUtils;
import ml.luxinfine.helper.utils.PlayerUtils;

import net.minecraft.block.Block;
import net.minecraft.command.ICommandSender;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.StringUtils;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.ImmutableTriple;
import org.apache.commons.lang3.tuple.MutablePair;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.lang3.tuple.Triple;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.Invoke;
import team.luxinfine.mcsplitter.api.TargetSide;

public final class ConfigManager {
	
	/**
	 * Registry from absolute, normalized folder to config id to its entry. Entries are only ever
	 * added with putIfAbsent, so the first class registered under a given folder and id keeps that
	 * slot.
	 */
	public static final Map<File, HashMap<String, ConfigEntry>> configs = new HashMap<>();
	/**
	 * serializers become exact-type adapters and syncSerializers become type-hierarchy adapters
	 * when rebuildGson runs; registerSerializer accepts each class only once per map.
	 */
	@SuppressWarnings("rawtypes")
	public static final Map<Class<?>, SerializerAdapter<?>> serializers = new HashMap<>(), syncSerializers = new HashMap<>();
	/**
	 * Set only while an onReload, pre-reload or post-reload hook runs, and removed in a finally
	 * block. Each consumer prefixes a hook's message with the config path and appends it to the
	 * current reload's message list. Being inheritable, the sink is also seen by threads that the
	 * hook starts.
	 */
	public static final ThreadLocal<Consumer<String>> messageSink = new InheritableThreadLocal<>();
	/**
	 * Holds the sender's language for the duration of a reload. It is set on the server side in
	 * reloadConfig, handed over to the async worker thread, and cleared in printReloadResults.
	 */
	public static final ThreadLocal<String> language = new InheritableThreadLocal<>();
	/**
	 * Keyed by "className#fieldName". The left side is the field's static value the first time
	 * processClass saw it, which serves as the default. The right side is the value read on that
	 * first load, and later reloads compare against it for fields that require a restart.
	 */
	public static final Map<String, MutablePair<Object, Object>> defaults = new HashMap<>();
	/**
	 * Replaced by rebuildGson every time a serializer is registered, so callers should read it
	 * fresh through gson() or getGson() rather than cache it.
	 */
	public static Gson gson;
	/**
	 * Future of the asynchronous reload in flight. While it is not done, reloadConfig refuses to
	 * start another reload; printReloadResults sets it back to null.
	 */
	public static CompletableFuture<Void> pendingReload;
	
	/**
	 * A null folder selects every registered folder and a null id selects every id. The folder is
	 * normalized the same way registerConfig stores it, so relative and absolute spellings match.
	 * The result is built from fresh maps holding the shared entries, and folders with no matching
	 * id are left out. For example, an unregistered folder gives an empty map, and so does a
	 * registered folder whose ids all differ from the one asked for.
	 */
	@SuppressWarnings("unchecked")
	public static Map<File, Map<String, ConfigEntry>> getConfigs(File folder, String id) {
		if (folder != null) folder = folder.toPath().toAbsolutePath().normalize().toFile();
		Iterable<File> files = folder == null ? configs.keySet() : configs.containsKey(folder) ? Collections.singleton(folder) : Collections.emptySet();
		if (files.iterator().hasNext()) {
			Map<File, Map<String, ConfigEntry>> result = new HashMap<>();
			for (File file : files) {
				Map<String, ConfigEntry> configs = new HashMap<>();
				HashMap<String, ConfigEntry> temp = ConfigManager.configs.get(file);
				for (String key : temp.keySet()) {
					if(id != null && !key.equals(id)) continue;
					configs.put(key, temp.get(key));
				}
				if (!configs.isEmpty()) result.put(file, configs);
			}
			return result;
		} else return Collections.emptyMap();
	}
	
	public static Gson getGson() {
		return gson;
	}
	
	public static Gson gson() {
		return gson;
	}
	
	/**
	 * Unwraps a LazyConfigValue with one type argument so the file shows the type it wraps. A
	 * LazyConfigValue<List<Integer>> is therefore shown exactly as typeToString shows
	 * List<Integer>.
	 */
	public static String getTypeDisplayName(Type type) {
		if(type instanceof ParameterizedType) {
			ParameterizedType pt = (ParameterizedType) type;
			if(pt.getRawType() == LazyConfigValue.class && pt.getActualTypeArguments().length == 1) return typeToString(pt.getActualTypeArguments()[0]);
		}
		return typeToString(type);
	}
	
	/**
	 * Returns null when the key is absent or holds an object, an array or JsonNull, since only
	 * primitives count. Callers compare the result with Objects.equals or String.equals, so null
	 * simply reads as "different".
	 */
	public static String getStringProperty(JsonObject json, String key) {
		if(json.has(key)) {
			JsonElement elem = json.get(key);
			if(elem.isJsonPrimitive()) return elem.getAsString();
		}
		return null;
	}
	
	/**
	 * Serializes value in the same three ways processClass uses for a default. The LazyConfigValue
	 * case stores a copy so later edits to the JSON tree cannot alter the lazy value's default. A
	 * serialization failure is treated as null, which removes the stored entry.
	 */
	public static void updateJsonValue(JsonObject json, Object value, SaveFlag flag) {
		JsonElement newValue;
		try {
			if(value instanceof IConfigSerializable) newValue = ((IConfigSerializable<?>) value).writeToConfig(new ArrayList<>(0));
			else if(value instanceof LazyConfigValue) newValue = copyJson(((LazyConfigValue<?>) value).defaultValue);
			else newValue = gson.toJsonTree(value);
		} catch (Throwable t) {
			newValue = null;
		}
		// The flag is raised only when the entry appears, disappears, or its JSON text changes.
		// Unchanged defaults therefore do not force a file rewrite on every reload.
		if (json.get(md.final_k) != null || newValue != null) {
			if(newValue == null || json.get(md.final_k) == null || !newValue.toString().equals(json.get(md.final_k).toString())) {
				if (newValue == null) json.remove(md.final_k);
				else json.add(md.final_k, newValue);
				flag.markChanged();
			}
		}
	}
	
	/**
	 * Parses only the class header, skipping code and frames, and takes the first visible
	 * annotation whose descriptor equals zcxz.true_g. Returns null when the class has no such
	 * annotation.
	 */
	public static String readAnnotationName(byte[] data) {
		ClassNode cls = new ClassNode();
		ClassReader reader = new ClassReader(data);
		reader.accept(cls, ClassReader.SKIP_CODE | ClassReader.SKIP_FRAMES);
		if(cls.visibleAnnotations == null) return null;
		AnnotationNode curr = cls.visibleAnnotations.stream().filter(anno -> anno.desc.equals(zcxz.true_g)).findFirst().orElse(null);
		if(curr == null) return null;
		String name = null;
		// AnnotationNode.values alternates element name and element value, so position i is a name
		// and i + 1 is its value. The first element name is searched first and the second only as
		// a fallback, and empty strings are passed over in both searches.
		for(int i = 0; i < curr.values.size() - 1; i++) if(xg._n.equals(curr.values.get(i))) {
			Object value = curr.values.get(i + 1);
			if (value instanceof String && !((String) value).isEmpty()) {
				name = (String) value;
				break;
			}
		}
		if(name == null) for(int i = 0; i < curr.values.size() - 1; i++) if(idm.a_private.equals(curr.values.get(i))) {
			Object value = curr.values.get(i + 1);
			if (value instanceof String && !((String) value).isEmpty()) {
				name = (String) value;
				break;
			}
		}
		return name;
	}
	
	/**
	 * Recursively prunes numbers outside [min, max] from a JSON tree, adding one message per
	 * removed entry. It returns true only for an out-of-range primitive, which tells the enclosing
	 * object or array to drop that child; containers are pruned in place and themselves kept. A
	 * primitive that does not parse as BigDecimal makes it return false and stay, leaving the
	 * later Gson read to judge it.
	 */
	public static boolean removeOutOfRange(Class<?> type, JsonElement elem, List<String> messages, String path, Number min, Number max) {
		if(elem.isJsonPrimitive()) {
			try {
				BigDecimal value = new BigDecimal(elem.getAsString());
				if(value.compareTo(new BigDecimal(min.toString())) < 0 || value.compareTo(new BigDecimal(max.toString())) > 0) {
					messages.add(xg.while_assert + path + nib._z + type.getSimpleName() + vaw._g + clampNumber(type, min) + md._p + clampNumber(type, max) + y.long_while);
					return true;
				}
				return false;
			} catch (Throwable t) {
				return false;
			}
		}
		// Paths grow by ":key" for object members and "@index" for array elements. Take an Integer
		// list [5, 30] with range 0..10: 30 is reported at path@1 and removed, leaving [5]. The
		// index counts every element, removed or not, so reported positions match the original
		// array.
		if(elem.isJsonObject()) elem.getAsJsonObject().entrySet().removeIf(entry -> removeOutOfRange(type, entry.getValue(), messages, path + ':' + entry.getKey(), min, max));
		else if(elem.isJsonArray()) {
			Iterator<JsonElement> iter = elem.getAsJsonArray().iterator();
			int index = 0;
			while(iter.hasNext()) if (removeOutOfRange(type, iter.next(), messages, path + '@' + index++, min, max)) iter.remove();
		}
		return false;
	}
	
	/**
	 * Resolves the jar that holds cls through its code source URL. Any failure, including a code
	 * source that is not a jar URL, becomes a RuntimeException naming the class.
	 */
	public static Path getJarPath(Class<?> cls) {
		try {
			JarURLConnection connection = (JarURLConnection) cls.getProtectionDomain().getCodeSource().getLocation().openConnection();
			return Paths.get(connection.getJarFileURL().toURI());
		} catch (Throwable t) {
		    throw new RuntimeException(koc.continue_public + cls.getName());
		}
	}
	
	/**
	 * Compares through BigDecimal of each number's toString, so mixed boxed types compare by exact
	 * value. For example, minOf((byte) 127, Double.MAX_VALUE) returns the Byte 127. A null first
	 * element is replaced by the next argument.
	 */
	@SafeVarargs
	public static Number minOf(Number... numbers) {
		Number num = numbers[0];
		for (int i = 1; i < numbers.length; i++) if(num == null || new BigDecimal(num.toString()).compareTo(new BigDecimal(numbers[i].toString())) > 0) num = numbers[i];
		return num;
	}
	
	/**
	 * Boxes primitives first, so int and Integer both count. Character, Boolean and any other
	 * Number subclass such as BigDecimal do not count as numeric here.
	 */
	public static boolean isNumericType(Class<?> type) {
		type = toBoxedType(type);
		return type == Byte.class
			|| type == Short.class
			|| type == Integer.class
			|| type == Long.class
			|| type == Float.class
			|| type == Double.class;
	}
	
	/**
	 * Deep copy used before pruning or storing trees. Primitives and JsonNull are returned as they
	 * are rather than copied, and objects and arrays are rebuilt recursively. Any other
	 * JsonElement subclass is copied by reflectively calling its declared no-argument method named
	 * tiqa._i; if that fails, an UnsupportedOperationException is thrown.
	 */
	public static JsonElement copyJson(JsonElement elem) {
		if (elem == null || elem.isJsonPrimitive() || elem.isJsonNull()) return elem;
		else if(elem instanceof JsonObject) {
			JsonObject result = new JsonObject();
			((JsonObject) elem).entrySet().forEach(entry -> result.add(entry.getKey(), copyJson(entry.getValue())));
			return result;
		} else if(elem instanceof JsonArray) {
			JsonArray result = new JsonArray();
			for(JsonElement jelem : (JsonArray) elem) result.add(copyJson(jelem));
			return result;
		} else
			try {
				Method copy = elem.getClass().getDeclaredMethod(tiqa._i);
				copy.setAccessible(true);
				return (JsonElement) copy.invoke(elem);
			} catch (Throwable t) {
				throw new UnsupportedOperationException(elem.getClass().getName(), t);
			}
	}
	
	/**
	 * Loads every public ConfigValue field of config from json, then recurses into its public
	 * static nested ConfigCategory classes, then drops JSON keys that match neither. prefix builds
	 * up as "id#Category#Sub" and is used only in messages. Bad declarations throw Error and abort
	 * the whole reload, while read failures of a single field become messages.
	 */
	@SuppressWarnings("unchecked")
	public static void processClass(String prefix, Class<?> config, JsonObject json, List<String> messages, SaveFlag flag) {
		// getFields below sees only public fields, so a non-public annotated field would otherwise
		// be skipped silently. This pass over declared fields reports such fields as messages, and
		// reflection exceptions are ignored.
		try {
			for(Field field : config.getDeclaredFields())
				if(!Modifier.isPublic(field.getModifiers()) && field.isAnnotationPresent(ConfigValue.class))
					messages.add(vaw.finally_break + config.getName() + '#' + field.getName() + gk._t);
		} catch (Exception ignored) {}
		Set<String> processed = new HashSet<>();
		// getFields also returns inherited public fields, so annotated fields of a superclass load
		// into the same JSON object.
		for (Field field : config.getFields()) {
			ConfigValue configValue = field.getAnnotation(ConfigValue.class);
			if (configValue != null) {
				if (!Modifier.isPublic(field.getModifiers()))
					throw new Error(f._d + config.getName() + '#' + field.getName() + unx.l_enum);
				if (!Modifier.isStatic(field.getModifiers()))
					throw new Error(f._d + config.getName() + '#' + field.getName() + koc.goto_instanceof);
				if (Modifier.isFinal(field.getModifiers()))
					throw new Error(f._d + config.getName() + '#' + field.getName() + n._h);
				// A restart-only value is accepted only with the NEWER sync policy.
				if (configValue.requireRestart() && configValue.syncPolicy().value() != SyncPolicy.SyncPolicyType.NEWER)
					throw new Error(f._d + config.getName() + '#' + field.getName() + lzn.protected_w);
				processed.add(field.getName());
				try {
					// The defaults key uses the class name, not prefix. The first visit snapshots
					// the field's current static value as its default; if reading the field fails,
					// the default becomes null and a message is recorded.
					MutablePair<Object, Object> curr = defaults.get(config.getName() + '#' + field.getName());
					boolean isNew = curr == null;
					if(isNew) try {
						defaults.put(config.getName() + '#' + field.getName(), curr = new MutablePair<>(field.get(null), null));
					} catch (Exception e) {
						e.printStackTrace();
						messages.add(ueg._g + config.getName() + '#' + field.getName() + nib.g_throw + e.getLocalizedMessage());
						defaults.put(config.getName() + '#' + field.getName(), curr = new MutablePair<>(null, null));
					}
					List<String> tempMessages = new ArrayList<>();
					// When the field's entry is missing, is not an object, or lacks the wgii._n
					// key, it is replaced by a fresh object holding the serialized default. If
					// that serialization fails it is an Error, since there would be nothing to
					// read back.
					if (!json.has(field.getName()) || !json.get(field.getName()).isJsonObject() || !json.get(field.getName()).getAsJsonObject().has(wgii._n)) {
						try {
							json.remove(field.getName());
							JsonObject obj = new JsonObject();
							json.add(field.getName(), obj);
							if (curr.getKey() instanceof IConfigSerializable) obj.add(wgii._n, ((IConfigSerializable<?>) curr.getKey()).writeToConfig(messages));
							else if(curr.getKey() instanceof LazyConfigValue) obj.add(wgii._n, copyJson(((LazyConfigValue<?>) curr.getKey()).defaultValue));
							else obj.add(wgii._n, gson.toJsonTree(curr.getKey(), field.getGenericType()));
						} catch (Throwable t) {
							t.printStackTrace();
							throw new Error(f._d + prefix + '#' + field.getName() + aeo.super_k + t.getLocalizedMessage());
						}
						messages.add(vwg._c + prefix + '#' + field.getName() + ntr.package_l);
						flag.markChanged();
					}
					// readValue also refreshes the metadata next to the value and may fall back to
					// the default. Its messages go to tempMessages so that the restart-only branch
					// can discard them.
					final Object newValue = readValue(json.get(field.getName()).getAsJsonObject(), TypeToken.of(field.getGenericType()), configValue, curr.getKey(), prefix, field.getName(), tempMessages, flag);
					// There are three cases. On the first load the value is assigned and recorded
					// as the loaded value. On a later reload of a restart-only field the field
					// stays untouched, and a warning is added only when the new JSON differs from
					// the first loaded value. Otherwise the value is assigned again.
					if (isNew) {
						messages.addAll(tempMessages);
						// The onReload hook receives the old and new values and may replace the
						// new one; its result is what gets stored. The sink is cleared in finally
						// so it cannot label messages belonging to the next field.
						messageSink.set(message -> messages.add(kq._q + prefix + '#' + field.getName() + aru._v + message));
						try {
							field.set(null, invokeOnReload(config, configValue.onReload(), field.getType(), field.get(null), newValue, config.getName() + '#' + field.getName()));
						} finally {
							messageSink.remove();
						}
						// Stored once, only on first load, so restart-only comparisons always
						// measure against the value the game actually started with.
						curr.setValue(newValue);
					} else if (configValue.requireRestart()) {
						if (!Objects.equals(gson.toJsonTree(newValue), gson.toJsonTree(curr.getValue()))) messages.add(hy._a + prefix + '#' + field.getName() + ob.break_t);
					} else {
						messages.addAll(tempMessages);
						messageSink.set(message -> messages.add(kq._q + prefix + '#' + field.getName() + aru._v + message));
						try {
							field.set(null, invokeOnReload(config, configValue.onReload(), field.getType(), field.get(null), newValue, config.getName() + '#' + field.getName()));
						} finally {
							messageSink.remove();
						}
					}
				} catch (Exception e) {
					messages.add(wn.do_false + config.getName() + '#' + field.getName() + nib.g_throw + e.getLocalizedMessage());
					e.printStackTrace();
				}
			}
		}
		// Categories and fields share one JSON object, so a category whose simple name equals a
		// processed field name is rejected before any category is written.
		List<String> duplicates = new ArrayList<>();
		for (Class<?> childClass : config.getDeclaredClasses())
			if (childClass.getAnnotation(ConfigCategory.class) != null) {
				String id = childClass.getSimpleName();
				if (processed.contains(id)) duplicates.add(id);
			}
		if (!duplicates.isEmpty())
			throw new Error(tiqa.throws_return + duplicates);
		for (Class<?> childClass : config.getDeclaredClasses()) {
			ConfigCategory category = childClass.getAnnotation(ConfigCategory.class);
			if (category != null) {
				String key = childClass.getSimpleName();
				if (!Modifier.isPublic(childClass.getModifiers()))
					throw new Error(nne.abstract_b + config.getName() + '#' + key + unx.l_enum);
				if (!Modifier.isStatic(childClass.getModifiers()))
					throw new Error(nne.abstract_b + config.getName() + '#' + key + koc.goto_instanceof);
				JsonObject categoryJson;
				// A category is stored as an object holding its comment and a nested object for
				// its own members. Each missing or wrongly typed part is replaced, and the flag is
				// raised for it.
				if(!json.has(key) || !json.get(key).isJsonObject()) {
					flag.markChanged();
					json.add(key, categoryJson = new JsonObject());
				} else categoryJson = json.getAsJsonObject(key);
				JsonObject children;
				if(!categoryJson.has(vwg.extends_a) || !categoryJson.get(vwg.extends_a).isJsonObject()) {
					flag.markChanged();
					categoryJson.add(vwg.extends_a, children = new JsonObject());
				} else children = categoryJson.getAsJsonObject(vwg.extends_a);
				// An empty annotation value removes a stored comment; otherwise the stored comment
				// is overwritten only when its text differs.
				if (category.value().isEmpty()) {
					if(categoryJson.remove(fxst.try_a) != null) flag.markChanged();
				} else if(!category.value().equals(getStringProperty(categoryJson, fxst.try_a))) {
					categoryJson.addProperty(fxst.try_a, category.value());
					flag.markChanged();
				}
				// The recursion shares messages and flag, so a change at any depth rewrites the
				// whole file.
				processClass(prefix + '#' + key, childClass, children, messages, flag);
			}
		}
		// Drop entries that no longer match a field or a category
		for(Iterator<Entry<String, JsonElement>> iter = json.entrySet().iterator(); iter.hasNext();) {
			Entry<String, JsonElement> entry = iter.next();
			boolean bad = true;
			try {
				// getField finds any public field, including inherited and unannotated ones, so
				// keys matching such fields are kept as well.
				config.getField(entry.getKey());
				bad = false;
			} catch (NoSuchFieldException e) {
				for (Class<?> childClass : config.getDeclaredClasses()) {
					ConfigCategory category = childClass.getAnnotation(ConfigCategory.class);
					if (category != null && entry.getKey().equals(childClass.getSimpleName())) {
						bad = false;
						break;
					}
				}
			}
			if (bad) {
				messages.add(hy._a + prefix + '#' + entry.getKey() + gs._g);
				iter.remove();
				flag.markChanged();
			}
		}
	}
	
	/**
	 * Clamps value into the range of type's boxed form using BigDecimal comparison, then converts
	 * it to that type. For example, Byte with 300 returns Byte.MAX_VALUE (127), and Integer with
	 * 2.9 returns intValue(), which is 2. For a non-numeric type, maxValue and minValue throw
	 * inside the ignored try blocks, and the final branch then throws
	 * UnsupportedOperationException.
	 */
	public static Number clampNumber(Class<?> type, Number value) {
		type = toBoxedType(type);
		try {
			Number maxValue = maxValue(type);
			if(new BigDecimal(maxValue.toString()).compareTo(new BigDecimal(value.toString())) < 0) return maxValue;
		} catch (Throwable ignored) {}
		try {
			Number minValue = minValue(type);
			if(new BigDecimal(minValue.toString()).compareTo(new BigDecimal(value.toString())) > 0) return minValue;
		} catch (Throwable ignored) {}
		if(type == Byte.class) return value.byteValue();
		else if(type == Short.class) return value.shortValue();
		else if(type == Integer.class) return value.intValue();
		else if(type == Long.class) return value.longValue();
		else if(type == Float.class) return value.floatValue();
		else if(type == Double.class) return value.doubleValue();
		else throw new UnsupportedOperationException(koc._l + value + pmi._h + type + vaw.true_assert);
	}
	
	/**
	 * JsonNull yields null rather than def, leaving null handling to validateValue. Only a reader
	 * exception produces a message and the default. elem itself must not be a Java null.
	 */
	public static Object readOrDefault(JsonElement elem, List<String> messages, String path, Object def, Function<JsonElement, ?> reader, String typeName) {
		Object result = null;
		if (!elem.isJsonNull()) {
			try {
				result = reader.apply(elem);
			} catch (Throwable t) {
				messages.add(xg.while_assert + path + nib._z + typeName + fxst.assert_continue);
				result = def;
			}
		}
		return result;
	}
	
	/**
	 * Registers and immediately loads one class. It returns early when the declared side is
	 * unsupported, unless running in a dev environment. Any failure is logged with the class and
	 * then rethrown to the caller.
	 */
	public static void registerFromHook(Class<?> cls) {
		try {
			Config config = cls.getAnnotation(Config.class);
			if(config == null) throw new IllegalArgumentException(md.break_g);
			if(!config.side().isSupportedSide() && !ASMUtils.isDevEnvironment()) return;
			String folder;
			// A folder that does not start with f.volatile_for is resolved under the Minecraft
			// directory. Trailing occurrences of that same string are then trimmed off.
			if(!config.folder().startsWith(f.volatile_for))
				folder = ASMUtils.getMinecraftDirectory().toString() + '/' + config.folder();
			else folder = config.folder();
			while (folder.endsWith(f.volatile_for)) folder = folder.substring(0, folder.length() - 1);
			// The id comes from the annotation value, else from the name found by scanning the
			// class's jar, else from the simple class name. Only ASCII letters and digits survive,
			// so "My-Mod 2" becomes "MyMod2".
			String id = config.value().isEmpty() ? findAnnotatedName(cls) : config.value();
			if(id == null) id = cls.getSimpleName();
			StringBuilder temp = new StringBuilder();
			for (char c : id.toCharArray()) {
				if ((c >= 65 && c <= 90) || (c >= 97 && c <= 122) || Character.isDigit(c))
					temp.append(c);
			}
			id = temp.toString();
			File folderFile;
			try {
				registerConfig(cls, folderFile = new File(folder + '/'), id,
						config.onPreReload().isEmpty() ? null : cls.getMethod(config.onPreReload(), ICommandSender.class),
						config.onPostReload().isEmpty() ? null : cls.getMethod(config.onPostReload(), ICommandSender.class),
						config.comment());
			} catch (Throwable ex) {
				throw new RuntimeException(tml.class_g + cls.getName(), ex);
			}
			// sync is true, so the file is loaded before this method returns and the fields
			// already hold the file's values.
			reloadConfig(null, folderFile, id, true);
		} catch (Throwable t) {
			ConfigurationLib.LOGGER.error(fxst._n + cls, t);
			throw t;
		}
	}
	
	/**
	 * A Class gives its simple name, a parameterized type gives its raw name with its arguments,
	 * and anything else gives getTypeName. Arguments are joined with ", " and the trailing
	 * separator is cut off with length - 2 before iz.byte_i is appended, so Map<String, Integer>
	 * becomes "Map<String, Integer" followed by iz.byte_i.
	 */
	public static String typeToString(Type type) {
		if(type instanceof Class<?>) return ((Class<?>) type).getSimpleName();
		else if(type instanceof ParameterizedType) {
			ParameterizedType casted = (ParameterizedType) type;
			StringBuilder result = new StringBuilder(typeToString(casted.getRawType()));
			if(casted.getActualTypeArguments().length != 0) {
				result.append('<');
				for(Type arg : casted.getActualTypeArguments()) result.append(typeToString(arg)).append(',').append(' ');
				return result.substring(0, result.length() - 2) + iz.byte_i;
			} else return result.toString();
		} else return type.getTypeName();
	}
	
	/**
	 * Classes already present anywhere in configs are skipped, so a class registered by
	 * registerFromHook is not registered twice. Without an annotation value, the id is the name of
	 * the first mod in the class's candidate, and there is no simple-name fallback. A failure for
	 * one class is logged and the loop moves on to the next.
	 */
	public static void registerAnnotatedConfigs(ASMDataTable data) {
		for(ASMDataTable.ASMData info : data.getAll(Config.class.getName())) try {
			Class<?> cls = Class.forName(info.getClassName());
			if(configs.values().stream().anyMatch(a -> a.values().stream().anyMatch(b -> b.configClass == cls))) continue;
			Config config = cls.getAnnotation(Config.class);
			if(!config.side().isSupportedSide() && !ASMUtils.isDevEnvironment()) continue;
			String id = config.value().isEmpty() ? info.getCandidate().getContainedMods().get(0).getName() : config.value();
			StringBuilder temp = new StringBuilder();
			for (char c : id.toCharArray()) {
				if ((c >= 65 && c <= 90) || (c >= 97 && c <= 122) || Character.isDigit(c))
					temp.append(c);
			}
			id = temp.toString();
			String folder;
			if(!config.folder().startsWith(f.volatile_for)) folder = ASMUtils.getMinecraftDirectory().toString() + '/' + config.folder();
			else folder = config.folder();
			while (folder.endsWith(f.volatile_for)) folder = folder.substring(0, folder.length() - 1);
			File folderFile = new File(folder + '/');
			registerConfig(cls, folderFile, id,
					config.onPreReload().isEmpty() ? null : cls.getMethod(config.onPreReload(), ICommandSender.class),
					config.onPostReload().isEmpty() ? null : cls.getMethod(config.onPostReload(), ICommandSender.class),
					config.comment());
			ConfigurationLib.LOGGER.debug(ueg._o, info.getClassName(), id);
			reloadConfig(null, folderFile, id, true);
		} catch (Throwable ex) {
			ConfigurationLib.LOGGER.error(wvd.s_instanceof + info.getClassName() + aru.float_else, ex);
		}
	}
	
	/**
	 * Hooks must be public, static and take exactly one ICommandSender; the return type is not
	 * checked. The two failure messages tell a wrong signature apart from wrong modifiers.
	 */
	public static void checkReloadMethod(Method method) {
		if(Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers())) {
			if(method.getParameterCount() == 1 && method.getParameters()[0].getType() == ICommandSender.class) return;
			throw new IllegalArgumentException(uv._h + method + hsgc.switch_m);
		}
		throw new IllegalArgumentException(uv._h + method + do_.h_continue);
	}
	
	@Environment(TargetSide.SERVER)
	public static boolean serverStarted;
	
	@Environment(TargetSide.SERVER)
	public static void onServerStarted() {
		serverStarted = true;
		for (HashMap<String, ConfigEntry> configs : configs.values())
			for (ConfigEntry entry : configs.values())
				ConfigSync.syncClass(entry.configClass);
	}
	
	/**
	 * Accepts ASCII letters, underscore and anything Character.isDigit accepts, which includes
	 * non-ASCII digits. An empty string passes because the loop never runs.
	 */
	public static boolean isValidIdentifier(String name) {
		for (char c : name.toCharArray()) {
			if (!((c >= 65 && c <= 90) || (c >= 97 && c <= 122) || c == '_' || Character.isDigit(c)))
				return false;
		}
		return true;
	}
	
	/**
	 * Strips array and Collection layers recursively down to the innermost element's raw type. For
	 * example, int[][] gives int and List<Set<Byte>> gives Byte, while Map<String, Integer> is not
	 * a Collection and gives Map. The collection's element type is found by resolving the generic
	 * parameter of a Collection method looked up reflectively with an Object parameter.
	 */
	public static Class<?> getElementRawType(TypeToken<?> type) {
		if(type.getRawType().isArray()) {
			return getElementRawType(type.getComponentType());
		} else if(Collection.class.isAssignableFrom(type.getRawType())) {
			try {
				return getElementRawType(type.resolveType(Collection.class.getMethod(wn.transient_g, Object.class).getGenericParameterTypes()[0]));
			} catch (Throwable t) {
				throw new RuntimeException(t);
			}
		} else return type.getRawType();
	}
	
	/**
	 * Despite its name, the value is kept; it is only moved to the end. Rebuilding the object
	 * fixes key order, since JsonObject keeps insertion order: the five metadata keys come first,
	 * then other keys, with nested objects reordered recursively, then wgii._n. The value under
	 * wgii._n itself is copied as it is, not reordered.
	 */
	public static JsonObject copyWithoutValue(JsonObject elem) {
		JsonObject result = new JsonObject();
		if(elem.has(fxst.try_a))
			result.add(fxst.try_a, elem.get(fxst.try_a));
		if(elem.has(fxst.super_volatile))
			result.add(fxst.super_volatile, elem.get(fxst.super_volatile));
		if(elem.has(cigk.return_m))
			result.add(cigk.return_m, elem.get(cigk.return_m));
		if(elem.has(cigk._p))
			result.add(cigk._p, elem.get(cigk._p));
		if(elem.has(md.final_k))
			result.add(md.final_k, elem.get(md.final_k));
		for(Entry<String, JsonElement> entry : elem.entrySet())
			if(!entry.getKey().equals(wgii._n) && !result.has(entry.getKey())) {
				JsonElement val = entry.getValue();
				result.add(entry.getKey(), val instanceof JsonObject ? copyWithoutValue((JsonObject) val) : val);
			}
		if(elem.has(wgii._n))
			result.add(wgii._n, elem.get(wgii._n));
		return result;
	}
	
	/**
	 * Runs every post-reload hook with the sink set to label messages by config id. A failing hook
	 * is rethrown wrapped in RuntimeException, which ends this method before the reporting and
	 * cleanup below.
	 */
	public static void printReloadResults(ReloadContext context) {
		context.entries.forEach((file, configs) -> configs.forEach((id, entry) -> {
			if(entry.postReload != null) {
				messageSink.set(message -> context.messages.add(kq._q + id + md._x + message));
				try {
					entry.postReload.invoke(null, context.sender);
				} catch (Throwable t) {
					throw new RuntimeException(cmto._w + entry.postReload + dmt._n + id, t);
				} finally {
					messageSink.remove();
				}
			}
		}));
		// Invoke.invoke receives two branches. The first sends the messages and a translated
		// elapsed-time line to the sender, or logs them in English when there is no sender; the
		// second logs plain lines. Elapsed milliseconds are counted from the creation of the
		// ReloadContext.
		Invoke.invoke(() -> {
			if (context.sender == null) {
				context.messages.forEach(msg -> ConfigurationLib.LOGGER.info(ntr._d + msg));
				ConfigurationLib.LOGGER.info(MsgUtils.translate(we._p, LangUtils.ENGLISH, System.currentTimeMillis() - context.startTime));
			} else {
				context.messages.forEach(msg -> MsgUtils.send(context.sender, ntr._d + msg));
				MsgUtils.send(context.sender, we._p, System.currentTimeMillis() - context.startTime);
			}
		}, () -> {
			context.messages.forEach(msg -> ConfigurationLib.LOGGER.info(koc._e + msg));
			ConfigurationLib.LOGGER.info(fxst.boolean_throws + (System.currentTimeMillis() - context.startTime) + hdz._h);
		});
		// Clearing pendingReload lets the next reloadConfig run, and clearing language keeps it
		// from leaking into a later reload on a reused thread.
		pendingReload = null;
		language.remove();
	}
	
	/**
	 * The annotation defaults -Double.MAX_VALUE and Double.MAX_VALUE mean "unset". Any other bound
	 * on a type that ignores bounds only adds a warning.
	 */
	public static void checkMinMax(ConfigValue configValue, List<String> messages, String id) {
		if(configValue.min() != -Double.MAX_VALUE || configValue.max() != Double.MAX_VALUE)
			messages.add(xp._g + id + tml._d);
	}
	
	/**
	 * Used for types that can never hold null, where allowNull has no effect.
	 */
	public static void checkNullAllowed(ConfigValue configValue, List<String> messages, String id) {
		if(configValue.allowNull())
			messages.add(xp._g + id + gs.assert_try);
	}
	
	/**
	 * Checks the id and both hooks before touching the registry, and normalizes folder so that
	 * lookups in getConfigs match. It returns false, keeping the existing entry, when the id is
	 * already registered in that folder. A null comment is stored as an empty string, so
	 * ConfigEntry.comment is never null.
	 */
	public static boolean registerConfig(Class<?> config, File folder, String id, Method onPreReload, Method onPostReload, String comment) {
		if (!isValidIdentifier(id))
			throw new IllegalArgumentException(tiqa.instanceof_a + id);
		if(onPreReload != null) checkReloadMethod(onPreReload);
		if(onPostReload != null) checkReloadMethod(onPostReload);
		try {
			folder = folder.toPath().toAbsolutePath().normalize().toFile();
		} catch (InvalidPathException e) {
			throw new IllegalArgumentException(aru._w + folder, e);
		}
		return configs.computeIfAbsent(folder, h -> new HashMap<>()).putIfAbsent(id, new ConfigEntry(config, onPreReload, onPostReload, Strings.nullToEmpty(comment))) == null;
	}
	
	/**
	 * Null is kept only when allowNull is set; otherwise the default replaces it with a message.
	 * If the default is null too, no value can be given, which is an Error.
	 */
	public static Object validateValue(ConfigValue configValue, Object value, Object def, String path, List<String> messages) {
		if(value == null && !configValue.allowNull()) {
			messages.add(xg.while_assert + path + koc.while_e);
			if(def == null) throw new Error(f._d + path + cigk._u);
			return def;
		}
		return value;
	}
	
	/**
	 * isSync picks the map, and a second registration of the same class in that map throws. Gson
	 * is rebuilt right away, so reads made after the call use the new adapter.
	 */
	public static <T> void registerSerializer(Class<T> type, IConfigSerializeRule<T> serializer, boolean isSync) {
		Map<Class<?>, SerializerAdapter<?>> serializers = isSync ? ConfigManager.syncSerializers : ConfigManager.serializers;
		if(!serializers.containsKey(type)) {
			serializers.put(type, new SerializerAdapter<T>(serializer));
			rebuildGson();
		} else throw new IllegalArgumentException((isSync ? we._q : hx.default_synchronized) + vwg.if_class + type.getName() + rxmy.if_transient);
	}
	
	/**
	 * Sync serializers are registered as hierarchy adapters, so subtypes such as an ImmutablePair
	 * for Pair also match. The others match only their exact class. Nulls are written out, and NaN
	 * or infinite floats can be serialized.
	 */
	public static void rebuildGson() {
		GsonBuilder builder = new GsonBuilder()
				.serializeNulls()
				.disableHtmlEscaping()
				.setPrettyPrinting()
				.serializeSpecialFloatingPointValues();
		for(Entry<Class<?>, SerializerAdapter<?>> entry : syncSerializers.entrySet())
			builder.registerTypeHierarchyAdapter(entry.getKey(), entry.getValue());
		for(Entry<Class<?>, SerializerAdapter<?>> entry : serializers.entrySet())
			builder.registerTypeAdapter(entry.getKey(), entry.getValue());
		gson = builder.create();
	}
	
	/**
	 * Returns the value to assign to the field, or the default in the fallback cases, and
	 * dispatches on the raw type. Before reading, it brings the stored comment, the displayed type
	 * name and the stored default up to date, raising flag for each change.
	 */
	public static Object readValue(JsonObject json, TypeToken<?> type, ConfigValue configValue, Object def, String fullParentId, String key, List<String> messages, SaveFlag flag) {
		String path = fullParentId + '#' + key;
		Class<?> typeClass = type.getRawType();
		if (configValue.value().isEmpty()) {
			if(json.remove(fxst.try_a) != null) flag.markChanged();
		} else if(!configValue.value().equals(getStringProperty(json, fxst.try_a))) {
			json.addProperty(fxst.try_a, configValue.value());
			flag.markChanged();
		}
		String actualType = getTypeDisplayName(type.getType());
		if(!Objects.equals(getStringProperty(json, cigk._p), actualType)) {
			json.addProperty(cigk._p, actualType);
			flag.markChanged();
		}
		updateJsonValue(json, def, flag);
		// The default LazyConfigValue instance is updated in place from the stored JSON and
		// returned as it is, so it must not be null. Bounds, mask and allowNull do not apply here
		// and only produce warnings.
		if (typeClass == LazyConfigValue.class) {
			checkInputMaskSet(configValue, messages, path);
			checkMinMax(configValue, messages, path);
			checkNullAllowed(configValue, messages, path);
			if (def == null) throw new Error(cwy.assert_u + path + dw._b);
			((LazyConfigValue<?>) def).update(type, json.get(wgii._n));
			return def;
		} else if(typeClass == String.class || typeClass == char.class || typeClass == Character.class) {
			// Only primitive char cannot hold null, so allowNull warns only for it. A default that
			// fails its own input mask is a declaration error.
			boolean isNullable = typeClass != char.class;
			checkMinMax(configValue, messages, path);
			if(!isNullable) checkNullAllowed(configValue, messages, path);
			if(!configValue.inputMask().isEmpty() && def != null && !def.toString().matches(configValue.inputMask()))
				throw new Error(f._d + path + md._a);
				
			// The mask is stored in the file after Matcher.quoteReplacement, and the stored copy
			// is rewritten only when it differs.
			if(configValue.inputMask().isEmpty()) {
				if(json.remove(fxst.super_volatile) != null) flag.markChanged();
			} else if(!Matcher.quoteReplacement(configValue.inputMask()).equals(getStringProperty(json, fxst.super_volatile))) {
				json.addProperty(fxst.super_volatile, Matcher.quoteReplacement(configValue.inputMask()));
				flag.markChanged();
			}
			
			Object value = readOrDefault(json.get(wgii._n), messages, path, def,
					a -> typeClass == String.class ? a.getAsString() : a.getAsCharacter(),
					typeClass == String.class ? y.volatile_extends : aru.case_class);
			// A read value that fails the mask is replaced by the default as a whole rather than
			// trimmed.
			if(value != null && !configValue.inputMask().isEmpty() && !value.toString().matches(configValue.inputMask())) {
				messages.add(xg.while_assert + path + do_.float_false + Matcher.quoteReplacement(configValue.inputMask()) + fi.if_c);
				return def;
			}
			return validateValue(configValue, value, def, path, messages);
		} else if(typeClass == boolean.class || typeClass == Boolean.class) {
			boolean nullable = typeClass == Boolean.class;
			checkMinMax(configValue, messages, path);
			checkInputMaskSet(configValue, messages, path);
			if(!nullable) checkNullAllowed(configValue, messages, path);
			return validateValue(configValue, readOrDefault(json.get(wgii._n), messages, path, def, JsonElement::getAsBoolean, nysq.g_false), def, path, messages);
		} else if(isNumericType(typeClass)) {
			checkInputMaskSet(configValue, messages, path);
			if(typeClass.isPrimitive()) checkNullAllowed(configValue, messages, path);
			// The effective range is the intersection of the type's range and the annotation's
			// range, converted into the type. For an int with min -5 and max 1e12:
			// maxOf(Integer.MIN_VALUE, -5.0) gives -5.0, which clamps to -5;
			// minOf(Integer.MAX_VALUE, 1.0E12) gives 2147483647.
			Number min = clampNumber(typeClass, maxOf(minValue(typeClass), configValue.min())),
			       max = clampNumber(typeClass, minOf(maxValue(typeClass), configValue.max()));
			String minMax = gs.x_final + min + zcxz.goto_y + max;
			if(!minMax.equals(getStringProperty(json, cigk.return_m))) {
				json.addProperty(cigk.return_m, minMax);
				flag.markChanged();
			}
			return validateValue(configValue, readNumber(typeClass, json.get(wgii._n), messages, path, def, min, max), def, path, messages);
		} else if(IConfigSerializable.class.isAssignableFrom(typeClass)) {
			IConfigSerializable<?> value = null;
			JsonElement data = json.get(wgii._n);
			if(data != null) {
				try {
					value = (IConfigSerializable<?>) typeClass.newInstance();
				} catch (Throwable t) {
					throw new Error(f._d + path + cldm.try_long, t);
				}
				((IConfigSerializable) value).readFromConfig(data, (TypeToken) type, configValue, def, fullParentId, key, messages);
			}
			return validateValue(configValue, value, def, path, messages);
		} else {
			// Covers arrays, collections and every other type, which are read by Gson. For numeric
			// or string element types, bad entries are first removed from a copy. The file's JSON
			// keeps them, and the flag is not raised for the removal.
			JsonElement element = json.get(wgii._n);
			Class<?> elementType = getElementRawType(type);
			if(elementType != null) {
				if(isNumericType(elementType)) {
					Number min = clampNumber(elementType, maxOf(minValue(elementType), configValue.min())),
					       max = clampNumber(elementType, minOf(maxValue(elementType), configValue.max()));
					element = copyJson(element);
					removeOutOfRange(elementType, element, messages, path, min, max);
					String minMax = gs.x_final + min + zcxz.goto_y + max;
					if(!minMax.equals(getStringProperty(json, cigk.return_m))) {
						json.addProperty(cigk.return_m, minMax);
						flag.markChanged();
					}
				}
				if(elementType == String.class || elementType == char.class || elementType == Character.class) {
					if(configValue.inputMask().isEmpty()) {
						if(json.remove(fxst.super_volatile) != null) flag.markChanged();
					} else if(!Matcher.quoteReplacement(configValue.inputMask()).equals(getStringProperty(json, fxst.super_volatile))) {
						json.addProperty(fxst.super_volatile, Matcher.quoteReplacement(configValue.inputMask()));
						flag.markChanged();
					}
					element = copyJson(element);
					checkInputMask(element, messages, path, configValue.inputMask());
				}
			}
			Object value;
			try {
				// A Gson failure is reported with its message and falls back to the default, so
				// one malformed entry does not stop the other fields.
				value = gson.fromJson(element, type.getType());
			} catch (Throwable t) {
				messages.add(xg.while_assert + path + cldm.double_default + t.getLocalizedMessage() + n._t);
				t.printStackTrace();
				return def;
			}
			return validateValue(configValue, value, def, path, messages);
		}
	}
	
	public static Class<?> toBoxedType(Class<?> type) {
		if(type == boolean.class) return Boolean.class;
		else if(type == char.class) return Character.class;
		else if(type == byte.class) return Byte.class;
		else if(type == short.class) return Short.class;
		else if(type == int.class) return Integer.class;
		else if(type == long.class) return Long.class;
		else if(type == float.class) return Float.class;
		else if(type == double.class) return Double.class;
		else return type;
	}
	
	/**
	 * Same recursive pattern as removeOutOfRange: it returns true only for a primitive that fails
	 * the mask, and containers prune their children in place. Numbers are matched through
	 * getAsString, so 42 is tested as "42". An empty mask removes nothing.
	 */
	public static boolean checkInputMask(JsonElement elem, List<String> messages, String path, String inputMask) {
		if (inputMask.isEmpty()) return false;
		else if (elem.isJsonPrimitive()) {
			if (!elem.getAsString().matches(inputMask)) {
				messages.add(xg.while_assert + path + uv._q + Matcher.quoteReplacement(inputMask) + cldm._s);
				return true;
			}
			return false;
		} else if(elem.isJsonObject()) elem.getAsJsonObject().entrySet().removeIf(e -> checkInputMask(e.getValue(), messages, path + ':' + e.getKey(), inputMask));
		else if(elem.isJsonArray()) {
			Iterator<JsonElement> iter = elem.getAsJsonArray().iterator();
			int index = 0;
			while(iter.hasNext()) if(checkInputMask(iter.next(), messages, path + '@' + index++, inputMask)) iter.remove();
		}
		return false;
	}
	
	// Scans the class's jar for annotated classes; the one in the nearest enclosing package wins
	@Nullable
	public static String findAnnotatedName(Class<?> cls) {
		// Every regular file in the jar is parsed as a class. Files that fail to parse are
		// ignored, and a later file in the same directory overwrites an earlier name.
		try (FileSystem fs = FileSystems.newFileSystem(getJarPath(cls), (ClassLoader) null)) {
			Path path = fs.getPath(fs.getSeparator());
			Map<String, String> result = new HashMap<>();
			try (Stream<Path> files = Files.walk(path)) {
				for (Iterator<Path> it = files.iterator(); it.hasNext();) {
					path = it.next();
					if (Files.isRegularFile(path)) {
						try {
							String name = readAnnotationName(Files.readAllBytes(path));
							if (name != null) {
								String p = path.toString();
								// The key is the file's directory inside the jar, so a file under
								// /a/b is stored under "/a/b".
								result.put(p.substring(0, p.lastIndexOf('/')), name);
							}
						} catch (Throwable ignored) {}
					}
				}
			}
			String classPath = cls.getName().replace('.', '/');
			// Looks up "/" + classPath and then each parent directory in turn. The walk stops once
			// the remaining path is at most one character long or no longer contains
			// f.volatile_for. When nothing matches, an arbitrary name from the HashMap is
			// returned, or null when none was found.
			while(true) {
				String result2 = result.get('/' + classPath);
				if(result2 != null) return result2;
				classPath = classPath.substring(0, classPath.lastIndexOf('/'));
				if(classPath.length() <= 1 || !classPath.contains(f.volatile_for)) break;
			}
			return result.isEmpty() ? null : result.values().iterator().next();
		} catch (Throwable t) {
			throw new RuntimeException(xp._s + cls.getName(), t);
		}
	}
	
	/**
	 * An empty name returns newValue unchanged. Otherwise the hook must be public static
	 * name(type, type) returning exactly type, where type is the erased field type, so a List
	 * field needs a List name(List, List). The hook is called with (old, new), and its result
	 * becomes the field's value. A failed lookup or invocation is an Error.
	 */
	public static Object invokeOnReload(Class<?> config, String name, Class<?> type, Object old, Object newValue, String path) {
		if (!name.isEmpty()) {
			Method method;
			try {
				method = config.getMethod(name, type, type);
				if(!Modifier.isStatic(method.getModifiers()) || !Modifier.isPublic(method.getModifiers()) || type != method.getReturnType())
					throw new IllegalArgumentException();
			} catch (Throwable t) {
				throw new Error(cwy._y + path + bf.float_w + name + cldm.public_q + type.getName()
						+ dw._g + name + f._c + type.getName() + nne._s + type.getName() + igk._m);
			}
			try {
				return method.invoke(null, old, newValue);
			} catch (Throwable e) {
				throw new Error(wvd.switch_throws + path, e);
			}
		} else return newValue;
	}
	
	/**
	 * The key sets are views of the fresh maps built by getConfigs, so changing them does not
	 * touch the registry.
	 */
	public static Map<File, Set<String>> getConfigKeys(File folder, String id) {
		Map<File, Set<String>> result = new HashMap<>();
		for(Entry<File, Map<String, ConfigEntry>> entry : getConfigs(folder, id).entrySet())
			result.put(entry.getKey(), entry.getValue().keySet());
		return result;
	}
	
	/**
	 * Warns when an input mask is set on a type that ignores masks.
	 */
	public static void checkInputMaskSet(ConfigValue configValue, List<String> messages, String id) {
		if(!configValue.inputMask().isEmpty())
			messages.add(xp._g + id + dna.else_long);
	}
	
	/**
	 * Mirror of minOf: the largest value is picked by exact BigDecimal comparison, and a null
	 * first element is replaced.
	 */
	@SafeVarargs
	public static Number maxOf(Number... numbers) {
		Number num = numbers[0];
		for (int i = 1; i < numbers.length; i++)
			if(num == null || new BigDecimal(num.toString()).compareTo(new BigDecimal(numbers[i].toString())) < 0)
				num = numbers[i];
		return num;
	}
	
	/**
	 * Refuses while an async reload is still running, and reports an unknown folder or id, both on
	 * the server side only. Pre-reload hooks run on the calling thread before any file is read,
	 * and a failing hook throws before any file is touched. sync picks between reloading right
	 * here and reloading on the common ForkJoin pool.
	 */
	public static void reloadConfig(ICommandSender sender, File folder, String id, boolean sync) {
		if(pendingReload != null && !pendingReload.isDone()) {
			Invoke.invokeServer(() -> {
				if (sender == null) {
					ConfigurationLib.LOGGER.info(MsgUtils.translate(nu.t_static, LangUtils.ENGLISH));
				} else MsgUtils.send(sender, nu.t_static);
			});
			return;
		}
		Map<File, Map<String, ConfigEntry>> files = getConfigs(folder, id);
		if(files.isEmpty()) {
			Invoke.invokeServer(() -> {
				if (sender == null) {
					ConfigurationLib.LOGGER.info(MsgUtils.translate(ntr.void_short, LangUtils.ENGLISH,
							(folder != null ? folder.getName() + y._d : y.g_short) + (id == null ? bf.null_o : id)));
				} else MsgUtils.send(sender, ntr.void_short, (folder != null ? folder.getName() + y._d : y.g_short) + (id == null ? bf.null_o : id));
			});
			return;
		}
		// Set before the pre-reload hooks so that they, and the async branch below, see the
		// sender's language.
		Invoke.invokeServer(() -> language.set(PlayerUtils.getLanguage(sender)));
		List<String> messages = new ArrayList<>();
		files.forEach((file, configs2) -> configs2.forEach((id2, entry) -> {
			if(entry.preReload != null) {
				messageSink.set(message -> messages.add(kq._q + id2 + md._x + message));
				try {
					entry.preReload.invoke(null, sender);
				} catch (Throwable t) {
					throw new RuntimeException(bf._s + entry.preReload + dmt._n + id2, t);
				} finally {
					messageSink.remove();
				}
			}
		}));
		if (sync) printReloadResults(reloadFiles(sender, files, messages));
		else {
			// The reload runs on a pool thread: the caller's language goes with it and is cleared there, and a failure is reported
			String lang = language.get();
			language.remove();
			pendingReload = CompletableFuture.runAsync(() -> {
				language.set(lang);
				try {
					printReloadResults(reloadFiles(sender, files, messages));
				} finally {
					language.remove();
				}
			}).exceptionally(t -> {
				ConfigurationLib.LOGGER.error("Config reload failed", t);
				if (sender != null) sender.addChatMessage(new ChatComponentTranslation("commands.generic.exception"));
				return null;
			});
		}
	}
	
	/**
	 * For each entry it parses the file, rebuilds missing parts, runs processClass, and rewrites
	 * the file if anything changed, reporting every step into the returned context. Unreadable or
	 * missing files are treated as an empty object and force a rewrite.
	 */
	public static ReloadContext reloadFiles(ICommandSender sender, Map<File, Map<String, ConfigEntry>> files, List<String> messages) {
		ReloadContext context = new ReloadContext(sender, files);
		context.messages.addAll(messages);
		context.entries.forEach((folder, configs) -> configs.forEach((id, entry) -> {
			// The folder is created even when nothing ends up being written.
			folder.mkdirs();
			JsonObject json = null;
			File configFile = new File(folder, id + lzn.v_instanceof);
			SaveFlag save = new SaveFlag();
			if (configFile.exists()) {
				try (InputStream is = new FileInputStream(configFile); InputStreamReader reader = new InputStreamReader(is, StandardCharsets.UTF_8)) {
					JsonElement elem = new JsonParser().parse(reader);
					if (!elem.isJsonObject()) throw new IllegalStateException(hr._h);
					json = elem.getAsJsonObject();
					// A values key holding a non-object is treated like an unreadable file, so
					// processClass always receives an object.
					if (json.has(rxmy.else_void) && !json.get(rxmy.else_void).isJsonObject()) {
						json = null;
						throw new IllegalStateException(tiqa.strictfp_do);
					}
				} catch (Throwable ex) {
					context.messages.add(hsgc._f + id + oxq.default_void + ex.getLocalizedMessage() + aru.catch_this);
					ex.printStackTrace();
				}
				if (json == null) save.markChanged();
			} else {
				context.messages.add(dna.default_else + id + nne.package_char);
				save.markChanged();
			}
			if (json == null) {
				save.markChanged();
				json = new JsonObject();
			}
			if (entry.comment.isEmpty()) {
				if(json.remove(fxst.try_a) != null) save.markChanged();
			} else if (!entry.comment.equals(getStringProperty(json, fxst.try_a))) {
				json.addProperty(fxst.try_a, entry.comment);
				save.markChanged();
			}
			// JsonObject.getAsJsonObject returns null for an absent key, which is what triggers
			// the fresh values object.
			JsonObject jsonValues = json.getAsJsonObject(rxmy.else_void);
			if(jsonValues == null) {
				save.markChanged();
				json.add(rxmy.else_void, jsonValues = new JsonObject());
			}
			List<String> tempMessages = new ArrayList<>();
			// Field messages are kept apart so they can be printed under a header after the
			// file-write results.
			processClass(id, entry.configClass, jsonValues, tempMessages, save);
			if (save.isChanged()) {
				if (configFile.exists()) {
					context.messages.add(hr._v + id + hdz._m);
					try {
						// The old file is moved to a backup named with the id and the current
						// epoch seconds before being overwritten. If the move fails, the lambda
						// returns for this entry, which skips the write, the summary and the sync
						// for it.
						FileUtils.moveFile(configFile, new File(folder, id + '-' + System.currentTimeMillis() / 1000 + pc.boolean_do));
					} catch (Throwable t) {
						t.printStackTrace();
						context.messages.add(sa._p + id + qkp.n_import + t.getLocalizedMessage());
						return;
					}
					configFile.delete();
				} else {
					context.messages.add(qkp._f + id + idm.extends_p);
				}
				// The rewritten file holds only the comment and the values object, in that order.
				// Any other top-level keys are dropped, and each field object passes through
				// copyWithoutValue so its metadata comes before its value.
				JsonObject newJson = new JsonObject();
				if(!entry.comment.isEmpty()) newJson.addProperty(fxst.try_a, entry.comment);
				JsonObject values = new JsonObject();
				newJson.add(rxmy.else_void, values);
				for(Entry<String, JsonElement> el : jsonValues.entrySet()) {
					JsonElement elem = el.getValue();
					if(elem.isJsonObject()) {
						values.add(el.getKey(), copyWithoutValue(elem.getAsJsonObject()));
					} else values.add(el.getKey(), elem);
				}
				try (OutputStream os = new FileOutputStream(configFile);
					 OutputStreamWriter writer = new OutputStreamWriter(os, StandardCharsets.UTF_8);
					 BufferedWriter buffer = new BufferedWriter(writer)) {
					// Uses the shared Gson, so output is pretty-printed, not HTML-escaped, and
					// keeps nulls.
					gson.toJson(newJson, buffer);
					context.messages.add(qkp._f + id + unx.import_case + configFile);
				} catch (Throwable t) {
					context.messages.add(sa._p + id + qkp.n_import + t.getLocalizedMessage());
					t.printStackTrace();
				}
			}
			// No field messages means a single success line; otherwise a header followed by each
			// message with the ntr._s prefix.
			if(tempMessages.isEmpty()) context.messages.add(qkp._f + id + cldm._p);
			else {
				context.messages.add(hr._v + id + uzf._l);
				tempMessages.stream().map(msg -> ntr._s + msg).forEach(context.messages::add);
			}
			// Syncing waits until the server has started.
			Invoke.invokeServer(() -> {
				if(serverStarted) ConfigSync.syncClass(entry.configClass);
			});
		}));
		return context;
	}
	
	/**
	 * Accepts a JSON number or a one-element array wrapping a number, so [5] reads as 5. Anything
	 * else, or a value outside [min, max], returns def with a message; no clamping happens in that
	 * case. An in-range value is converted to the field type, so 3.7 for an int becomes 3.
	 * JsonNull returns null for validateValue to handle.
	 */
	public static Number readNumber(Class<?> type, JsonElement elem, List<String> messages, String path, Object def, Number min, Number max) {
		Number result = null;
		if (!elem.isJsonNull()) {
			JsonPrimitive primitive = null;
			if (elem.isJsonPrimitive()) primitive = elem.getAsJsonPrimitive();
			else if(elem.isJsonArray()) {
				JsonArray array = elem.getAsJsonArray();
				if(array.size() == 1 && (elem = array.get(0)).isJsonPrimitive())
					primitive = elem.getAsJsonPrimitive();
			}
			if (primitive == null || !primitive.isNumber()) {
				messages.add(xg.while_assert + path + nib._z + type.getSimpleName() + fxst.assert_continue);
				return (Number) def;
			} else {
				result = primitive.getAsNumber();
				if(new BigDecimal(result.toString()).compareTo(new BigDecimal(min.toString())) < 0
				|| new BigDecimal(result.toString()).compareTo(new BigDecimal(max.toString())) > 0) {
					messages.add(xg.while_assert + path + nib._z + type.getSimpleName() + vaw._g + clampNumber(type, min) + md._p + clampNumber(type, max) + fxst.assert_continue);
					return (Number) def;
				}
			}
		}
		if(result == null) return null;
		return clampNumber(type, result);
	}
	
	/**
	 * Uses the largest finite value for floating types, so infinity lies outside every range.
	 */
	public static Number maxValue(Class<?> type) {
		Class<?> boxed = toBoxedType(type);
		if(boxed == Byte.class) return Byte.MAX_VALUE;
		else if(boxed == Short.class) return Short.MAX_VALUE;
		else if(boxed == Integer.class) return Integer.MAX_VALUE;
		else if(boxed == Long.class) return Long.MAX_VALUE;
		else if(boxed == Float.class) return Float.MAX_VALUE;
		else if(boxed == Double.class) return Double.MAX_VALUE;
		else throw new UnsupportedOperationException(ah.long_new + type + pc.package_super);
	}
	
	/**
	 * Floating types use -MAX_VALUE rather than MIN_VALUE, which is the smallest positive value,
	 * so the default range is symmetric around zero.
	 */
	public static Number minValue(Class<?> type) {
		Class<?> boxed = toBoxedType(type);
		if(boxed == Byte.class) return Byte.MIN_VALUE;
		else if(boxed == Short.class) return Short.MIN_VALUE;
		else if(boxed == Integer.class) return Integer.MIN_VALUE;
		else if(boxed == Long.class) return Long.MIN_VALUE;
		else if(boxed == Float.class) return -Float.MAX_VALUE;
		else if(boxed == Double.class) return -Double.MAX_VALUE;
		else throw new UnsupportedOperationException(ah.long_new + type + pc.package_super);
	}
	
	/**
	 * One registered config class with its optional pre-reload and post-reload hooks, as stored by
	 * registerConfig.
	 */
	private static final class ConfigEntry {
		
		@Nonnull
		public final Class<?> configClass;
		@Nonnull
		public final String comment;
		@Nullable
		public final Method preReload, postReload;
		
		ConfigEntry(@Nonnull Class<?> configClass, @Nullable Method preReload, @Nullable Method postReload, @Nonnull String comment) {
			this.configClass = configClass;
			this.preReload = preReload;
			this.postReload = postReload;
			this.comment = comment;
		}
		
	}
	
	/**
	 * Per-reload state handed from reloadFiles to printReloadResults. messages starts with the
	 * pre-reload hook messages, and startTime is taken when reloadFiles begins, so hook time spent
	 * before that is not counted.
	 */
	private static final class ReloadContext {
		
		public final ArrayList<String> messages = new ArrayList<>();
		public final long startTime = System.currentTimeMillis();
		public final ICommandSender sender;
		public final Map<File, Map<String, ConfigEntry>> entries;
		
		ReloadContext(ICommandSender sender, Map<File, Map<String, ConfigEntry>> entries) {
			this.sender = sender;
			this.entries = entries;
		}
		
	}
	
	// Marks that the config file has to be rewritten
	private static final class SaveFlag {
		
		/**
		 * Only ever set, never reset, so one instance tracks one file for one reload.
		 */
		public boolean changed;
		
		public boolean isChanged() {
			return changed;
		}
		
		public void markChanged() {
			changed = true;
		}
		
	}
	
	/**
	 * Bridges an IConfigSerializeRule to Gson, handing the rule the requested type as a TypeToken
	 * so it can resolve generic arguments. A null source is written as JsonNull without calling
	 * the rule.
	 */
	private static final class SerializerAdapter<T> implements JsonSerializer<T>, JsonDeserializer<T> {
		
		public final IConfigSerializeRule<T> rule;
		
		public SerializerAdapter(IConfigSerializeRule<T> rule) {
			this.rule = rule;
		}
		
		@Override
		public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			return (T) rule.read(json, (TypeToken) TypeToken.of(typeOfT));
		}
		
		@Override
		public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
			return src == null ? JsonNull.INSTANCE : rule.write((TypeToken) TypeToken.of(typeOfSrc), src);
		}
		
	}
	
	static {
		// Reads a Triple from a three-key object, parsing each component with the type resolved
		// from the matching Triple getter's generic return type, so Triple<String, Integer,
		// Boolean> reads each part with its own type. The result is always an ImmutableTriple.
		// Writing uses each component's runtime type.
		syncSerializers.put(Triple.class, new SerializerAdapter<>(new IConfigSerializeRule<Triple<?, ?, ?>>() {
			@Override
			public Triple read(JsonElement elem, TypeToken expected) throws JsonParseException {
				JsonObject json = elem.getAsJsonObject();
				Object left, middle, right;
				try {
					left = gson().fromJson(json.get(gg._d), expected.resolveType(Triple.class.getMethod(koc._h).getGenericReturnType()).getType());
					middle = gson().fromJson(json.get(zcxz.short_try), expected.resolveType(Triple.class.getMethod(ob.goto_switch).getGenericReturnType()).getType());
					right = gson().fromJson(json.get(cwy._s), expected.resolveType(Triple.class.getMethod(igk._y).getGenericReturnType()).getType());
				} catch (NoSuchMethodException e) {
					throw new IllegalStateException(uslg.o_try, e);
				}
				return ImmutableTriple.of(left, middle, right);
			}
			
			@Override
			public JsonElement write(TypeToken expected, Triple value) {
				JsonObject json = new JsonObject();
				json.add(gg._d, gson().toJsonTree(value.getLeft()));
				json.add(zcxz.short_try, gson().toJsonTree(value.getMiddle()));
				json.add(cwy._s, gson().toJsonTree(value.getRight()));
				return json;
			}
		}));
		// Reads and writes any Map.Entry as a two-key object, always returning an ImmutablePair.
		// It is a hierarchy adapter, so it also covers Entry implementations.
		syncSerializers.put(Entry.class, new SerializerAdapter<>(new IConfigSerializeRule<Entry<?, ?>>() {
			@Override
			public Entry read(JsonElement elem, TypeToken expected) throws JsonParseException {
				JsonObject json = elem.getAsJsonObject();
				Object left, right;
				try {
					left = gson().fromJson(json.get(uslg.boolean_q), expected.resolveType(Entry.class.getMethod(xp.interface_synchronized).getGenericReturnType()).getType());
					right = gson().fromJson(json.get(wgii._n), expected.resolveType(Entry.class.getMethod(xg._v).getGenericReturnType()).getType());
				} catch (NoSuchMethodException e) {
					throw new IllegalStateException(uslg.o_try, e);
				}
				return ImmutablePair.of(left, right);
			}
			
			@Override
			public JsonElement write(TypeToken expected, Entry value) {
				JsonObject json = new JsonObject();
				json.add(uslg.boolean_q, gson().toJsonTree(value.getKey()));
				json.add(wgii._n, gson().toJsonTree(value.getValue()));
				return json;
			}
		}));
		// Uses the same two keys as the Entry rule, with the left component under the key side.
		// Each side's type is resolved from the matching Pair getter.
		syncSerializers.put(Pair.class, new SerializerAdapter<>(new IConfigSerializeRule<Pair<?, ?>>() {
			@Override
			public JsonElement write(TypeToken type, Pair value) {
				JsonObject json = new JsonObject();
				json.add(uslg.boolean_q, gson().toJsonTree(value.getLeft()));
				json.add(wgii._n, gson().toJsonTree(value.getRight()));
				return json;
			}
			
			@Override
			public Pair read(JsonElement elem, TypeToken expected) throws JsonParseException {
				JsonObject json = elem.getAsJsonObject();
				Object left, right;
				try {
					left = gson().fromJson(json.get(uslg.boolean_q), expected.resolveType(Pair.class.getMethod(koc._h).getGenericReturnType()).getType());
					right = gson().fromJson(json.get(wgii._n), expected.resolveType(Pair.class.getMethod(igk._y).getGenericReturnType()).getType());
				} catch (NoSuchMethodException e) {
					throw new IllegalStateException(uslg.o_try, e);
				}
				return ImmutablePair.of(left, right);
			}
		}));
		// Accepts a packed RGB int, which new Color(int) makes opaque, an array of three or at
		// least four ints, or an object with three or four channel keys. Writing always uses the
		// four-key object including alpha, so a file given in another form is read but never
		// written back in that form.
		serializers.put(Color.class, new SerializerAdapter<>(new IConfigSerializeRule<Color>() {
			@Override
			public Color read(JsonElement elem, TypeToken expected) throws JsonParseException {
				if (elem.isJsonPrimitive()) {
					return new Color(elem.getAsInt());
				} else if (elem.isJsonArray()) {
					if (elem.getAsJsonArray().size() == 3) return new Color(elem.getAsJsonArray().get(0).getAsInt(), elem.getAsJsonArray().get(1).getAsInt(), elem.getAsJsonArray().get(2).getAsInt());
					else return new Color(elem.getAsJsonArray().get(0).getAsInt(), elem.getAsJsonArray().get(1).getAsInt(), elem.getAsJsonArray().get(2).getAsInt(), elem.getAsJsonArray().get(3).getAsInt());
				} else {
					JsonObject json = elem.getAsJsonObject();
					return json.has(wn.else_extends) ? new Color(json.get(iz.char_throws).getAsInt(), json.get(sa._g).getAsInt(), json.get(kq._k).getAsInt(), json.get(wn.else_extends).getAsInt())
							: new Color(json.get(iz.char_throws).getAsInt(), json.get(sa._g).getAsInt(), json.get(kq._k).getAsInt());
				}
			}
			
			@Override
			public JsonElement write(TypeToken type, Color value) {
				JsonObject json = new JsonObject();
				json.addProperty(iz.char_throws, value.getRed());
				json.addProperty(sa._g, value.getGreen());
				json.addProperty(kq._k, value.getBlue());
				json.addProperty(wn.else_extends, value.getAlpha());
				return json;
			}
		}));
		// Stored as the plain string form of the class reference.
		syncSerializers.put(CustomClass.class, new SerializerAdapter<>(new IConfigSerializeRule<CustomClass>() {
			@Override
			public CustomClass read(JsonElement elem, TypeToken expected) throws JsonParseException {
				return new CustomClass(elem.getAsJsonPrimitive().getAsString());
			}

			@Override
			public JsonElement write(TypeToken type, CustomClass value) {
				return new JsonPrimitive(value.toString());
			}
		}));
		// Stored as an array of strings, each read back with getAsString.
		syncSerializers.put(CustomClassList.class, new SerializerAdapter<>(new IConfigSerializeRule<CustomClassList>() {
			@Override
			public CustomClassList read(JsonElement elem, TypeToken expected) throws JsonParseException {
				JsonArray arr = elem.getAsJsonArray();
				String[] result = new String[arr.size()];
				for(int i = 0; i < result.length; i++)
					result[i] = arr.get(i).getAsString();
				return new CustomClassList(result);
			}

			@Override
			public JsonElement write(TypeToken type, CustomClassList value) {
				JsonArray result = new JsonArray();
				for(CustomClass cls : value) result.add(new JsonPrimitive(cls.toString()));
				return result;
			}
		}));
		// Needs the id key holding a string that splits by gg.native_y into exactly two parts. The
		// optional size must be at least 1 and defaults to 1. The optional meta is either the
		// gg.d_final string (both bounds -1), "a-b" or a single number; for example "3-7" gives
		// 3..7, while "-5" splits into an empty left side and is rejected.
		serializers.put(CustomStack.class, new SerializerAdapter<>(new IConfigSerializeRule<CustomStack>() {
			@Override
			public CustomStack read(JsonElement elem, TypeToken expected) throws JsonParseException {
				JsonObject json = elem.getAsJsonObject();
				String rawId = json.getAsJsonPrimitive(qkp._d).getAsString();
				if(StringUtils.isNullOrEmpty(rawId)) throw new JsonParseException(lzn._k);
				String[] fullId = rawId.split(gg.native_y);
				if(fullId.length != 2) throw new JsonParseException(ob._g);
				int stackSize = 1, minMeta = 0, maxMeta = 0;
				if(json.has(cwy._f)) {
					stackSize = json.getAsJsonPrimitive(cwy._f).getAsInt();
					if(stackSize <= 0) throw new JsonParseException(hdz.volatile_finally);
				}
				if(json.has(vaw.null_g)) {
					String rawM = json.getAsJsonPrimitive(vaw.null_g).getAsString();
					if(rawM.equals(gg.d_final)) {
						minMeta = -1;
						maxMeta = -1;
					} else {
						if(StringUtils.isNullOrEmpty(rawM)) throw new JsonParseException(dna._u);
						int index = rawM.indexOf('-');
						if(index != -1) {
							try {
								minMeta = Integer.parseInt(rawM.substring(0, index));
								maxMeta = Integer.parseInt(rawM.substring(index + 1));
							} catch (NumberFormatException e) {
								throw new JsonParseException(dna._u);
							}
						} else {
							try {
								minMeta = maxMeta = Integer.parseInt(rawM);
							} catch (NumberFormatException e) {
								throw new JsonParseException(dna._u);
							}
						}
						// Negative bounds are rejected, so -1 is reachable only through the
						// gg.d_final string.
						if(minMeta < 0 || maxMeta < 0)
							throw new JsonParseException(xg._x);
					}
				}
				NBTTagCompound data = null;
				if (json.has(gs.false_w) && json.get(gs.false_w).isJsonPrimitive())
					try {
						data = (NBTTagCompound) JsonToNBT.func_150315_a(json.getAsJsonPrimitive(gs.false_w).getAsString());
					} catch (Throwable e) {
						throw new JsonParseException(aeo.u_instanceof, e);
					}
				return CustomStack.create(fullId[0], fullId[1], stackSize, minMeta, maxMeta, data);
			}

			// Mirrors read: equal bounds are written as one number, and -1/-1 is written as
			// gg.d_final. The tag is written only when present.
			@Override
			public JsonElement write(TypeToken type, CustomStack value) {
				JsonObject result = new JsonObject();
				result.addProperty(qkp._d, value.getRegistryName());
				result.addProperty(cwy._f, value.getStackSize());
				int[] meta = value.getMetaBounds();
				String metaString;
				if(meta[0] == -1 && meta[1] == -1)
					metaString = gg.d_final;
				else {
					if(meta[0] == meta[1]) metaString = Integer.toString(meta[0]);
					else metaString = meta[0] + dw.volatile_char + meta[1];
				}
				result.addProperty(vaw.null_g, metaString);
				if(value.hasTag())
					result.addProperty(gs.false_w, value.getTag().toString());
				return result;
			}
		}));
		// Each element goes through Gson as CustomStack.class, so it is handled by the CustomStack
		// adapter from the other map.
		syncSerializers.put(CustomStackList.class, new SerializerAdapter<>(new IConfigSerializeRule<CustomStackList>() {
			@Override
			public JsonElement write(TypeToken type, CustomStackList value) {
				JsonArray arr = new JsonArray();
				for(CustomStack stack : value) arr.add(gson().toJsonTree(stack, CustomStack.class));
				return arr;
			}
			
			@Override
			public CustomStackList read(JsonElement elem, TypeToken expected) throws JsonParseException {
				JsonArray arr = elem.getAsJsonArray();
				CustomStack[] stacks = new CustomStack[arr.size()];
				for(int i = 0; i < stacks.length; i++) stacks[i] = gson().fromJson(arr.get(i), CustomStack.class);
				return new CustomStackList(stacks);
			}
		}));
		// Items are stored by registry name, and a name with no registered item is a parse error.
		serializers.put(Item.class, new SerializerAdapter<>(new IConfigSerializeRule<Item>() {
			@Override
			public JsonElement write(TypeToken type, Item value) {
				return new JsonPrimitive(Item.itemRegistry.getNameForObject(value));
			}
			
			@Override
			public Item read(JsonElement elem, TypeToken expected) throws JsonParseException {
				if (!elem.isJsonPrimitive()) {
					throw new JsonParseException(igk._z + elem);
				} else {
					Item item = (Item) Item.itemRegistry.getObject(elem.getAsString());
					if (item == null) {
						throw new JsonParseException(em.t_throws + elem.getAsString() + qkp.goto_import);
					} else {
						return item;
					}
				}
			}
		}));
		// Same scheme as Item, using the block registry.
		serializers.put(Block.class, new SerializerAdapter<>(new IConfigSerializeRule<Block>() {
			@Override
			public Block read(JsonElement elem, TypeToken expected) throws JsonParseException {
				if (!elem.isJsonPrimitive()) {
					throw new JsonParseException(igk._z + elem);
				} else {
					Block block = (Block) Block.blockRegistry.getObject(elem.getAsString());
					if (block == null) {
						throw new JsonParseException(nu._f + elem.getAsString() + qkp.goto_import);
					} else {
						return block;
					}
				}
			}
			
			@Override
			public JsonElement write(TypeToken type, Block value) {
				return new JsonPrimitive(Block.blockRegistry.getNameForObject(value));
			}
		}));
		// Needs an object with the item key, parsed through the Item adapter. Metadata must be a
		// non-negative number and defaults to 0; size must be a number, defaults to 1, and has no
		// range check. An optional tag string is parsed by JsonToNBT.
		serializers.put(ItemStack.class, new SerializerAdapter<>(new IConfigSerializeRule<ItemStack>() {
			@Override
			public ItemStack read(JsonElement elem, TypeToken expected) throws JsonParseException {
				if (!elem.isJsonObject()) throw new JsonParseException(wgii._e + elem);
				else {
					JsonObject json = elem.getAsJsonObject();
					if (!json.has(qkp._d)) throw new JsonParseException(och.extends_do + elem);
					else {
						Item item = getGson().fromJson(json.get(qkp._d), Item.class);
						int metadata = 0;
						int size = 1;
						if (json.has(vwg.protected_y)) {
							if (!json.get(vwg.protected_y).isJsonPrimitive()
									|| !json.get(vwg.protected_y).getAsJsonPrimitive().isNumber())
								throw new JsonParseException(nib.char_q + elem);
							metadata = json.get(vwg.protected_y).getAsInt();
							if (metadata < 0)
								throw new JsonParseException(nerb.x_boolean + elem);
						}
						if (json.has(czs.break_super)) {
							if (!json.get(czs.break_super).isJsonPrimitive()
									|| !json.get(czs.break_super).getAsJsonPrimitive().isNumber())
								throw new JsonParseException(em.final_r + elem);
							size = json.get(czs.break_super).getAsInt();
						}
						NBTTagCompound nbt = null;
						if(json.has(gs.false_w))
							try {
								nbt = (NBTTagCompound) JsonToNBT.func_150315_a(json.getAsJsonPrimitive(gs.false_w).getAsString());
							} catch (Throwable e) {
								throw new JsonParseException(aeo.u_instanceof, e);
							}
						ItemStack stack = new ItemStack(item, size, metadata);
						stack.stackTagCompound = nbt;
						return stack;
					}
				}
			}

			// Always writes metadata and size, and adds the tag only when the stack has one.
			@Override
			public JsonElement write(TypeToken type, ItemStack value) {
				JsonObject result = new JsonObject();
				result.add(qkp._d, getGson().toJsonTree(value.getItem(), Item.class));
				result.addProperty(vwg.protected_y, value.itemDamage);
				result.addProperty(czs.break_super, value.stackSize);
				if(value.stackTagCompound != null) result.addProperty(gs.false_w, value.stackTagCompound.toString());
				return result;
			}
		}));
		// registerSerializer rebuilds Gson on its own and rejects a second registration of
		// Integration.
		Invoke.invokeServer(() -> registerSerializer(Integration.class, new IntegrationSerializeRule(), true));
		// The entries above were put straight into the maps, bypassing registerSerializer, so this
		// rebuild is what makes them take effect.
		rebuildGson();
	}
	
}
