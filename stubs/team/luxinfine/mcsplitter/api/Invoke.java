// Stand-in for team.luxinfine.mcsplitter: runs the branch of the side this process is (see TargetSide.current()).
package team.luxinfine.mcsplitter.api;

public final class Invoke {
	private static boolean server() {
		return TargetSide.SERVER.isSupportedSide();
	}

	public static void invoke(Runnable server, Runnable client) {
		(server() ? server : client).run();
	}

	public static boolean invoke(Functions.BooleanSupplier server, Functions.BooleanSupplier client) {
		return (server() ? server : client).get();
	}

	public static void invokeServer(Runnable server) {
		if (server()) server.run();
	}

	public static void invokeClient(Runnable client) {
		if (!server()) client.run();
	}

	public static Object invokeServer(Functions.ObjectSupplier server) {
		return server() ? server.get() : null;
	}

	public static int invokeServer(Functions.IntSupplier server) {
		return server() ? server.get() : 0;
	}

	public static double invokeServer(Functions.DoubleSupplier server) {
		return server() ? server.get() : 0;
	}

	public static boolean invokeServer(Functions.BooleanSupplier server) {
		return server() && server.get();
	}
}
