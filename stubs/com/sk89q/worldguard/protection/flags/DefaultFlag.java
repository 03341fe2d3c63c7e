// Stand-in for WorldGuard 6.1: the flags WorldGuard defines (those the project and the stand-in's listeners use).
package com.sk89q.worldguard.protection.flags;

public final class DefaultFlag {
	public static final StateFlag PASSTHROUGH = new StateFlag("passthrough", false);
	public static final StateFlag BUILD = new BuildFlag("build", true);
	public static final StateFlag BLOCK_BREAK = new StateFlag("block-break", false);
	public static final StateFlag INTERACT = new StateFlag("interact", false);
	public static final StateFlag PVP = new StateFlag("pvp", false);
	public static final StateFlag MOB_DAMAGE = new StateFlag("mob-damage", true);
	public static final StateFlag ENTRY = new StateFlag("entry", true);
	public static final StateFlag EXIT = new StateFlag("exit", true);

	/**
	 * Only these eight flags are listed, where WorldGuard's getFlags returns all of its many
	 * flags.
	 */
	private static final Flag<?>[] flagsList = {PASSTHROUGH, BUILD, BLOCK_BREAK, INTERACT, PVP, MOB_DAMAGE, ENTRY, EXIT};

	private DefaultFlag() {
	}

	public static Flag<?>[] getFlags() {
		return flagsList;
	}
}
