// Stand-in for Bukkit 1.7.10: a player logging in, whose result listeners may change.
package org.bukkit.event.player;

import java.net.InetAddress;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PlayerLoginEvent extends PlayerEvent {
	private static final HandlerList handlers = new HandlerList();
	private final InetAddress address;
	private Result result = Result.ALLOWED;
	private String message = "";

	/**
	 * The hostname is dropped here, while Bukkit keeps it for getHostname.
	 */
	public PlayerLoginEvent(Player player, String hostname, InetAddress address) {
		super(player);
		this.address = address;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public String getKickMessage() {
		return message;
	}

	public InetAddress getAddress() {
		return address;
	}

	public void disallow(Result result, String message) {
		this.result = result;
		this.message = message;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}

	/**
	 * Bukkit also has KICK_BANNED, KICK_WHITELIST and KICK_OTHER.
	 */
	public enum Result {
		ALLOWED, KICK_FULL
	}
}
