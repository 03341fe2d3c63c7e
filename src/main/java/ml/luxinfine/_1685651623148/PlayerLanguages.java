/*
 * Caches client languages by player UUID. getLanguage first refreshes the entry from the online
 * player, if there is one, through readLanguage, then answers from the cache. So an offline player
 * gets the last language seen and a player never seen gets null. readLanguage reads a private
 * EntityPlayerMP field by reflection and keeps the Field once it has been found.
 */
package ml.luxinfine._1685651623148;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import ml.luxinfine.helper.utils.ASMUtils;
import ml.luxinfine.helper.utils.PlayerUtils;

import net.minecraft.entity.player.EntityPlayerMP;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/**
 * Client languages of the players, as their clients last reported them
 * (EntityPlayerMP.translator), kept after they leave.
 */
@Environment(TargetSide.SERVER)
public final class PlayerLanguages {

    /**
     * Concurrent so lookups and refreshes from different threads can share it; a null language is
     * never stored.
     */
    public static final Map<UUID, String> languages = new ConcurrentHashMap<>();
    /**
     * Stays null until a lookup succeeds, so a failed lookup is retried on the next call.
     */
    public static Field translator;

    public static String getLanguage(UUID uuid) {
        PlayerUtils.getOnlinePlayer(uuid).ifPresent(player -> {
            String language = readLanguage(player);
            // A null read leaves any older cached value in place rather than erasing it.
            if (language != null) languages.put(uuid, language);
        });
        return languages.get(uuid);
    }

    public static String readLanguage(EntityPlayerMP player) {
        try {
            if (translator == null) {
                // The field name depends on the environment; setAccessible is needed because the
                // field is private.
                Field field = EntityPlayerMP.class.getDeclaredField(ASMUtils.isDevEnvironment() ? "translator" : "field_71148_cg");
                field.setAccessible(true);
                translator = field;
            }
            return (String) translator.get(player);
        } catch (Throwable t) {
            return null;
        }
    }
}
