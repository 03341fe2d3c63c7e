/*
 * Writes log messages through one Log4j logger and can hold back repeats of the same message for a
 * chosen number of milliseconds. Each level method replaces a null message with idm._t and asks
 * shouldLog whether to print, formatting with MsgUtils.addArgs only when it does. Suppression
 * state lives in recentMessages, which the level methods fill under the server's sender name.
 * scheduleCleanup starts a five-minute timer that prunes expired keys and empty senders.
 */
package ml.luxinfine.helper.utils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import ml.luxinfine._1685651623148.idm;

import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public class LogUtils {
    public static final Logger LOGGER = LogManager.getLogger("LFLogger");
    /**
     * Maps sender name to message key to the time in milliseconds until which that message is held
     * back; the concurrent maps allow logging and the cleanup timer to touch it at the same time.
     */
    public static final Map<String,Map<Integer,Long>> recentMessages = new ConcurrentHashMap<>();
    /**
     * Set by the first scheduleCleanup call, which keeps a later call from starting a second
     * timer.
     */
    public static SchedulerUtils.TimerTask cleanupTask;

    public static void info(String msg, Object... args) {
        // A time of 0 logs every call and stores no expiry.
        info(0L, msg, args);
    }

    public static void info(long time, String msg, Object... args) {
        info(time, false, msg, args);
    }

    /**
     * time is a suppression window in milliseconds; checkArgs makes the arguments part of the key,
     * so the same template with different arguments counts as a different message.
     */
    public static void info(long time, boolean checkArgs, String msg, Object... args) {
        if (msg == null) msg = idm._t;
        if (shouldLog(MinecraftServer.getServer(), time, checkArgs, msg, args))
            LOGGER.info(MsgUtils.addArgs(msg, args));
    }

    public static void warn(String msg, Object... args) {
        warn(0L, msg, args);
    }

    public static void warn(long time, String msg, Object... args) {
        warn(time, false, msg, args);
    }

    public static void warn(long time, boolean checkArgs, String msg, Object... args) {
        if (msg == null) msg = idm._t;
        if (shouldLog(MinecraftServer.getServer(), time, checkArgs, msg, args))
            LOGGER.warn(MsgUtils.addArgs(msg, args));
    }

    public static void debug(String msg, Object... args) {
        debug(0L, msg, args);
    }

    public static void debug(long time, String msg, Object... args) {
        debug(time, false, msg, args);
    }

    public static void debug(long time, boolean checkArgs, String msg, Object... args) {
        if (msg == null) msg = idm._t;
        if (shouldLog(MinecraftServer.getServer(), time, checkArgs, msg, args))
            LOGGER.debug(MsgUtils.addArgs(msg, args));
    }

    public static void severe(@Nullable Throwable throwable, String msg, Object... args) {
        severe(throwable, 0L, msg, args);
    }

    public static void severe(String msg, Object... args) {
        severe(0L, msg, args);
    }

    public static void severe(long time, String msg, Object... args) {
        severe(time, false, msg, args);
    }

    public static void severe(@Nullable Throwable throwable, long time, String msg, Object... args) {
        severe(throwable, time, false, msg, args);
    }

    public static void severe(long time, boolean checkArgs, String msg, Object... args) {
        severe(null, time, checkArgs, msg, args);
    }

    /**
     * Every severe variant ends here and logs at Log4j's fatal level, attaching the throwable's
     * stack trace when one is given.
     */
    public static void severe(@Nullable Throwable throwable, long time, boolean checkArgs, String msg, Object... args) {
        if (msg == null) msg = idm._t;
        if (shouldLog(MinecraftServer.getServer(), time, checkArgs, msg, args))
            if (throwable == null)
                LOGGER.fatal(MsgUtils.addArgs(msg, args));
            else
                LOGGER.fatal(MsgUtils.addArgs(msg, args), throwable);
    }

    // Suppresses a message already logged for this sender until its remembered expiry time passes
    public static boolean shouldLog(ICommandSender sender, long time, boolean checkArgs, String msg, Object[] args){
        String senderName = sender.getCommandSenderName();
        Map<Integer,Long> senderMessages = recentMessages.computeIfAbsent(senderName, name -> new ConcurrentHashMap<>());
        // Without checkArgs only the template's hash is used, so calls with any arguments share
        // one suppression entry.
        int key = checkArgs ? Objects.hash(msg, Arrays.hashCode(args)) : msg.hashCode();
        // The check is inclusive. After warn(60000, ...) at 1000 ms the expiry is 61000, and calls
        // up to and including 61000 are dropped. A missing key reads as 0 and passes.
        if (senderMessages.getOrDefault(key, 0L) >= System.currentTimeMillis()) return false;
        // A suppressed call returns before this point, so repeats do not extend the window; only a
        // printed message sets a new expiry.
        if (time>0L){
            senderMessages.put(key, System.currentTimeMillis()+time);
        }
        return true;
    }

    public static void scheduleCleanup(){
        if (cleanupTask!=null) return;
        cleanupTask = SchedulerUtils.runTaskTimer(()->{
            long now = System.currentTimeMillis();
            Iterator<Map<Integer,Long>> senders = recentMessages.values().iterator();
            while (senders.hasNext()){
                Map<Integer,Long> messages = senders.next();
                // Entries whose expiry is at or after now stay, matching the inclusive check in
                // shouldLog.
                messages.entrySet().removeIf(entry->entry.getValue()<now);
                if (messages.isEmpty()) senders.remove();
            }
        },5L, TimeUnit.MINUTES);
    }
}
