/*
 * Server-side helpers for chat text: they strip and convert section-sign color codes, look up
 * translations with an English fallback, and format messages through MessageBuilder. Every
 * key-based send path ends in the six-argument send, which checks LogUtils.shouldLog and then
 * builds the message in the target's own language. broadcast logs one English rendering, then
 * sends the message to each online player separately. arrayToString turns nested arrays, including
 * primitive ones, into bracketed text.
 */
package ml.luxinfine.helper.utils;

import cpw.mods.fml.common.registry.LanguageRegistry;

import java.lang.reflect.Array;
import java.util.Optional;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ml.luxinfine._1685651623148.idm;
import ml.luxinfine._1685651623148.ueg;
import ml.luxinfine._1685651623148.y;
import ml.luxinfine.helper.utils.objects.MessageBuilder;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IChatComponent;

import org.apache.commons.lang3.text.StrBuilder;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public class MsgUtils
{
    public static final Pattern COLOR_CODE_PATTERN = Pattern.compile("(?i)" + '\u00A7' + "[0-9A-FK-OR]");
    public static final String COLOR_CHARS = ueg.e_case;

    public static String getTextWithoutFormatting(String text)
    {
        // Every section-sign code is removed, in any case, by replacing it with y.g_short; a null
        // text is returned as null.
        return text == null ? null : COLOR_CODE_PATTERN.matcher(text).replaceAll(y.g_short);
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate)
    {
        // A section sign as the alternate character has nothing to convert. For any other
        // character the text must not be null, or toCharArray throws.
        if(altColorChar == '§')
            return textToTranslate;
        char[] chars = textToTranslate.toCharArray();
        // The loop stops one short of the end so that chars[i+1] stays in bounds. An alternate
        // character in the last position is left as it is.
        for(int i = 0; i < chars.length - 1; i++) {
            if(chars[i] == altColorChar && COLOR_CHARS.indexOf(chars[i+1]) > -1) {
                chars[i] = '§';
                // For example, "&X" becomes "§x" when 'X' is found in COLOR_CHARS.
                chars[i+1] = Character.toLowerCase(chars[i+1]);
            }
        }
        return new String(chars);
    }

    public static Optional<String> translateOptional(String key, String lang)
    {
        String localized = LanguageRegistry.instance().getStringLocalization(key, lang);
        // An empty lookup in the requested language is retried in English. The result is empty
        // only when both lookups return empty strings.
        if (localized.isEmpty())
            localized = LanguageRegistry.instance().getStringLocalization(key, LangUtils.ENGLISH);
        return localized.isEmpty() ? Optional.empty() : Optional.of(localized);
    }

    public static String translate(String key, String lang)
    {
        // When no translation exists, the key itself is returned as the text.
        return translateOptional(key, lang).orElse(key);
    }

    public static boolean canSendMessage(@Nullable ICommandSender target)
    {
        // A null or non-player sender always passes. A player passes only when
        // PlayerUtils.isReallyPlayer accepts it.
        return !(target instanceof EntityPlayer) || PlayerUtils.isReallyPlayer(target);
    }

    public static String translate(@Nonnull String key, @Nonnull String lang, @Nonnull Object... args)
    {
        return MessageBuilder.create().applyLang(lang).appendTranslate(key, args).toFormattedString();
    }

    public static void send(@Nonnull ICommandSender target, @Nonnull String key, @Nonnull Object... args)
    {
        // The shorter overloads fill in time 0, checkArgs false and serverMsg true.
        send(target, 0L, false, key, args);
    }

    public static void send(@Nonnull ICommandSender target, long time, @Nonnull String key, @Nonnull Object... args)
    {
        send(target, time, false, key, args);
    }

    public static void send(@Nonnull ICommandSender target, long time, boolean checkArgs, @Nonnull String key, Object... args)
    {
        send(target, time, checkArgs, true, key, args);
    }

    public static void send(@Nonnull ICommandSender target, long time, boolean checkArgs, boolean serverMsg, String key, @Nonnull Object... args)
    {
        if(key == null)
            key = idm._t;
        // Nothing is built or sent unless LogUtils.shouldLog accepts this exact combination of
        // arguments.
        if(LogUtils.shouldLog(target, time, checkArgs, key, args)) {
            if(target instanceof EntityPlayer) {
                // The message is translated into the language that PlayerUtils.getLanguage reports
                // for the target, with links, splitter and commands turned on.
                MessageBuilder.create()
                    .applyLang(PlayerUtils.getLanguage(target))
                .toggleLinks(true)
                .toggleSplitter(true)
                .toggleCommands(true)
                .appendTranslate(key, args)
                .send(serverMsg, target);
            } else {
                MessageBuilder.create()
                    .applyLang(PlayerUtils.getLanguage(target))
                .toggleLinks(true)
                .toggleSplitter(true)
                .toggleCommands(true)
                .appendTranslate(key, args)
                .send(serverMsg, target);
            }
        }
    }

    public static void send(@Nonnull ICommandSender target, @Nonnull IChatComponent component)
    {
        // Prebuilt components skip the shouldLog check and are only filtered by canSendMessage.
        if(canSendMessage(target)) {
            target.addChatMessage(component);
        }
    }

    public static void broadcast(boolean serverMsg, @Nonnull String msg, @Nonnull Object... args)
    {
        // The log gets a single English rendering. Each player then gets a fresh translation in
        // their own language.
        LogUtils.info(translate(msg, LangUtils.ENGLISH, args));
        PlayerUtils.getOnlinePlayers().forEach((player) ->
        {
            send(player, 0L, false, serverMsg, msg, args);
        });
    }

    public static void broadcast(@Nonnull String msg, @Nonnull Object... args)
    {
        broadcast(true, msg, args);
    }

    public static String addArgs(String msg, @Nonnull Object... args)
    {
        return MessageBuilder.create().appendText(msg, args).toFormattedString();
    }

    public static String arrayToString(Object object)
    {
        if (object == null)
            return idm._t;
        Class clazz = object.getClass();
        if(clazz.isArray()) {
            StrBuilder builder = new StrBuilder().append('[');
            int length = Array.getLength(object);
            for(int i = 0; i < length; i++) {
                // Each element is rendered recursively, and Array.get boxes primitive elements.
                // For example, new int[][]{{1},{}} gives "[[1], []]".
                builder.append(arrayToString(Array.get(object, i)));
                // Returning right after the last element avoids a trailing ", ". The closing
                // bracket below is reached only for empty arrays, which give "[]".
                if(i == length - 1)
                    return builder.append(']').toString();
                builder.append(',').append(' ');
            }
            return builder.append(']').toString();
        }
        return object.toString();
    }
}
