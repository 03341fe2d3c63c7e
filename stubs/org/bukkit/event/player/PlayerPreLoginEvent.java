// Stand-in for Bukkit 1.7.10: a connection about to log in, known by name, address and id.
package org.bukkit.event.player;

import java.net.InetAddress;
import java.util.UUID;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

@Deprecated
public class PlayerPreLoginEvent extends Event {
	private static final HandlerList handlers = new HandlerList();
	private Result result = Result.ALLOWED;
	private String message = "";
	private final String name;
	private final InetAddress ipAddress;
	private final UUID uniqueId;

	public PlayerPreLoginEvent(String name, InetAddress ipAddress, UUID uniqueId) {
		this.name = name;
		this.ipAddress = ipAddress;
		this.uniqueId = uniqueId;
	}

	public Result getResult() {
		return result;
	}

	public String getKickMessage() {
		return message;
	}

	public void disallow(Result result, String message) {
		this.result = result;
		this.message = message;
	}

	public String getName() {
		return name;
	}

	public InetAddress getAddress() {
		return ipAddress;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}

	/**
	 * Bukkit also has KICK_FULL, KICK_BANNED and KICK_WHITELIST; here only ALLOWED and KICK_OTHER
	 * exist.
	 */
	public enum Result {
		ALLOWED, KICK_OTHER
	}
}
