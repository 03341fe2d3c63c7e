/*
 * Keeps a registry of annotated config classes, grouped by config subdirectory, and reloads them
 * into the classes' public static fields. reloadConfig picks the entries that match via
 * searchConfigs and posts a Pre event for each. readConfigs then loads each file and passes every
 * declared field to readField, which dispatches on the field's annotations. finishReload posts the
 * Post events, reports the collected messages and the elapsed time, and clears reloadTask. Classes
 * and custom annotation readers must be registered before a reload can see them, and only one
 * reload may run at a time.
 */
package ml.luxinfine.config;

import com.google.common.base.Preconditions;

import cpw.mods.fml.common.Loader;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ml.luxinfine._1685651623148.aru;
import ml.luxinfine._1685651623148.bf;
import ml.luxinfine._1685651623148.cigk;
import ml.luxinfine._1685651623148.dmt;
import ml.luxinfine._1685651623148.f;
import ml.luxinfine._1685651623148.fi;
import ml.luxinfine._1685651623148.gg;
import ml.luxinfine._1685651623148.gk;
import ml.luxinfine._1685651623148.LegacyConfigSync;
import ml.luxinfine._1685651623148.n;
import ml.luxinfine._1685651623148.nib;
import ml.luxinfine._1685651623148.ntr;
import ml.luxinfine._1685651623148.nu;
import ml.luxinfine._1685651623148.ob;
import ml.luxinfine._1685651623148.pc;
import ml.luxinfine._1685651623148.tml;
import ml.luxinfine._1685651623148.uslg;
import ml.luxinfine._1685651623148.uzf;
import ml.luxinfine._1685651623148.we;
import ml.luxinfine._1685651623148.wgii;
import ml.luxinfine._1685651623148.y;
import ml.luxinfine._1685651623148.zcxz;
import ml.luxinfine.config.events.ConfigReloadEvent;
import ml.luxinfine.config.objects.CustomClass;
import ml.luxinfine.config.objects.CustomClassList;
import ml.luxinfine.config.objects.CustomConfig;
import ml.luxinfine.config.objects.CustomConfigList;
import ml.luxinfine.config.objects.CustomStack;
import ml.luxinfine.config.objects.CustomStackList;
import ml.luxinfine.config.utils.AnnotationHandler;
import ml.luxinfine.helper.utils.LangUtils;
import ml.luxinfine.helper.utils.MsgUtils;
import ml.luxinfine.helper.utils.PlayerUtils;
import ml.luxinfine.helper.utils.objects.Location;

import net.minecraft.command.ICommandSender;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Deprecated
@Environment(TargetSide.SERVER)
public final class ConfigUtils
{
    /**
     * Config subdirectory (under the loader's config dir) mapped to config name, mapped to the
     * class whose fields are filled from that file; entries are only added, never removed here.
     */
    public static final HashMap<File, HashMap<String, Class<?>>> configsByDir = new HashMap<>();
    /**
     * Handlers for annotation types that readField does not handle itself, keyed by the exact
     * annotation class; looked up only in readField's final else branch.
     */
    public static final HashMap<Class<?>, AnnotationHandler<?>> configReaders = new HashMap<>();
    /**
     * Future of the running asynchronous reload; null or done means a new reload may start, and
     * finishReload resets it to null.
     */
    public static CompletableFuture<Void> reloadTask;

    /**
     * Returns false when the name is already taken in that directory; the first class registered
     * under a name is kept. Example: registering A then B as "main" in "mod" returns true, then
     * false, and "main" still reads into A.
     */
    public static boolean registerConfig(@Nonnull Class<?> cfg, @Nonnull String folder, @Nonnull String cfgName)
    {
        // The key is new File(configDir, folder), and File equality compares paths, so a folder
        // later passed to reloadConfig or searchConfigs only matches if it is built the same way.
        return configsByDir
                .computeIfAbsent(new File(Loader.instance().getConfigDir(), folder), dir -> new HashMap<>())
                .putIfAbsent(cfgName, cfg) == null;
    }

    public static <A extends Annotation> void registerConfigReader(Class<? extends A> annotation, AnnotationHandler<A> handler)
    {
        // putIfAbsent keeps the first handler for an annotation type, so a second registration for
        // the same annotation is silently ignored.
        configReaders.putIfAbsent(annotation, handler);
    }

