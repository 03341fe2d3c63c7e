/*
 * Describes a box by two corner Locations, either of which may be null while a selection is being
 * built. The box is treated as inclusive on every axis. isIncorrect marks a box that is missing a
 * corner or whose corners lie in different dimensions, and getSize relies on that check before
 * reading any coordinate. Setters return this, so calls such as clear chain.
 */
package ml.luxinfine.helper.utils.objects;

import java.util.Objects;

import javax.annotation.Nullable;

import ml.luxinfine._1685651623148.md;
import ml.luxinfine._1685651623148.unx;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public class Cuboid
{
    /**
     * Public and nullable; nothing orders them, so either corner may hold the smaller coordinates.
     */
    public Location first, second;

    public Cuboid()
    {

    }

    public Cuboid(@Nullable Location pos1, @Nullable Location pos2)
    {
        first = pos1;
        second = pos2;
    }

    public Cuboid setFirst(int dim, int x, int y, int z)
    {
        return setFirst(new Location(x, y, z, dim));
    }

    public Cuboid setFirst(@Nullable Location location)
    {
        first = location;
        return this;
    }

    public Cuboid setSecond(int dim, int x, int y, int z)
    {
        return setSecond(new Location(x, y, z, dim));
    }

    public Cuboid setSecond(@Nullable Location location)
    {
        second = location;
        return this;
    }

    /**
     * For an unusable box the size is 0 when both corners are missing and 1 otherwise. Otherwise
     * it is the product of the inclusive spans: corners (0,0,0) and (2,1,3) give 3 * 2 * 4 = 24.
     */
    public long getSize()
    {
        // The long cast applies to the first factor, so both multiplications happen in long.
        return isIncorrect()
                ? (first == null && second == null ? 0 : 1)
                : (long) (Math.abs(Math.max(second.getX(), first.getX()) - Math.min(second.getX(), first.getX())) + 1) *
                (Math.abs(Math.max(second.getY(), first.getY()) - Math.min(second.getY(), first.getY())) + 1) *
                (Math.abs(Math.max(second.getZ(), first.getZ()) - Math.min(second.getZ(), first.getZ())) + 1);
    }

    public Cuboid clear()
    {
        return setFirst(null).setSecond(null);
    }

    /**
     * true sets the first corner and false sets the second.
     */
    public Cuboid set(@Nullable Location location, boolean first)
    {
        return first ? setFirst(location) : setSecond(location);
    }

    public Location getFirst()
    {
        return first;
    }

    public Location getSecond()
    {
        return second;
    }

    public boolean isIncorrect()
    {
        // Corners in different dimensions count as incorrect even when both are set.
        return first == null || second == null || second.getDim() != first.getDim();
    }

    @Override
    public String toString()
    {
        return unx._q + first + md._y + second + '}';
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Cuboid cuboid = (Cuboid) o;
        // Corner order matters, so a box with swapped corners is not equal to the original.
        return Objects.equals(first, cuboid.first) &&
                Objects.equals(second, cuboid.second);
    }

    @Override
    public int hashCode()
    {
        // The sum is order-independent, so swapped corners share a hash code even though equals
        // returns false for them.
        return Objects.hashCode(first) + Objects.hashCode(second);
    }
}
