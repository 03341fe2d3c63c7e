/*
 * Assigns owners to things created in the world. An entity spawned by a dispenser is tied to the
 * fake player found for that dispenser's location. A placed tile entity that implements
 * IOwnerProvider records the placing player's profile.
 */
package ml.luxinfine._1685651623148;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import ml.luxinfine.events.EventListener;
import ml.luxinfine.events.blocks.DispenserEvent;
import ml.luxinfine.helper.utils.EntityUtils;
import ml.luxinfine.helper.utils.FakePlayerUtils;
import ml.luxinfine.helper.utils.objects.IOwnerProvider;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.event.world.BlockEvent;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@EventListener
@Environment(TargetSide.SERVER)
public final class OwnerEventHandler {

	@SubscribeEvent
	public void onDispenserSpawn(DispenserEvent.EntitySpawn event) {
		// Nothing happens when no fake player is found for the location. The profile is set only
		// on IOwnerProvider entities, but EntityUtils.setOwner runs for every entity.
		FakePlayerUtils.tryGetFake(event.getDispenserLocation()).ifPresent(fake -> {
			if (event.getEntity() instanceof IOwnerProvider)
				((IOwnerProvider) event.getEntity())._setOwner(fake.getGameProfile());
			EntityUtils.setOwner(event.getEntity(), fake);
		});
	}

	@SubscribeEvent
	public void onBlockPlace(BlockEvent.PlaceEvent event) {
		// Placements without a player are skipped. Blocks whose tile entity does not implement
		// IOwnerProvider are left unchanged.
		if (event.player == null) return;
		TileEntity tileEntity = event.world.getTileEntity(event.x, event.y, event.z);
		if (tileEntity instanceof IOwnerProvider)
			((IOwnerProvider) tileEntity)._setOwner(event.player.getGameProfile());
	}
}