    /**
     * With sync the whole read runs on the calling thread; otherwise the files are read on the
     * common ForkJoin pool and finishReload runs when that read completes. A null folder or name
     * matches every folder or every name, and a null sender sends the replies to the logger in
     * English.
     */
    public static void reloadConfig(@Nullable ICommandSender sender, @Nullable File folder, @Nullable String configName, boolean sync)
    {
        // Refuse to start while an asynchronous reload is still running, so two reads never write
        // the same static fields at once.
        if (reloadTask != null && !reloadTask.isDone())
        {
            if (sender == null) ConfigurationLib.LOGGER.info(MsgUtils.translate(nu.t_static, LangUtils.ENGLISH));
            else MsgUtils.send(sender, nu.t_static);
            return;
        }
        // The same configs map is shared by the Pre events, the read and the Post events, so all
        // three cover exactly the same set of files.
        Map<File, Map<String, Class<?>>> configs = searchConfigs(folder, configName);
        if (configs.isEmpty())
        {
            // The reply names the requested folder and config, or uses fallback text when they are
            // null, so the user can see what failed to match.
            if (sender == null)
                ConfigurationLib.LOGGER.info(MsgUtils.translate(ntr.void_short, LangUtils.ENGLISH, (folder != null ? (folder.getName() + y._d) : y.g_short) + (configName == null ? bf.null_o : configName)));
            else MsgUtils.send(sender, ntr.void_short, (folder != null ? (folder.getName() + y._d) : y.g_short) + (configName == null ? bf.null_o : configName));
            return;
        }
        // Pre events for every selected config are posted before any file is read, and always on
        // the calling thread, even for an async reload.
        configs.forEach((directory, dirConfigs) ->
                dirConfigs.forEach((cfgName, cfgClass) ->
                    MinecraftForge.EVENT_BUS.post(new ConfigReloadEvent.Pre(sender, directory, cfgClass, cfgName))
                )
        );
        // In async mode, reloadTask is what the guard above checks; in sync mode finishReload
        // still clears it to null at the end.
        if (sync) finishReload(readConfigs(sender, configs));
        else reloadTask = CompletableFuture.supplyAsync(() -> readConfigs(sender, configs)).thenAccept(ConfigUtils::finishReload);
    }

    /**
     * Returns a fresh map holding only the directories with at least one match. Example: registry
     * a→{main, extra}, b→{other}; searchConfigs(null, "main") gives {a→{main}}, and b is dropped
     * because nothing in it matched.
     */
    public static Map<File, Map<String, Class<?>>> searchConfigs(@Nullable File folder, @Nullable String cfgName)
    {
        // An unregistered folder gives an empty set rather than a null lookup, so the loop below
        // only sees keys that exist in configsByDir.
        Set<File> dirs = folder == null ?
                configsByDir.keySet() :
                (configsByDir.containsKey(folder) ? Collections.singleton(folder) : Collections.emptySet());
        if (dirs.isEmpty()) return Collections.emptyMap();
        Map<File, Map<String, Class<?>>> result = new HashMap<>();
        for (File dir : dirs)
        {
            Map<String, Class<?>> found = new HashMap<>();
            HashMap<String, Class<?>> dirConfigs = configsByDir.get(dir);
            for(String name : dirConfigs.keySet())
            {
                // The name filter is an exact, case-sensitive String.equals match.
                if (cfgName != null && !name.equals(cfgName)) continue;
                found.put(name, dirConfigs.get(name));
            }
            // Directories with no matches are left out so callers can treat an empty result as
            // "nothing found".
            if (!found.isEmpty())
            {
                result.put(dir, found);
            }
        }
        return result;
    }

