/*
 * Exposes an integer rotation to read and set, plus whether rotating is supported.
 */
package ml.luxinfine.helper.blocks;

public interface IRotatableTile
{
    int getRotation();

    void setRotation(int rotation);

    boolean supportedRotation();
}
