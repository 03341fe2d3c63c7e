/*
 * Implements IOwnerProvider by sending owner reads and writes to the GameProfile kept by the
 * implementer's FakePlayerContainer.
 */
package ml.luxinfine.helper.utils.objects;

import com.gamerforea.eventhelper.fake.FakePlayerContainer;
import com.mojang.authlib.GameProfile;

import javax.annotation.Nullable;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Deprecated
@Environment(TargetSide.SERVER)
public interface IFakeProvider extends IOwnerProvider
{
    /**
     * Called on every owner get and set, so it must return a non-null container.
     */
    FakePlayerContainer getFakePlayerManager();

    @Override
    default GameProfile _provideOwner()
    {
        return getFakePlayerManager().getProfile();
    }

    @Override
    default void _setOwner(@Nullable GameProfile profile)
    {
        getFakePlayerManager().setProfile(profile);
    }
}