    /**
     * Reporting goes to the logger when there is no sender, and to the sender otherwise. The
     * elapsed time is measured from when readConfigs created the ReloadInfo, so the Pre event
     * handlers are not counted. Clearing reloadTask at the end is what allows the next reload to
     * start.
     */
    public static void finishReload(ReloadInfo info)
    {
        // Post events cover the same configs as the Pre events, and fire after all files have been
        // read and saved.
        info.configs.forEach((directory, configs) ->
                configs.forEach((cfgName, cfgClass) ->
                    MinecraftForge.EVENT_BUS.post(new ConfigReloadEvent.Post(info.sender, directory, cfgClass, cfgName))
                )
        );
        // Messages keep the order readConfigs produced them in: per file, field messages come
        // first, then that file's completion line.
        if (info.sender == null)
        {
            info.messages.forEach(ConfigurationLib.LOGGER::info);
            // The elapsed value is a plain millisecond difference taken from
            // System.currentTimeMillis.
            ConfigurationLib.LOGGER.info(MsgUtils.translate(we._p, LangUtils.ENGLISH, System.currentTimeMillis() - info.startTime));
        }
        else
        {
            info.messages.forEach(msg -> MsgUtils.send(info.sender, msg));
            MsgUtils.send(info.sender, we._p, System.currentTimeMillis() - info.startTime);
        }
        // Разрешаем следующую перезагрузку
        reloadTask = null;
    }

    /**
     * Each config file is loaded, every field declared by its class is read, and the file is saved
     * back. Failures are handled per field: an exception from one field becomes a translated
     * message, and the fields after it are still read.
     */
    public static ReloadInfo readConfigs(ICommandSender sender, Map<File, Map<String, Class<?>>> configs) {
        // Creating the ReloadInfo also stamps startTime, which finishReload uses for the elapsed
        // time.
        ReloadInfo info = new ReloadInfo(sender, configs);
        String language = PlayerUtils.getLanguage(sender);
        info.configs.forEach((directory, dirConfigs) ->
                dirConfigs.forEach((cfgName, cfgClass) ->
                {
                    // The file sits directly in the registered directory and is named after the
                    // config name plus a fixed suffix.
                    Configuration cfg = new Configuration(new File(directory, cfgName + ob._c));
                    // Loading first means that values already in the file win over the field
                    // defaults passed to the Configuration getters.
                    cfg.load();
                    try
                    {
                        // getDeclaredFields returns only the class's own fields, not inherited
                        // ones, and the JVM does not guarantee their order.
                        for (Field field : cfgClass.getDeclaredFields())
                        {
                            try
                            {
                                info.messages.addAll(readField(sender, cfgClass, cfg, field, directory, cfgName));
                            }
                            catch (Throwable t)
                            {
                                // This catches type-check failures from checkFieldType,
                                // IllegalAccessException from reflection, and anything else
                                // readField throws, and records the field, the file name and the
                                // exception message.
                                info.messages.add(MsgUtils.translate(tml._z, language, field, cfg.getConfigFile().getName(), t.getMessage()));
                            }
                        }
                        // One completion line per file, added only when the field loop finishes
                        // without an exception escaping it.
                        info.messages.add(MsgUtils.translate(uzf._a, language, directory.getName() + y._d + cfgName));
                    }
                    finally
                    {
                        // Saving in finally writes the file even if the loop exits by an
                        // exception; defaults created by the getters are persisted, so missing
                        // properties appear in the file after the first reload.
                        cfg.save();
                        // Runs after the save, so it sees the field values this read has just set.
                        LegacyConfigSync.syncConfig(cfgClass);
                    }
                })
        );
        return info;
    }

