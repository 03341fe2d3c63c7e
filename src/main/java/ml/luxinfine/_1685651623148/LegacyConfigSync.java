/*
 * Reads the public static annotated fields of a config class by reflection, turns the ones marked
 * syncable into NBT, and sends only the values that changed to online players who have every mod
 * the class requires. syncedTags keeps the last full snapshot for each class. syncConfig compares
 * the current values against that snapshot, sends the difference, then replaces the snapshot. When
 * a player logs in, the full snapshot of each class is sent to that player, again only if they
 * have the required mods.
 */
package ml.luxinfine._1685651623148;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import ml.luxinfine.config.Config;
import ml.luxinfine.config.ConfigBoolean;
import ml.luxinfine.config.ConfigCustom;
import ml.luxinfine.config.ConfigCustomCollection;
import ml.luxinfine.config.ConfigCustomStack;
import ml.luxinfine.config.ConfigCustomStackCollection;
import ml.luxinfine.config.ConfigFloat;
import ml.luxinfine.config.ConfigFloatCollection;
import ml.luxinfine.config.ConfigInt;
import ml.luxinfine.config.ConfigIntCollection;
import ml.luxinfine.config.ConfigString;
import ml.luxinfine.config.ConfigStringCollection;
import ml.luxinfine.config.ConfigurationLib;
import ml.luxinfine.config.objects.CustomConfig;
import ml.luxinfine.config.objects.CustomConfigList;
import ml.luxinfine.config.objects.CustomStack;
import ml.luxinfine.config.objects.CustomStackList;
import ml.luxinfine.events.EventListener;
import ml.luxinfine.helper.utils.PlayerUtils;
import ml.luxinfine.helper.utils.ServerUtils;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@EventListener
@Environment(TargetSide.SERVER)
public final class LegacyConfigSync {

    /**
     * Last full snapshot of syncable values for each config class, keyed by field name. syncConfig
     * writes it and the login handler reads it. A class has no entry until syncConfig first runs
     * for it, so that first call treats every value as changed.
     */
    public static final HashMap<Class<?>, NBTTagCompound> syncedTags = new HashMap<>();

