// Stand-in for Minecraft 1.7.10: the section profiler (nothing is measured here).
package net.minecraft.profiler;

public class Profiler
{
}
