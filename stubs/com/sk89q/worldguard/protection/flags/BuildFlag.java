// Stand-in for WorldGuard 6.1: the build flag, implied by region membership where no value is set.
package com.sk89q.worldguard.protection.flags;

public class BuildFlag extends StateFlag {
	public BuildFlag(String name, boolean def) {
		super(name, def);
	}

	@Override
	public boolean implicitlySetWithMembership() {
		return true;
	}

	@Override
	public boolean usesMembershipAsDefault() {
		return true;
	}

	@Override
	public boolean preventsAllowOnGlobal() {
		return true;
	}
}
