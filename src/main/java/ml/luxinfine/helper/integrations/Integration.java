/*
 * Empty base type shared by every integration kind that IntegrationsRegistry stores and looks up.
 */
package ml.luxinfine.helper.integrations;

public interface Integration {
}
