// Stand-in for WorldGuard 6.1: a named region setting, with its default and its (un)marshalling to stored form.
package com.sk89q.worldguard.protection.flags;

import java.util.Collection;

import javax.annotation.Nullable;

public abstract class Flag<T> {
	private final String name;

	public Flag(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}

	@Nullable
	public T getDefault() {
		return null;
	}

	@Nullable
	public T chooseValue(Collection<T> values) {
		return values.isEmpty() ? null : values.iterator().next();
	}

	public boolean implicitlySetWithMembership() {
		return false;
	}

	public boolean usesMembershipAsDefault() {
		return false;
	}

	public abstract T unmarshal(@Nullable Object o);

	public abstract Object marshal(T o);

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{name='" + name + "'}";
	}
}
