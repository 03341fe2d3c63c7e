// Stand-in for Minecraft 1.7.10: the spawn categories of creatures.
package net.minecraft.entity;

public enum EnumCreatureType
{
	monster, creature, ambient, waterCreature
}
