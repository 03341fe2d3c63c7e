// Stand-in for Minecraft 1.7.10: an entity with an owner.
package net.minecraft.entity;

public interface IEntityOwnable
{
	String func_152113_b();

	Entity getOwner();
}
