// Stand-in for team.luxinfine.mcsplitter: the two sides; the running side is the server unless -Dmcsplitter.side=client.
package team.luxinfine.mcsplitter.api;

public enum TargetSide {
	SERVER, CLIENT;

	public static TargetSide current() {
		return "client".equalsIgnoreCase(System.getProperty("mcsplitter.side")) ? CLIENT : SERVER;
	}

	public boolean isSupportedSide() {
		return this == current();
	}
}
