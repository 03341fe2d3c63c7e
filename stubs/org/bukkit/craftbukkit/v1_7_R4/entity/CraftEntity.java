// Stand-in for CraftBukkit 1.7.10: the Bukkit view of a Minecraft entity.
package org.bukkit.craftbukkit.v1_7_R4.entity;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R4.CraftServer;
import org.bukkit.craftbukkit.v1_7_R4.CraftWorld;

public class CraftEntity implements org.bukkit.entity.Entity {
	protected final CraftServer server;
	protected Entity entity;

	public CraftEntity(CraftServer server, Entity entity) {
		this.server = server;
		this.entity = entity;
	}

	public static CraftEntity getEntity(CraftServer server, Entity entity) {
		// Only players get a subclass here; CraftBukkit maps each kind of entity to its own class,
		// such as creepers.
		if (entity instanceof EntityPlayer) return new CraftPlayer(server, (EntityPlayer) entity);
		return new CraftEntity(server, entity);
	}

	@Override
	public Location getLocation() {
		return new Location(getWorld(), entity.posX, entity.posY, entity.posZ);
	}

	public CraftWorld getWorld() {
		return server.getWorld(entity.worldObj);
	}

	@Override
	public UUID getUniqueId() {
		return entity.getPersistentID();
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof CraftEntity && ((CraftEntity) obj).entity == entity;
	}

	@Override
	public int hashCode() {
		return System.identityHashCode(entity);
	}
}
