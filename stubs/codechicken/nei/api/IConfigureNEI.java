// Stand-in for NEI 1.7.10: a mod's NEI configuration, found and loaded by NEI.
package codechicken.nei.api;

public interface IConfigureNEI {
	void loadConfig();

	String getName();

	String getVersion();
}