    public static List readField(ICommandSender sender, Class cfgClass, Configuration cfg, Field field, File dir, String cfgName) throws IllegalAccessException {
        String dirName = dir.getName();
        List lines = new ArrayList<>();
        // Значение можно записать только в public static не-final поле
        boolean writable = Modifier.isStatic(field.getModifiers()) && Modifier.isPublic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers());
        // Only annotations declared directly on the field are seen here.
        for (Annotation annotation : field.getDeclaredAnnotations())
        {
            Class annotationType = annotation.annotationType();
            // Общая часть
            if (annotationType == ConfigBoolean.class)
            {
                // A wrong field type throws IllegalArgumentException before the config is touched,
                // so nothing is written for that property.
                checkFieldType(field, boolean.class);
                ConfigBoolean option = (ConfigBoolean) annotation;
                // An empty annotation name means the Java field name is used as the property key.
                String propName = option.name().isEmpty() ? field.getName() : option.name();
                // A non-writable field (not public, or not static, or final) gets a warning line,
                // and its property is neither read nor created in the file.
                if (!writable)
                {
                    lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + ntr.native_synchronized);
                    break;
                }
                // The current field value is the default the getter writes when the property is
                // absent, so the code initialiser serves as the config default.
                boolean current = field.getBoolean(null);
                boolean value = cfg.getBoolean(propName, option.category(), current, option.comment());
                field.setBoolean(null, value);
                break;
            }
            else if (annotationType == ConfigFloat.class)
            {
                checkFieldType(field, float.class);
                ConfigFloat option = (ConfigFloat) annotation;
                String propName = option.name().isEmpty() ? field.getName() : option.name();
                if (!writable)
                {
                    lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + ntr.native_synchronized);
                    break;
                }
                float current = field.getFloat(null);
                // The annotation's min and max are passed to Forge along with the current value as
                // the default.
                float value = cfg.getFloat(propName, option.category(), current, option.min(), option.max(), option.comment());
                field.setFloat(null, value);
                break;
            }
            else if (annotationType == ConfigInt.class)
            {
                checkFieldType(field, int.class);
                ConfigInt option = (ConfigInt) annotation;
                String propName = option.name().isEmpty() ? field.getName() : option.name();
                if (!writable)
                {
                    lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + ntr.native_synchronized);
                    break;
                }
                int current = field.getInt(null);
                // Same pattern as the float branch, using the int bounds from the annotation.
                int value = cfg.getInt(propName, option.category(), current, option.min(), option.max(), option.comment());
                field.setInt(null, value);
                break;
            }
            else if (annotationType == ConfigClass.class)
            {
                checkFieldType(field, CustomClass.class);
                ConfigClass option = (ConfigClass) annotation;
                String propName = option.name().isEmpty() ? field.getName() : option.name();
                if (!writable)
                {
                    lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + ntr.native_synchronized);
                    break;
                }
                CustomClass current = (CustomClass) field.get(null);
                // A null field falls back to a fixed default string; otherwise the default is the
                // object's toString form, which must parse back through the constructor below.
                String value = cfg.getString(propName, option.category(), current == null ? y.g_short : current.toString(), option.comment());
                CustomClass result = new CustomClass(value);
                field.set(null, result);
                break;
            }
            else if (annotationType == ConfigClassCollection.class)
            {
                checkFieldType(field, CustomClassList.class);
                ConfigClassCollection option = (ConfigClassCollection) annotation;
                String propName = option.name().isEmpty() ? field.getName() : option.name();
                if (!writable)
                {
                    lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + ntr.native_synchronized);
                    break;
                }
                CustomClassList current = (CustomClassList) field.get(null);
                // The current list is written out through toStringList as the default entries; a
                // null field gives an empty default list.
                String[] value = cfg.getStringList(propName, option.category(), current == null ? new String[0] : current.toStringList().toArray(new String[0]), option.comment());
                CustomClassList result = new CustomClassList(value);
                field.set(null, result);
                break;
            }
            else if (annotationType == ConfigLocation.class)
            {
                checkFieldType(field, Location.class);
                ConfigLocation option = (ConfigLocation) annotation;
                String propName = option.name().isEmpty() ? field.getName() : option.name();
                if (!writable)
                {
                    lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + ntr.native_synchronized);
                    break;
                }
                Location current = (Location) field.get(null);
                String value = cfg.getString(propName, option.category(), current == null ? y.g_short : current.toString(), option.comment());
                // create returns null for text it cannot parse; a warning is added, but the field
                // is still set to null.
                Location result = Location.create(value);
                if (result == null) lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + we._r);
                field.set(null, result);
                break;
            }
            // Custom
            else if (annotationType == ConfigCustomStack.class)
            {
                checkFieldType(field, CustomStack.class);
                ConfigCustomStack option = (ConfigCustomStack) annotation;
                String propName = option.name().isEmpty() ? field.getName() : option.name();
                if (!writable)
                {
                    lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + ntr.native_synchronized);
                    break;
                }
                CustomStack current = (CustomStack) field.get(null);
                String value = cfg.getString(propName, option.category(), current == null ? y.g_short : current.toString(), option.comment());
                List<String> errors = new ArrayList<>();
                // Parse problems are collected into errors rather than thrown; the parsed result
                // is assigned whatever errors were reported.
                CustomStack result = CustomStack.parseItemStack(value, errors);
                for (String error : errors)
                {
                    lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + aru._v + error);
                }
                field.set(null, result);
                break;
            }
            else if (annotationType == ConfigCustomStackCollection.class)
            {
                checkFieldType(field, CustomStackList.class);
                ConfigCustomStackCollection option = (ConfigCustomStackCollection) annotation;
                String propName = option.name().isEmpty() ? field.getName() : option.name();
                if (!writable)
                {
                    lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + ntr.native_synchronized);
                    break;
                }
                CustomStackList current = (CustomStackList) field.get(null);
                String[] value = cfg.getStringList(propName, option.category(), current == null ? new String[0] : current.toStringList().toArray(new String[0]), option.comment());
                List<String> errors = new ArrayList<>();
                // The constructor fills errors as it parses each entry, and each error becomes its
                // own warning line.
                CustomStackList result = new CustomStackList(errors, value);
                for (String error : errors)
                {
                    lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + aru._v + error);
                }
                field.set(null, result);
                break;
            }
            else if (annotationType == ConfigCustom.class)
            {
                ConfigCustom option = (ConfigCustom) annotation;
                Class type = field.getType();
                // Unlike the fixed-type branches, any subclass of CustomConfig is accepted,
                // because a new instance of the field's own type is built below.
                Preconditions.checkArgument(CustomConfig.class.isAssignableFrom(type), field + cigk._k + field.getType() + ')');
                String propName = option.name().isEmpty() ? field.getName() : option.name();
                if (!writable)
                {
                    lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + ntr.native_synchronized);
                    break;
                }
                // The default stays the fixed fallback string unless the field already holds a
                // CustomConfig, in which case its multi-line text is used.
                String current = y.g_short;
                if (field.get(null) instanceof CustomConfig)
                    current = ((CustomConfig) field.get(null)).writeToString(System.lineSeparator());
                // чтение нового значения
                try
                {
                    // The field's declared type needs an accessible no-argument constructor; if it
                    // has none, the catch below adds a warning and leaves the field unchanged.
                    CustomConfig instance = (CustomConfig) type.newInstance();
                    List<String> errors = new ArrayList<>();
                    // The property is read as one string and handed, together with the config and
                    // property names, to the new instance to parse; the field is replaced only
                    // after parsing returns.
                    instance.readFromString(errors, cfgName, propName, cfg.getString(propName, option.category(), current, option.comment()));
                    for (String error : errors)
                    {
                        lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + aru._v + error);
                    }
                    field.set(null, instance);
                }
                catch (Throwable ex)
                {
                    lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + n._d);
                    ex.printStackTrace();
                }
                break;
            }
            else if (annotationType == ConfigCustomCollection.class)
            {
                ConfigCustomCollection option = (ConfigCustomCollection) annotation;
                Class type = field.getType();
                Preconditions.checkArgument(CustomConfigList.class.isAssignableFrom(type), field + dmt.b_false + field.getType() + ')');
                String propName = option.name().isEmpty() ? field.getName() : option.name();
                if (!writable)
                {
                    lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + ntr.native_synchronized);
                    break;
                }
                ArrayList<String> strings = new ArrayList<>();
                // Existing entries are serialised into strings, which become the default list when
                // the property is absent.
                if (field.get(null) instanceof CustomConfigList)
                    ((CustomConfigList) field.get(null)).writeToString(strings);
                // чтение нового значения
                try
                {
                    // The type was already checked to be a CustomConfigList; this instanceof check
                    // guards the cast on the newly created object.
                    Object instance = type.newInstance();
                    if (!(instance instanceof CustomConfigList))
                    {
                        ConfigurationLib.LOGGER.warn(pc._u + propName + gg.native_y + field.getName() + aru.b_byte);
                        // continue, unlike break, moves on to the field's next annotation instead
                        // of ending the loop.
                        continue;
                    }
                    // The list is copied into a mutable ArrayList before readFromString receives
                    // it.
                    String[] value = cfg.getStringList(propName, option.category(), strings.toArray(new String[0]), option.comment());
                    List<String> errors = new ArrayList<>();
                    ((CustomConfigList) instance).readFromString(errors, cfgName, propName, new ArrayList<>(Arrays.asList(value)));
                    for (String error : errors)
                    {
                        lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + aru._v + error);
                    }
                    field.set(null, instance);
                }
                catch (Throwable ex)
                {
                    lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + n._d);
                    ex.printStackTrace();
                }
                break;
            }
            // Коллекции
            else if (annotationType == ConfigIntCollection.class)
            {
                checkFieldType(field, Collection.class);
                ConfigIntCollection option = (ConfigIntCollection) annotation;
                String propName = option.name().isEmpty() ? field.getName() : option.name();
                if (!writable)
                {
                    lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + ntr.native_synchronized);
                    break;
                }

                Collection current = (Collection) field.get(null);
                // Elements are turned into text with String.valueOf, so the stored defaults are
                // the numbers' decimal text.
                String[] strings = current == null ? new String[0] : (String[]) current.stream().map(String::valueOf).toArray(String[]::new);

                strings = cfg.getStringList(propName, option.category(), strings, option.comment());

                ArrayList<Integer> values = new ArrayList<>();

                // Each entry is handled separately: bad text is dropped with a warning, and
                // out-of-range numbers are clamped. Example with min 0, max 10: entries "5", "-3",
                // "x" give values [5, 0] and two warning lines.
                for(String string : strings)
                {
                    try
                    {
                        int value = Integer.parseInt(string);
                        // The min check comes first, so with min greater than max every value
                        // below min becomes min.
                        if (value < option.min())
                        {
                            value = option.min();
                            lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + uslg._y + option.min() + tml._g + option.min() + f.while_throws);
                        }
                        else if (value > option.max())
                        {
                            value = option.max();
                            lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + nib.transient_r + option.max() + tml._g + option.max() + f.while_throws);
                        }
                        // Clamped values are stored, but the file keeps the original text because
                        // the property is not rewritten.
                        values.add(value);
                    }
                    catch (NumberFormatException e)
                    {
                        lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + fi._x);
                    }
                }

                try
                {
                    // Assignment is separate from parsing so that a field type the helper cannot
                    // fill becomes a warning line rather than an error for the whole field.
                    setCollectionField(field, values);
                }
                catch (Throwable ex)
                {
                    lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + aru._v + ex.getMessage());
                }

                break;
            }
            else if (annotationType == ConfigFloatCollection.class)
            {
                checkFieldType(field, Collection.class);
                ConfigFloatCollection option = (ConfigFloatCollection) annotation;
                String propName = option.name().isEmpty() ? field.getName() : option.name();
                if (!writable)
                {
                    lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + ntr.native_synchronized);
                    break;
                }

                Collection current = (Collection) field.get(null);
                String[] strings = current == null ? new String[0] : (String[]) current.stream().map(String::valueOf).toArray(String[]::new);

                strings = cfg.getStringList(propName, option.category(), strings, option.comment());

                ArrayList<Float> values = new ArrayList<>();

                for(String string : strings)
                {
                    try
                    {
                        // Float.parseFloat also accepts forms such as "1e3" and "NaN"; NaN fails
                        // both comparisons and is kept as is.
                        float value = Float.parseFloat(string);
                        if (value < option.min())
                        {
                            value = option.min();
                            lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + uslg._y + option.min() + tml._g + option.min() + f.while_throws);
                        }
                        else if (value > option.max())
                        {
                            value = option.max();
                            lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + nib.transient_r + option.max() + tml._g + option.max() + f.while_throws);
                        }
                        values.add(value);
                    }
                    catch (NumberFormatException e)
                    {
                        // An unparseable entry is left out, so the resulting collection can be
                        // shorter than the list in the file.
                        lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + nib._y);
                    }
                }

                try
                {
                    setCollectionField(field, values);
                }
                catch (Throwable ex)
                {
                    lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + aru._v + ex.getMessage());
                }

                break;
            }
            else if (annotationType == ConfigString.class)
            {
                checkFieldType(field, String.class);
                ConfigString option = (ConfigString) annotation;
                String propName = option.name().isEmpty() ? field.getName() : option.name();
                if (!writable)
                {
                    lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + ntr.native_synchronized);
                    break;
                }
                String current = (String) field.get(null);
                String value = cfg.getString(propName, option.category(), current == null ? y.g_short : current, option.comment());
                field.set(null, value);
                break;
            }
            else if (annotationType == ConfigStringCollection.class)
            {
                checkFieldType(field, Collection.class);
                ConfigStringCollection option = (ConfigStringCollection) annotation;
                String propName = option.name().isEmpty() ? field.getName() : option.name();
                if (!writable)
                {
                    lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + ntr.native_synchronized);
                    break;
                }
                Collection current = (Collection) field.get(null);
                // The elements are cast to String through toArray(new String[0]), so a collection
                // holding other element types throws ArrayStoreException, which readConfigs
                // reports as a field failure.
                String[] value = cfg.getStringList(propName, option.category(), current == null ? new String[0] : (String[]) current.toArray(new String[0]), option.comment());
                try
                {
                    // Arrays.asList gives a fixed-size list backed by the array, and
                    // setCollectionField stores it as is when the field type is List or
                    // Collection.
                    setCollectionField(field, Arrays.asList(value));
                }
                catch (Throwable ex)
                {
                    lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + propName + aru._v + ex.getMessage());
                }
                break;
            }
            else
            {
                // Registered readers are consulted only for annotation types that none of the
                // branches above handled.
                AnnotationHandler handler = configReaders.get(annotationType);
                if (handler != null)
                {
                    try
                    {
                        // The handler gets the shared lines list to add its own messages, plus
                        // everything it needs to read and assign the field itself.
                        handler.readConfig(annotation, lines, sender, cfg, cfgClass, field, dir, cfgName);
                    }
                    catch (Throwable ex)
                    {
                        // не влияем на обычное чтение конфига, если функции читателя выбросили исключение
                        lines.add(gk._e + dirName + y._d + cfgName + gg.native_y + field.getName() + zcxz._r + ex.getMessage());
                        // A failing handler is reported under the Java field name, and no other
                        // annotation on this field is processed.
                        break;
                    }
                    // A handled annotation ends processing of the field, just like the built-in
                    // branches.
                    break;
                }
            }
        }
        // The list is raw and holds only strings; readConfigs appends it to the reload messages.
        return lines;
    }

    /**
     * Stores values directly when the field's type already accepts them, and otherwise copies them
     * into an ArrayList for List types or a HashSet for Set types. Any other type throws, and
     * callers turn that into a warning line. Example: for a Set<Integer> field, an ArrayList [1,
     * 1, 2] is stored as a HashSet {1, 2}.
     */
    public static void setCollectionField(Field field, Collection values) throws Throwable {
        Class type = field.getType();
        // Checked first, so fields typed Collection, List or the exact collection class keep the
        // caller's own collection object rather than a copy.
        if (type.isInstance(values)) field.set(null, values);
        else if (List.class.isAssignableFrom(type)) field.set(null, new ArrayList<>(values));
        else if (Set.class.isAssignableFrom(type)) field.set(null, new HashSet<>(values));
        else throw new IllegalStateException(wgii.short_p);
    }

    /**
     * Throws IllegalArgumentException unless the field's declared type is the expected class or a
     * subtype of it; primitive types such as int match only themselves.
     */
    public static void checkFieldType(Field field, Class expected)
    {
        Class type = field.getType();
        // The expected == type test is what admits primitive fields, whose isAssignableFrom check
        // only succeeds for the identical class.
        Preconditions.checkArgument(expected == type || expected.isAssignableFrom(type), field + ob._x + expected + nu._m + type + ')');
    }

    /**
     * Carries one reload's data from readConfigs to finishReload, possibly across threads in async
     * mode.
     */
    private static class ReloadInfo
    {
        /**
         * Filled by readConfigs and read only by finishReload, which prints them in insertion
         * order.
         */
        public final ArrayList<String> messages = new ArrayList<>();
        public final ICommandSender sender;
        public final Map<File, Map<String, Class<?>>> configs;
        /**
         * Set at construction inside readConfigs, which makes it the start point for the elapsed
         * time reported by finishReload.
         */
        public final long startTime = System.currentTimeMillis();

        /**
         * The configs map is stored by reference, so finishReload reports on the same map that was
         * read.
         */
        ReloadInfo(ICommandSender sender, Map<File, Map<String, Class<?>>> configs)
        {
            this.sender = sender;
            this.configs = configs;
        }
    }
}
