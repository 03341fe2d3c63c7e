/*
 * Lets an object read and replace its owner's GameProfile; both the returned and the set value may
 * be null.
 */
package ml.luxinfine.helper.utils.objects;

import com.mojang.authlib.GameProfile;

import javax.annotation.Nullable;

public interface IOwnerProvider
{
    @Nullable
    GameProfile _provideOwner();


    void _setOwner(@Nullable GameProfile profile);
}
