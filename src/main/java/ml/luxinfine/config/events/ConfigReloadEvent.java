/*
 * Event posted around a config reload, carrying the sender that triggered it, the config class and
 * the phase. The nested Pre and Post classes each fix their phase in their constructor, so a
 * listener can subscribe to just one of them.
 */
package ml.luxinfine.config.events;

import cpw.mods.fml.common.eventhandler.Event;

import java.io.File;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.command.ICommandSender;

public abstract class ConfigReloadEvent extends Event {
    /**
     * Holds null when no sender is passed, so read it through getSender.
     */
    public final ICommandSender sender;

    public final Class<?> configClass;

    /**
     * Kept for listeners that still use them, while configClass identifies the config.
     */
    @Deprecated
    public final File directory;
    @Deprecated
    public final String configName;

    public final Phase phase;

    /**
     * Package-private, so only classes in this package, such as Pre and Post, can subclass the
     * event.
     */
    ConfigReloadEvent(@Nullable ICommandSender sender, File directory, Class<?> configClass, String configName, Phase phase) {
        this.sender = sender;
        this.directory = directory;
        this.configClass = configClass;
        this.configName = configName;
        this.phase = phase;
    }

    public Optional<ICommandSender> getSender() {
        return Optional.ofNullable(sender);
    }

    public enum Phase {
        Pre,
        Post
        ;
    }

    //region Phase events
    public static class Pre extends ConfigReloadEvent {
        public Pre(@Nullable ICommandSender sender, File directory, Class<?> configClass, String configName) {
            super(sender, directory, configClass, configName, Phase.Pre);
        }
    }

    public static class Post extends ConfigReloadEvent {
        public Post(@Nullable ICommandSender sender, File directory, Class<?> configClass, String configName) {
            super(sender, directory, configClass, configName, Phase.Post);
        }
    }

    //endregion
}
