// Stand-in for Minecraft 1.7.10: something thrown or shot in a direction.
package net.minecraft.entity;

public interface IProjectile
{
	void setThrowableHeading(double x, double y, double z, float velocity, float inaccuracy);
}
