// Stand-in for Mojang authlib: a player's profile (UUID and name).
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile
{
	private final UUID id;
	private final String name;

	public GameProfile(UUID id, String name)
	{
		if (id == null && (name == null || name.trim().isEmpty()))
			throw new IllegalArgumentException("Name and ID cannot both be blank");
		this.id = id;
		this.name = name;
	}

	public UUID getId()
	{
		return this.id;
	}

	public String getName()
	{
		return this.name;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (!(o instanceof GameProfile))
			return false;
		GameProfile that = (GameProfile) o;
		return (this.id != null ? this.id.equals(that.id) : that.id == null) && (this.name != null ? this.name.equals(that.name) : that.name == null);
	}

	@Override
	public int hashCode()
	{
		return 31 * (this.id != null ? this.id.hashCode() : 0) + (this.name != null ? this.name.hashCode() : 0);
	}

	@Override
	public String toString()
	{
		// authlib's toString also lists the properties and the legacy flag, and uses a different
		// format.
		return "GameProfile{id=" + this.id + ", name=" + this.name + '}';
	}
}
