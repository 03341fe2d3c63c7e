// Stand-in for CraftBukkit 1.7.10: the Bukkit view of a Minecraft player, named and identified by its profile.
package org.bukkit.craftbukkit.v1_7_R4.entity;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;

import org.bukkit.craftbukkit.v1_7_R4.CraftServer;
import org.bukkit.entity.Player;

public class CraftPlayer extends CraftEntity implements Player {
	public CraftPlayer(CraftServer server, EntityPlayer entity) {
		super(server, entity);
	}

	public EntityPlayer getHandle() {
		return (EntityPlayer) entity;
	}

	@Override
	public String getName() {
		return getHandle().getCommandSenderName();
	}

	@Override
	public UUID getUniqueId() {
		return getHandle().getGameProfile().getId();
	}

	@Override
	public Player getPlayer() {
		return this;
	}
}
