/*
 * Server-side settings for the event module, held as public static fields under the config name
 * LuxinfineEvents and read directly by other code.
 */
package ml.luxinfine.events;

import java.util.Arrays;
import java.util.List;

import ml.luxinfine.config.api.Config;
import ml.luxinfine.config.api.ConfigValue;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Config("LuxinfineEvents")
@Environment(TargetSide.SERVER)
public class ModConfig {

    /**
     * Off by default, so event calls are not logged unless this is switched on.
     */
    @ConfigValue("Включить логирование вызовов ивентов")
    public static boolean enableEventLogger = false;

    /**
     * Event class names the logger skips; Arrays.asList gives a fixed-size list, so add or remove
     * on it throws UnsupportedOperationException.
     */
    @ConfigValue("Список ивентов, которые не будут логгироваться")
    public static List<String> loggerBlackList = Arrays.asList("BlockSetEvent","BlockTickEvent","LiquidFlowEvent","SendPacketEvent","ReceivePacketEvent");

    /**
     * Counted in ticks: the default 200 is ten seconds at the standard 20 ticks per second.
     */
    @ConfigValue("На сколько тиков будет заблокировано обновление жидкости (попытка её течения) в случае отмены LiquidFlowEvent")
    public static int fluidUpdateBlockedCooldown = 200;

}
