/*
 * Server-side fire events: an abstract base holds the block location the fire acts on, and six
 * cancelable nested subclasses add what caused it, either a source location or a causing entity,
 * plus fire metadata or a liquid block in two cases. Every added value is a public final field set
 * once in the constructor, with a getter returning the same field. Each toString fills a format
 * pattern with these values for a text description.
 */
package ml.luxinfine.events.blocks;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

import ml.luxinfine._1685651623148.gs;
import ml.luxinfine._1685651623148.nysq;
import ml.luxinfine._1685651623148.ob;
import ml.luxinfine._1685651623148.och;
import ml.luxinfine._1685651623148.y;
import ml.luxinfine.helper.utils.objects.Location;

import net.minecraft.block.BlockStaticLiquid;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.projectile.EntityFireball;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public abstract class FireEvent extends Event {

    /**
     * The block the fire acts on, shared by every subclass and passed up through each subclass
     * constructor.
     */
    public final Location targetLocation;

    public FireEvent(Location targetLocation) {
        this.targetLocation = targetLocation;
    }

    public Location getTargetLocation() {
        return targetLocation;
    }

    @Cancelable
    @Environment(TargetSide.SERVER)
    public static final class FireSpreadEvent extends FireEvent {

        public final Location sourceLocation;

        /**
         * Fire block metadata, stored as given with no range check.
         */
        public final int fireMeta;

        /**
         * Arguments run source, target, meta; only the target goes to the superclass.
         */
        public FireSpreadEvent(Location sourceLocation, Location targetLocation, int fireMeta) {
            super(targetLocation);
            this.fireMeta = fireMeta;
            this.sourceLocation = sourceLocation;
        }

        @Override
        public String toString() {
            // Formats source, target, then the metadata as an int, in that order.
            return String.format(ob._o,getSourceLocation().toString(),getTargetLocation().toString(),fireMeta);
        }

        public Location getSourceLocation() {
            return sourceLocation;
        }

        public int getFireMeta() {
            return fireMeta;
        }
    }

    @Cancelable
    @Environment(TargetSide.SERVER)
    public static final class FireBurnEvent extends FireEvent {

        public final Location sourceLocation;

        public FireBurnEvent(Location sourceLocation, Location targetLocation) {
            super(targetLocation);
            this.sourceLocation = sourceLocation;
        }

        @Override
        public String toString() {
            // Formats source first, then target.
            return String.format(och.new_w,getSourceLocation().toString(),getTargetLocation().toString());
        }

        public Location getSourceLocation() {
            return sourceLocation;
        }
    }

    @Cancelable
    @Environment(TargetSide.SERVER)
    public static final class FireDetonateTNTEvent extends FireEvent {

        public final Location sourceLocation;

        public FireDetonateTNTEvent(Location sourceLocation, Location targetLocation) {
            super(targetLocation);
            this.sourceLocation = sourceLocation;
        }

        @Override
        public String toString() {
            // Uses the same pattern as FireBurnEvent, so for equal locations the two texts match
            // and do not show which event produced them.
            return String.format(och.new_w,getSourceLocation().toString(),getTargetLocation().toString());
        }

        public Location getSourceLocation() {
            return sourceLocation;
        }
    }

    @Cancelable
    @Environment(TargetSide.SERVER)
    public static final class FireFromLiquidEvent extends FireEvent {

        public final Location sourceLocation;

        public final BlockStaticLiquid liquid;

        /**
         * The liquid comes first in the arguments, ahead of the two locations.
         */
        public FireFromLiquidEvent(BlockStaticLiquid liquid, Location sourceLocation, Location targetLocation) {
            super(targetLocation);
            this.liquid = liquid;
            this.sourceLocation = sourceLocation;
        }

        @Override
        public String toString() {
            // The liquid appears by the name from its registry delegate, not by its own toString.
            return String.format(gs.default_instanceof,getSourceLocation().toString(),getTargetLocation().toString(),liquid.delegate.name());
        }

        public BlockStaticLiquid getLiquid() {
            return liquid;
        }

        public Location getSourceLocation() {
            return sourceLocation;
        }
    }

    @Cancelable
    @Environment(TargetSide.SERVER)
    public static final class FireFromFireballEvent extends FireEvent {

        /**
         * The fireball is the only cause recorded; this event has no source location.
         */
        public final EntityFireball fireball;


        public FireFromFireballEvent(EntityFireball fireball, Location targetLocation) {
            super(targetLocation);
            this.fireball = fireball;
        }

        @Override
        public String toString() {
            // Order differs from the location-pair events: target first, then the entity's
            // toString.
            return String.format(nysq.public_null,getTargetLocation().toString(),fireball.toString());
        }

        public EntityFireball getFireball() {
            return fireball;
        }
    }

    @Cancelable
    @Environment(TargetSide.SERVER)
    public static final class FireFromLightningBoltEvent extends FireEvent {

        public final EntityLightningBolt lightningBolt;

        /**
         * As with the fireball event, the causing entity is recorded instead of a source location.
         */
        public FireFromLightningBoltEvent(EntityLightningBolt lightningBolt, Location targetLocation) {
            super(targetLocation);
            this.lightningBolt = lightningBolt;
        }

        @Override
        public String toString() {
            // Target first, then the bolt; a null bolt throws NullPointerException here.
            return String.format(y._g, getTargetLocation().toString(),lightningBolt.toString());
        }

        public EntityLightningBolt getLightningBolt() {
            return lightningBolt;
        }

    }

}
