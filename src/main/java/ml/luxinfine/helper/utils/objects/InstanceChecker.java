/*
 * Single-method predicate on an object, usable as a lambda.
 */
package ml.luxinfine.helper.utils.objects;

@FunctionalInterface
public interface InstanceChecker
{
    boolean isInstance(Object object);
}
