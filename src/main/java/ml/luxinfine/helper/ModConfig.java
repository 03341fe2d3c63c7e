/*
 * Declares the helper's settings as public static fields marked with ConfigValue, with the nested
 * AFK class as its own category. Each field's initializer is the value in effect until something
 * assigns the field.
 */
package ml.luxinfine.helper;

import ml.luxinfine._1685651623148.gs;
import ml.luxinfine.config.api.Config;
import ml.luxinfine.config.api.ConfigAPI;
import ml.luxinfine.config.api.ConfigCategory;
import ml.luxinfine.config.api.ConfigValue;
import ml.luxinfine.config.api.SyncPolicy;
import ml.luxinfine.config.internal.LazyConfigValue;
import ml.luxinfine.helper.integrations.Permissions;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Config("LuxinfineHelper")
public class ModConfig
{

	@ConfigValue(
		value = "Количество RF к 1 EU",
		syncPolicy = @SyncPolicy(SyncPolicy.SyncPolicyType.REQUIRE_MODS),
		min = 1D
	)
	public static int RFFromEU = 4;

	@ConfigValue("Включить исправление цветов в сообщениях, отправляемых игрокам (касается всех сообщений, кроме, отправляемых модами от LuxinfineTeam). НЕ РЕКОМЕНДУЕТСЯ")
	public static boolean enableChatFixer = true;
	@ConfigValue("Делать кликабельными команды в сообщениях, отправляемых игроку (касается всех сообщений, кроме, отправляемых модами от LuxinfineTeam)")
	public static boolean enableClickableChatCommands = true;
	@ConfigValue("Выводить список модов, с которыми подключается игрок к серверу")
	public static boolean printPlayerMods = true;
	@ConfigValue("Включить кеширование соседних тайлов для Luxinfine механизмов. На некоторых ядрах даёт прирост, на некоторых нагрузку")
	public static boolean useTileNeighborsCache = true;
	@ConfigValue("Включить расширенное получение фейка тайлов и мобов. Если тайл/моб НЕ реализуют IOwnerProvider - будет попытка прочитать владельца по NBT блока, основываясь на формате записи фейков в EventHelper")
	public static boolean enableExtendedOwners = true;
	@ConfigValue("Включить использование энерго-уровней (напряжения). Энергоуровни вычисляются на основе макс. возможного приёма/выдачи энергии/тик")
	public static boolean enableIC2EnergyTiersSystem = false;

	@ConfigCategory
	@Environment(value = TargetSide.SERVER)
	public static class AFK
	{

		@ConfigValue(
			value = "Частота обновления (в тиках) afk статуса игроков",
			min = 1D
		)
		public static int afkUpdatePeriod = 40;
		@ConfigValue(
			value = "Через сколько секунд бездействия игрок считается афк",
			min = 1D
		)
		public static int afkTimeout = 60;
		@ConfigValue("Включить триггер выхода игрока из AFK при движении")
		public static boolean afk_triggers_moving = true;
		@ConfigValue("Включить триггер выхода игрока из AFK при ломании блоков")
		public static boolean afk_triggers_digging = false;
		@ConfigValue("Включить триггер выхода игрока из AFK при размещении блоков")
		public static boolean afk_triggers_place = false;
		@ConfigValue("Включить триггер выхода игрока из AFK при интеракте")
		public static boolean afk_triggers_interact = true;

	}

	@ConfigValue("Провайдер прав")
	public static LazyConfigValue<Permissions> permissionsProvider = ConfigAPI.lazy(gs._b);

}
