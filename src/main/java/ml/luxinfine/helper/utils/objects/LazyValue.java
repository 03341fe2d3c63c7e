/*
 * Wraps a supplier so its expression runs on the first successful get(), after which the result is
 * cached and the supplier dropped. Equality, hashing and printing all force that evaluation and
 * then use the cached value.
 */
package ml.luxinfine.helper.utils.objects;

import java.util.Objects;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

public final class LazyValue<T> implements Supplier<T>
{
    public static <V> LazyValue<V> of(@Nonnull Supplier<V> expression)
    {
        return new LazyValue<>(expression);
    }

    public Supplier<T> supplier;
    public T value;

    private LazyValue(@Nonnull Supplier<T> expression)
    {
        this.supplier = Objects.requireNonNull(expression, "Expression cant be null");
    }

    @Override
    public T get()
    {
        // A null supplier marks the value as computed. If supplier.get() throws, the supplier
        // stays set and the next call retries.
        if (supplier != null)
        {
            this.value = supplier.get();
            this.supplier = null;
        }
        return value;
    }

    public boolean isInitialized()
    {
        return supplier == null;
    }


    @Override
    public boolean equals(Object obj)
    {
        // Another LazyValue is compared by its forced value, not by identity.
        if (obj instanceof LazyValue)
            return Objects.equals(get(), ((LazyValue<?>) obj).get());
        return Objects.equals(get(), obj);
    }

    @Override
    public int hashCode()
    {
        return Objects.hashCode(get());
    }


    @Override
    public String toString()
    {
        return String.valueOf(get());
    }
}
