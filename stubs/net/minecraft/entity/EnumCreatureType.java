// Stand-in for Minecraft 1.7.10: the spawn categories of creatures (only the type is needed here, none of its constants).
package net.minecraft.entity;

public enum EnumCreatureType
{
}
