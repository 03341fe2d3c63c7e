// Stand-in for Minecraft 1.7.10: something thrown or shot in a direction.
package net.minecraft.entity;

public interface IProjectile
{
}
