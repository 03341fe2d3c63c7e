// Stand-in for EventHelper: holds the profile of the player a machine acts for.
package com.gamerforea.eventhelper.fake;

import com.mojang.authlib.GameProfile;

public abstract class FakePlayerContainer {
	private GameProfile profile;

	public final GameProfile getProfile() {
		return profile;
	}

	public final void setProfile(GameProfile profile) {
		this.profile = profile;
	}
}
