/*
 * Turns the public static fields of a config class that carry a ConfigValue annotation into JSON,
 * caches them per class and pushes them to players over a network channel. syncClass builds a
 * fresh snapshot and compares it with the cache in syncedValues. It stores and sends only the
 * entries that differ, to every online player, then recurses into nested classes annotated with
 * ConfigCategory. On login every cached class is sent in full. sendToPlayer drops any value whose
 * required mods are not all loaded for that player.
 */
package ml.luxinfine.config.internal;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import ml.luxinfine._1685651623148.bf;
import ml.luxinfine._1685651623148.ConfigValuesMessage;
import ml.luxinfine._1685651623148.ConfigNetwork;
import ml.luxinfine._1685651623148.n;
import ml.luxinfine.config.api.ConfigAPI;
import ml.luxinfine.config.api.ConfigCategory;
import ml.luxinfine.config.api.ConfigValue;
import ml.luxinfine.config.api.IConfigSerializable;
import ml.luxinfine.config.api.SyncPolicy;
import ml.luxinfine.events.EventListener;
import ml.luxinfine.helper.utils.PlayerUtils;

import net.minecraft.entity.player.EntityPlayerMP;

import org.apache.commons.lang3.tuple.Pair;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@EventListener
@Environment(TargetSide.SERVER)
public final class ConfigSync
{
	/**
	 * Keyed by config class, then by field name, mapping to the pair of required mod ids and the
	 * last JSON sent; login handling reads it and syncClass writes it.
	 */
	public static final HashMap<Class<?>, HashMap<String, Pair<Set<String>, JsonElement>>> syncedValues = new HashMap<>();
	@SubscribeEvent
	public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event)
	{
		syncedValues.forEach((cls, values) -> sendToPlayer((EntityPlayerMP) event.player, cls, values));
	}

	public static void syncClass(Class clazz)
	{
		HashMap<String, Pair<Set<String>, JsonElement>> currentValues = new HashMap<>();
		for(Field field : clazz.getFields())
		{
			if (Modifier.isStatic(field.getModifiers()) && Modifier.isPublic(field.getModifiers()))
			{
				ConfigValue annotation = field.getAnnotation(ConfigValue.class);
				// Fields without the annotation, or whose policy is NEWER, are left out of syncing
				// entirely.
				if (annotation == null || annotation.syncPolicy().value() == SyncPolicy.SyncPolicyType.NEWER) continue;
				Object value;
				try
				{
					value = field.get(null);
				}
				catch (Throwable e)
				{
					// A failed read aborts the whole call before this class's cache is updated or
					// anything is sent.
					throw new RuntimeException(bf._m + field + n.class_do + clazz.getName(), e);
				}
				Set<String> mods = Arrays.stream(annotation.syncPolicy().mods()).collect(Collectors.toSet());
				if (value == null)
				{
					// Null is stored as JsonNull, so it compares unequal to a missing cache entry
					// and still gets sent.
					currentValues.put(field.getName(), Pair.of(mods, JsonNull.INSTANCE));
					continue;
				}
				Class fieldType = field.getType();
				if (fieldType == LazyConfigValue.class)
				{
					currentValues.put(field.getName(), Pair.of(mods, ((LazyConfigValue) value).currentJson));
				}
				else if (IConfigSerializable.class.isAssignableFrom(fieldType))
				{
					ArrayList<String> builder = new ArrayList<>();
					currentValues.put(field.getName(), Pair.of(mods, ((IConfigSerializable) value).writeToConfig(builder)));
					// Lines that writeToConfig appends to the builder go only to stderr, not to
					// players.
					builder.forEach(System.err::println);
				}
				else
				{
					// Passing the generic type lets parameterized collections serialize with their
					// element types.
					currentValues.put(field.getName(), Pair.of(mods, ConfigAPI.getParser().toJsonTree(value, field.getGenericType())));
				}
			}
		}

		// Only values that changed since the last sync are sent to online players
		HashMap<String, Pair<Set<String>, JsonElement>> targetMap = syncedValues.computeIfAbsent(clazz, k -> new HashMap<>());
		HashMap<String, Pair<Set<String>, JsonElement>> valuesToUpdate = new HashMap<>();
		for(Map.Entry<String, Pair<Set<String>, JsonElement>> e : currentValues.entrySet())
		{
			// Pair equality covers both the mod set and the JSON, so changing only the mod list
			// also resends. On the first call the cache is empty, get returns null, and every
			// entry is sent.
			if (!Objects.equals(targetMap.get(e.getKey()), e.getValue()))
			{
				valuesToUpdate.put(e.getKey(), e.getValue());
				targetMap.put(e.getKey(), e.getValue());
			}
		}
		// sendToPlayer skips empty maps, so an unchanged class produces no packet.
		PlayerUtils.getOnlinePlayers().forEach(p -> sendToPlayer(p, clazz, valuesToUpdate));
		for(Class childClass : clazz.getDeclaredClasses())
		{
			if (childClass.isAnnotationPresent(ConfigCategory.class)) syncClass(childClass);
		}
	}

	public static void sendToPlayer(EntityPlayerMP player, Class clazz, HashMap<String, Pair<Set<String>, JsonElement>> values)
	{
		// An empty mod set passes allMatch, so values with no required mods go to every player.
		Map<String, JsonElement> map = values.entrySet().stream()
				.filter(e -> e.getValue().getKey().stream().allMatch(m -> PlayerUtils.isModLoaded(player, m)))
				.collect(Collectors.toMap(Map.Entry::getKey, e -> e.getValue().getValue()));
		if (!map.isEmpty()) ConfigNetwork.channel.sendTo(new ConfigValuesMessage(clazz, map), player);
	}
}
