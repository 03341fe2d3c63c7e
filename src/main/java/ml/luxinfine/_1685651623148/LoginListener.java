/*
 * Bukkit login listener that lets players holding a permission join a full server. It also lets
 * PlayerTryConnectionEvent handlers refuse a connection before login, showing the refusal in the
 * player's language.
 */
package ml.luxinfine._1685651623148;

import com.mojang.authlib.GameProfile;

import ml.luxinfine.events.entity.PlayerTryConnectionEvent;
import ml.luxinfine.helper.ModConfig;
import ml.luxinfine.helper.utils.PlayerUtils;
import ml.luxinfine.helper.utils.objects.MessageBuilder;

import net.minecraft.util.IChatComponent;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerPreLoginEvent;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public final class LoginListener implements Listener {
    private LoginListener() {
    }

    /**
     * The handlers only run after this is called. It registers a new instance under
     * LuxinfineBootstrap.plugin, and the private constructor makes this the only way to create
     * one.
     */
    public static void register() {
        Bukkit.getPluginManager().registerEvents(new LoginListener(), LuxinfineBootstrap.plugin);
    }

    /**
     * LOWEST priority runs first, so later listeners still see the result set here and can change
     * it.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onPlayerLogin(PlayerLoginEvent event) {
        // Only a KICK_FULL result is overridden, and only for players with the ah._v permission;
        // other kick reasons stay as they are.
        if (event.getResult() == PlayerLoginEvent.Result.KICK_FULL)
            if (ModConfig.permissionsProvider.get().hasPermission(event.getPlayer().getUniqueId(), ah._v))
                event.setResult(PlayerLoginEvent.Result.ALLOWED);
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onPlayerPreLogin(PlayerPreLoginEvent event) {
        PlayerTryConnectionEvent tryConnectionEvent = new PlayerTryConnectionEvent(new GameProfile(event.getUniqueId(), event.getName()), event.getAddress());
        EventHooks.postEvent(tryConnectionEvent);
        // Any handler that sets a disconnect message refuses the connection, while a null message
        // lets the login go on.
        IChatComponent disconnectMessage = tryConnectionEvent.getDisconnectMsg();
        // The message is built in the language looked up from the player's UUID and sent with
        // KICK_OTHER.
        if (disconnectMessage != null) event.disallow(PlayerPreLoginEvent.Result.KICK_OTHER, MessageBuilder.create().applyLang(PlayerUtils.getLanguage(event.getUniqueId())).appendRaw(disconnectMessage).toFormattedString());
    }
}
