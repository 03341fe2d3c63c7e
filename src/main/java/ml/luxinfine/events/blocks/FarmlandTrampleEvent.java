/*
 * Server-side Forge event for farmland being trampled, carrying the block location and the entity;
 * both are set once in the constructor and exposed as public final fields and matching getters.
 */
package ml.luxinfine.events.blocks;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

import ml.luxinfine._1685651623148.xg;
import ml.luxinfine.helper.utils.objects.Location;

import net.minecraft.entity.Entity;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/**
 * Cancelable lets a handler call setCanceled(true); what a cancel prevents is up to the code that
 * posts the event.
 */
@Cancelable
@Environment(TargetSide.SERVER)
public final class FarmlandTrampleEvent extends Event {
    public final Location targetBlock;
    public final Entity entity;

    public FarmlandTrampleEvent(Location targetBlock, Entity entity) {
        this.targetBlock = targetBlock;
        this.entity = entity;

    }

    @Override
    public String toString() {
        // Calls toString on both fields, so a null location or entity throws NullPointerException
        // here.
        return String.format(xg._u,targetBlock.toString(),entity.toString());
    }

    public Location getTargetBlock() {
        return targetBlock;
    }

    public Entity getEntity() {
        return entity;
    }
}
