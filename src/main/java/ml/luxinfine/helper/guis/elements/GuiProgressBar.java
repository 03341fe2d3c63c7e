/*
 * Holds the settings of a textured progress bar: element size, source rectangle in the texture,
 * fill direction and a supplier of the fill fraction. IGuiProgressBar's default draw reads these
 * through the getters. Setters check their input and return this so calls can be chained; negative
 * sizes or positions and null values are rejected. The direction starts as LEFT_TO_RIGHT.
 */
package ml.luxinfine.helper.guis.elements;

import java.util.function.DoubleSupplier;

import ml.luxinfine._1685651623148.dna;
import ml.luxinfine._1685651623148.gg;
import ml.luxinfine._1685651623148.hr;
import ml.luxinfine._1685651623148.kfcn;
import ml.luxinfine._1685651623148.koc;
import ml.luxinfine._1685651623148.kq;
import ml.luxinfine._1685651623148.qkp;
import ml.luxinfine.helper.guis.ProgressBarDirection;

import net.minecraft.util.ResourceLocation;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.CLIENT)
public class GuiProgressBar extends GuiElementBase implements IGuiProgressBar
{
    protected ResourceLocation texture;
    protected ProgressBarDirection direction = ProgressBarDirection.LEFT_TO_RIGHT;
    protected DoubleSupplier progressProvider;
    protected int whight, height;
    /**
     * The texture slice size is separate from the on-screen size. A later setSize does not change
     * it, so the same slice is then stretched or squeezed to the new size.
     */
    protected int textureX, textureY, textureWhight, textureHeight;

    /**
     * Leaves texture and progressProvider null. A subclass using this constructor must supply both
     * by overriding getBarTexture and getProgress, or getProgress throws a NullPointerException on
     * the first draw. The texture slice starts the same size as the element.
     */
    GuiProgressBar(int x, int y, int textureX, int textureY, int width, int height)
    {
        super(x, y);
        setSize(width, height);
        setTextureBarPos(textureX, textureY);
        textureWhight = width;
        textureHeight = height;
    }

    public GuiProgressBar(int x, int y, int textureX, int textureY, int width, int height,
                          ResourceLocation texture, DoubleSupplier progressProvider)
    {
        this(x, y, textureX, textureY, width, height);
        setBarTexture(texture);
        setProgressProvider(progressProvider);
    }

    public GuiProgressBar setBarTexture(ResourceLocation texture)
    {
        if(texture == null) throw new NullPointerException(koc.x_this);
        this.texture = texture;
        return this;
    }

    @Override
    public ResourceLocation getBarTexture()
    {
        return texture;
    }

    public GuiProgressBar setProgressProvider(DoubleSupplier progressProvider)
    {
        if(progressProvider == null) throw new NullPointerException(kq._n);
        this.progressProvider = progressProvider;
        return this;
    }

    @Override
    public double getProgress()
    {
        // Returns the supplier's raw value; draw passes it through NumberUtils.clamp with bounds 0
        // and 1, so values outside that range are allowed here.
        return progressProvider.getAsDouble();
    }

    public GuiProgressBar setTextureBarPos(int x, int y)
    {
        if(x < 0 || y < 0) throw new IllegalArgumentException(qkp._g);
        textureX = x;
        textureY = y;
        return this;
    }

    @Override
    public int getTextureBarX()
    {
        return textureX;
    }

    @Override
    public int getTextureBarY()
    {
        return textureY;
    }

    public GuiProgressBar setTextureBarSize(int width, int height)
    {
        if(width < 0 || height < 0) throw new IllegalArgumentException(dna._a);
        textureWhight = width;
        textureHeight = height;
        return this;
    }

    @Override
    public int getTextureBarWidth()
    {
        // Overrides the interface default, so the slice keeps its own size instead of following
        // getWidth.
        return textureWhight;
    }

    @Override
    public int getTextureBarHeight()
    {
        return textureHeight;
    }

    public GuiProgressBar setDirection(ProgressBarDirection direction)
    {
        if(direction == null) throw new NullPointerException(kfcn._f);
        this.direction = direction;
        return this;
    }

    @Override
    public ProgressBarDirection getBarDirection()
    {
        return direction;
    }

    @Override
    public IGuiSizableElement setSize(int width, int height)
    {
        // Zero is accepted and only negative values are rejected; the message includes both
        // requested values.
        if(width < 0 || height < 0)
            throw new IllegalArgumentException(hr.private_const + width + gg.native_y + height);
        this.whight = width;
        this.height = height;
        return this;
    }

    @Override
    public int getWidth()
    {
        return whight;
    }

    @Override
    public int getHeight()
    {
        return height;
    }
}
