/*
 * Empty Integration subtype, used as a key under which providers can be registered.
 */
package ml.luxinfine.helper.integrations;

public interface Economy extends Integration {
}
