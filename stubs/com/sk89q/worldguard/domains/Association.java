// Stand-in for WorldGuard 6.1: how a subject relates to regions.
package com.sk89q.worldguard.domains;

public enum Association {
	OWNER, MEMBER, NON_MEMBER
}