    /**
     * Builds two compounds in one pass: newSyncTags holds every current syncable value, and toSync
     * holds only the ones that differ from the old snapshot. For example, if a ConfigInt field
     * went from 4 to 5 and nothing else changed, toSync holds just that key with 5.
     */
    public static void syncConfig(Class cls) {
        NBTTagCompound old = syncedTags.get(cls);
        NBTTagCompound toSync = new NBTTagCompound();
        NBTTagCompound newSyncTags = new NBTTagCompound();
        // Only fields declared on cls itself are read; inherited fields are not included.
        for (Field field : cls.getDeclaredFields()) {
            // Instance fields and non-public fields are skipped, since each value is read with
            // get(null).
            if (!Modifier.isStatic(field.getModifiers()) || !Modifier.isPublic(field.getModifiers())) continue;
            Annotation[] annotations = field.getDeclaredAnnotations();
            if (annotations.length == 0) continue;
            // The field name becomes the NBT key, so renaming a field changes the key that
            // receivers see.
            String key = field.getName();
            // Each annotation is checked against the field's type. A mismatch, such as ConfigInt
            // on a float field, matches no branch and is silently ignored.
            for (Annotation annotation : annotations) {
                Class<? extends Annotation> type = annotation.annotationType();
                try {
                    if (type == ConfigBoolean.class && field.getType() == boolean.class) {
                        if (((ConfigBoolean) annotation).syncable()) {
                            boolean bValue = field.getBoolean(null);
                            newSyncTags.setBoolean(key, bValue);
                            // A value goes into toSync when there is no old snapshot, when the old
                            // snapshot lacks the key, or when the stored value differs.
                            if (old == null || !old.hasKey(key) || old.getBoolean(key) != bValue) {
                                toSync.setBoolean(key, bValue);
                            }
                        }
                    } else if (type == ConfigCustomStack.class && field.getType() == CustomStack.class) {
                        if (((ConfigCustomStack) annotation).syncable()) {
                            CustomStack value = (CustomStack) field.get(null);
                            // A null stack is written to neither compound, so its key drops out of
                            // the snapshot. The next non-null value then counts as a change.
                            if (value != null) {
                                NBTTagCompound compound = value.writeSync();
                                newSyncTags.setTag(key, compound);
                                if (old == null || !old.hasKey(key) || !old.getTag(key).equals(compound)) {
                                    toSync.setTag(key, compound);
                                }
                            }
                        }
                    } else if (type == ConfigCustomStackCollection.class && field.getType() == CustomStackList.class) {
                        if (((ConfigCustomStackCollection) annotation).syncable()) {
                            CustomStackList value = (CustomStackList) field.get(null);
                            if (value != null) {
                                NBTTagCompound compound = value.writeSync();
                                newSyncTags.setTag(key, compound);
                                if (old == null || !old.hasKey(key) || !old.getTag(key).equals(compound)) {
                                    toSync.setTag(key, compound);
                                }
                            }
                        }
                    } else if (type == ConfigFloat.class && field.getType() == float.class) {
                        if (((ConfigFloat) annotation).syncable()) {
                            float value = field.getFloat(null);
                            newSyncTags.setFloat(key, value);
                            if (old == null || !old.hasKey(key) || old.getFloat(key) != value) {
                                toSync.setFloat(key, value);
                            }
                        }
                    } else if (type == ConfigInt.class && field.getType() == int.class) {
                        if (((ConfigInt) annotation).syncable()) {
                            int value = field.getInt(null);
                            newSyncTags.setInteger(key, value);
                            if (old == null || !old.hasKey(key) || old.getInteger(key) != value) {
                                toSync.setInteger(key, value);
                            }
                        }
                    } else if (type == ConfigString.class && field.getType() == String.class) {
                        if (((ConfigString) annotation).syncable()) {
                            String value = (String) field.get(null);
                            // A null string is replaced by the same fallback value on all three
                            // lines, so setString never receives null and the comparison uses the
                            // same substitute.
                            newSyncTags.setString(key, value == null ? y.g_short : value);
                            if (old == null || !old.hasKey(key) || !old.getString(key).equals(value == null ? y.g_short : value)) {
                                toSync.setString(key, value == null ? y.g_short : value);
                            }
                        }
                    } else if (type == ConfigIntCollection.class && Collection.class.isAssignableFrom(field.getType())) {
                        if (((ConfigIntCollection) annotation).syncable()) {
                            NBTTagList list = new NBTTagList();
                            Object object = field.get(null);
                            // Elements that are not Integer are skipped, so [1, "a", 2] becomes a
                            // list of two ints. A null field gives an empty list, which is still
                            // stored and compared.
                            if (object instanceof Collection) {
                                for (Object obj : ((Collection) object)) {
                                    if (obj instanceof Integer) {
                                        list.appendTag(new NBTTagInt((Integer) obj));
                                    }
                                }
                            }
                            newSyncTags.setTag(key, list);
                            if (old == null || !old.hasKey(key) || !old.getTagList(key, 3).equals(list)) {
                                toSync.setTag(key, list);
                            }
                        }
                    } else if (type == ConfigFloatCollection.class && Collection.class.isAssignableFrom(field.getType())) {
                        if (((ConfigFloatCollection) annotation).syncable()) {
                            NBTTagList list = new NBTTagList();
                            Object object = field.get(null);
                            if (object instanceof Collection) {
                                for (Object obj : ((Collection) object)) {
                                    if (obj instanceof Float) {
                                        list.appendTag(new NBTTagFloat((Float) obj));
                                    }
                                }
                            }
                            newSyncTags.setTag(key, list);
                            if (old == null || !old.hasKey(key) || !old.getTagList(key, 5).equals(list)) {
                                toSync.setTag(key, list);
                            }
                        }
                    } else if (type == ConfigStringCollection.class && Collection.class.isAssignableFrom(field.getType())) {
                        if (((ConfigStringCollection) annotation).syncable()) {
                            NBTTagList list = new NBTTagList();
                            Object object = field.get(null);
                            if (object instanceof Collection) {
                                for (Object obj : ((Collection) object)) {
                                    if (obj instanceof String) {
                                        list.appendTag(new NBTTagString((String) obj));
                                    }
                                }
                            }
                            newSyncTags.setTag(key, list);
                            if (old == null || !old.hasKey(key) || !old.getTagList(key, 8).equals(list)) {
                                toSync.setTag(key, list);
                            }
                        }
                    } else if (type == ConfigCustom.class && CustomConfig.class.isAssignableFrom(field.getType())) {
                        if (((ConfigCustom) annotation).syncable()) {
                            Object object = field.get(null);
                            // If the field is null, a new instance is made with the field type's
                            // no-arg constructor and stored back into the static field before it
                            // is written. If that constructor is missing, the exception is caught
                            // below.
                            if (!(object instanceof CustomConfig)) {
                                field.set(null, object = field.getType().newInstance());
                            }
                            NBTTagCompound compound = new NBTTagCompound();
                            ((CustomConfig) object).writeToNBT(compound);
                            newSyncTags.setTag(key, compound);
                            if (old == null || !old.hasKey(key) || !old.getTag(key).equals(compound)) {
                                toSync.setTag(key, compound);
                            }
                        }
                    } else if (type == ConfigCustomCollection.class && CustomConfigList.class.isAssignableFrom(field.getType())) {
                        if (((ConfigCustomCollection) annotation).syncable()) {
                            Object object = field.get(null);
                            if (!(object instanceof CustomConfigList)) {
                                field.set(null, object = field.getType().newInstance());
                            }
                            NBTTagList list = new NBTTagList();
                            ((CustomConfigList) object).writeToNBT(list);
                            newSyncTags.setTag(key, list);
                            if (old == null || !old.hasKey(key) || !old.getTag(key).equals(list)) {
                                toSync.setTag(key, list);
                            }
                        }
                    }
                } catch (Throwable e) {
                    // A reflection or serialization failure logs a warning with the class and
                    // field name, and the loop goes on to the remaining annotations. A key that
                    // failed is left out of newSyncTags.
                    ConfigurationLib.LOGGER.warn(cigk.assert_static + cls.getName() + gg.native_y + key + qkp.implements_return);
                }
            }
        }
        if (ServerUtils.isLoaded() && !toSync.hasNoTags()) {
            ConfigSyncMessage packet = new ConfigSyncMessage(cls, toSync);
            // Each online player gets the packet only if they report every required mod;
            // getRequiredMods is called again for each player. A player who fails the filter does
            // not get this difference.
            PlayerUtils.getOnlinePlayers().stream().filter(player -> getRequiredMods(cls).stream().allMatch(modId -> PlayerUtils.isModLoaded(player, modId))).forEach(player -> {
                ConfigNetwork.channel.sendTo(packet, player);
            });
        }
        // The snapshot is replaced after sending, so the next call compares against the values
        // from this pass.
        syncedTags.put(cls, newSyncTags);
    }

    /**
     * Reads requiredMods from a Config annotation declared directly on cls; getDeclaredAnnotation
     * does not look at superclasses. Returns an empty list when the annotation or its array is
     * missing, and an empty list lets every player through allMatch.
     */
    public static List<String> getRequiredMods(Class cls) {
        Config annotation = (Config) cls.getDeclaredAnnotation(Config.class);
        return annotation == null || annotation.requiredMods() == null ? Collections.emptyList() : Arrays.asList(annotation.requiredMods());
    }

    /**
     * Sends the joining player the full snapshot of each class, not a difference, skipping empty
     * snapshots and classes whose required mods the player lacks. The player is cast to
     * EntityPlayerMP for sending.
     */
    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        syncedTags.forEach((cls, tag) -> {
            if (tag.hasNoTags()) return;
            if (!getRequiredMods(cls).stream().allMatch(requiredMod -> PlayerUtils.isModLoaded(event.player, requiredMod))) return;
            ConfigNetwork.channel.sendTo(new ConfigSyncMessage(cls, tag), (EntityPlayerMP) event.player);
        });
    }
}
