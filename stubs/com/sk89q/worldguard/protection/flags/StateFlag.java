// Stand-in for WorldGuard 6.1: an allow/deny flag; DENY wins over ALLOW, ALLOW over unset.
package com.sk89q.worldguard.protection.flags;

import java.util.Collection;

import javax.annotation.Nullable;

public class StateFlag extends Flag<StateFlag.State> {
	private final boolean def;

	public StateFlag(String name, boolean def) {
		super(name);
		this.def = def;
	}

	@Override
	public State getDefault() {
		return def ? State.ALLOW : null;
	}

	public boolean preventsAllowOnGlobal() {
		return false;
	}

	@Override
	public State chooseValue(Collection<State> values) {
		return values.isEmpty() ? null : combine(values.toArray(new State[0]));
	}

	@Override
	public State unmarshal(@Nullable Object o) {
		if (o == null) return null;
		for (State state : State.values()) if (state.name().equalsIgnoreCase(o.toString())) return state;
		return null;
	}

	@Override
	public Object marshal(State o) {
		return o.name();
	}

	public static boolean test(State... states) {
		boolean allowed = false;
		for (State state : states) {
			if (state == State.DENY) return false;
			if (state == State.ALLOW) allowed = true;
		}
		return allowed;
	}

	@Nullable
	public static State combine(State... states) {
		State result = null;
		for (State state : states) {
			if (state == State.DENY) return State.DENY;
			if (state == State.ALLOW) result = State.ALLOW;
		}
		return result;
	}

	public enum State {
		ALLOW, DENY
	}
}
