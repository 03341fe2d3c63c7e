/*
 * Gives the server a set of static hooks that turn world actions into cancellable Forge events:
 * fire, liquid flow, pistons, block changes, damage, endermen, pressure plates, tripwires, hoppers
 * and logins. Every hook goes through postEvent, which returns true when the bus reports the event
 * cancelled and may log it. Most hooks then either return that flag or perform the vanilla action
 * only when the event was not cancelled. The push*Action and popAction methods keep a linked stack
 * in currentSource that fireBlockSet attaches to each BlockSetEvent. The stack therefore stays
 * correct only if every push is matched by exactly one pop.
 */
package ml.luxinfine._1685651623148;

import com.google.common.collect.ImmutableSet;
import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.eventhandler.Event;

import gnu.trove.map.hash.TIntByteHashMap;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;

import ml.luxinfine.events.blocks.BlockSetEvent;
import ml.luxinfine.events.blocks.FarmlandTrampleEvent;
import ml.luxinfine.events.blocks.FireEvent;
import ml.luxinfine.events.blocks.HopperEvent;
import ml.luxinfine.events.blocks.LiquidFlowEvent;
import ml.luxinfine.events.blocks.PistonEvent;
import ml.luxinfine.events.blocks.PressurePlateStartEvent;
import ml.luxinfine.events.blocks.TripWireTriggerEvent;
import ml.luxinfine.events.entity.ChickenHatchEvent;
import ml.luxinfine.events.entity.EndermanGriefEvent;
import ml.luxinfine.events.entity.EntityDamageEvent;
import ml.luxinfine.events.entity.EntityDestroyBlockEvent;
import ml.luxinfine.events.entity.PlayerTryConnectionEvent;
import ml.luxinfine.events.entity.PotionSplashEvent;
import ml.luxinfine.helper.ModConfig;
import ml.luxinfine.helper.utils.LogUtils;
import ml.luxinfine.helper.utils.objects.Location;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDynamicLiquid;
import net.minecraft.block.BlockPistonBase;
import net.minecraft.block.BlockStaticLiquid;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityEgg;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.entity.projectile.EntitySmallFireball;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.network.login.server.S00PacketDisconnect;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.network.NetHandlerLoginServer;
import net.minecraft.tileentity.IHopper;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityHopper;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.Facing;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.BlockFluidFinite;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.Functions;
import team.luxinfine.mcsplitter.api.Invoke;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public final class EventHooks
{
    /**
     * Source location is the neighbour of (x1,y1,z1) in direction face. A cancelled burn event
     * leaves the world untouched and returns false. Otherwise the target is always set: to air if
     * the spread event was cancelled, else to subst.
     */
    public static boolean fireFireSpread(World world, int x3, int y3, int z3, Block subst, int metadata, int flag, int x1, int y1, int z1, ForgeDirection face)
    {
        Location spreadFrom = new Location(x1 + face.offsetX, y1 + face.offsetY, z1 + face.offsetZ, world);
        Location spreadTo = new Location(x3, y3, z3, world);
        return
            !EventHooks.postEvent(new FireEvent.FireBurnEvent(spreadFrom, spreadTo)) &&
            world.setBlock(x3, y3, z3,
                EventHooks.postEvent(new FireEvent.FireSpreadEvent(spreadFrom, spreadTo, metadata)) ? Blocks.air : subst,
                metadata, flag);
    }

    // Entity id -> damage type currently being processed; -1 means no entry
    public static final TIntByteHashMap attackTypes = new TIntByteHashMap(30, 0.7f, -1, (byte)-1);

    /**
     * Shared fallback attached to block changes made while the source stack is empty.
     */
    public static final BlockSetEvent.UnknownSource unknownSource = new BlockSetEvent.UnknownSource();
    /**
     * Top of a linked stack of action sources; each pushed source keeps the previous top in its
     * previous field.
     */
    public static BlockSetEvent.ActionSource currentSource;

    /**
     * Players get a PlayerSource and any other entity gets an EntitySource, so block changes they
     * cause can be told apart.
     */
    public static void pushEntityAction(Entity entity) {
        Invoke.invokeServer((Functions.ObjectSupplier) () -> {
            currentSource = entity instanceof EntityPlayer ? new BlockSetEvent.PlayerSource((EntityPlayer) entity, currentSource) : new BlockSetEvent.EntitySource(entity, currentSource);
            return currentSource;
        });
    }

    public static void pushBlockTickAction(Block block, World world, int x, int y, int z) {
        Invoke.invokeServer((Functions.ObjectSupplier) () -> {
            currentSource = new BlockSetEvent.UpdateBlockSource(block, world, x, y, z, currentSource);
            return currentSource;
        });
    }

    /**
     * This overload takes the command name and sender name as plain strings; the next one reads
     * them from the command and the sender.
     */
    public static void pushCommandAction(String commandName, String[] args, String name) {
        Invoke.invokeServer((Functions.ObjectSupplier) () -> {
            currentSource = new BlockSetEvent.CommandSource(commandName, args, name, currentSource);
            return currentSource;
        });
    }

    public static void pushCommandAction(ICommand command, ICommandSender sender, String[] args) {
        Invoke.invokeServer((Functions.ObjectSupplier) () -> {
            currentSource = new BlockSetEvent.CommandSource(command.getCommandName(), args, sender.getCommandSenderName(), currentSource);
            return currentSource;
        });
    }

    public static void pushPlayerAction(EntityPlayer player) {
        Invoke.invokeServer((Functions.ObjectSupplier) () -> {
            currentSource = new BlockSetEvent.PlayerSource(player, currentSource);
            return currentSource;
        });
    }

    public static void pushTileEntityAction(TileEntity tile) {
        Invoke.invokeServer((Functions.ObjectSupplier) () -> {
            currentSource = new BlockSetEvent.TileEntitySource(tile, currentSource);
            return currentSource;
        });
    }

    /**
     * Popping an empty stack changes nothing and logs a severe message with a new Throwable, so
     * the stack trace shows the unbalanced caller.
     */
    public static void popAction() {
        Invoke.invokeServer((Runnable) () -> {
            if (currentSource == null) LogUtils.severe(new Throwable(), lzn._l);
            else currentSource = currentSource.previous;
        });
    }

    /**
     * Returns true when the change was cancelled. No event is posted while the world applies
     * scheduled updates immediately, while another BlockSetEvent is being posted, or when block
     * and metadata are already the same.
     */
    public static boolean fireBlockSet(net.minecraft.world.chunk.Chunk chunk, int x, int y, int z, Block block, int metadata) {
        if (chunk.worldObj.scheduledUpdatesAreImmediate || blockSetGuard) return false;
        return Invoke.invokeServer((Functions.BooleanSupplier) () -> {
            int oldMetadata, worldX, worldZ;
            Block oldBlock;
            World world;
            oldMetadata = chunk.getBlockMetadata(x, y, z);
            oldBlock = chunk.getBlock(x, y, z);
            if(oldMetadata == metadata && oldBlock == block) return false;
            // Chunk-local x and z become world coordinates, e.g. chunk xPosition 3 with x = 5
            // gives 48 + 5 = 53, and xPosition -1 with x = 2 gives -16 + 2 = -14.
            worldX = (chunk.xPosition << 4) + x;
            worldZ = (chunk.zPosition << 4) + z;
            world = chunk.worldObj;
            blockSetGuard = true;
            try {
                return EventHooks.postEvent(new BlockSetEvent(world, oldBlock, block, worldX, y, worldZ, oldMetadata, metadata, currentSource == null ? unknownSource : currentSource));
            } finally {
                blockSetGuard = false;
            }
        });
    }

    // Set while a BlockSetEvent is being posted so nested block changes don't fire again
    public static boolean blockSetGuard;

    /**
     * Metadata-only change: the block currently in the chunk is passed as the new block.
     */
    public static boolean fireBlockSet(net.minecraft.world.chunk.Chunk chunk, int x, int y, int z, int metadata) {
        return fireBlockSet(chunk, x, y, z, chunk.getBlock(x, y, z), metadata);
    }

    /**
     * putIfAbsent returns the stored type, or -1 if there is none. So only the outermost damage
     * call for an entity posts an event; a nested call, e.g. type 2 inside type 1, returns false
     * silently. Returns true when cancelled.
     */
    public static boolean fireAttackEntityFromStart(Entity entity, DamageSource source, float amount, byte type) {
        if(attackTypes.putIfAbsent(entity.getEntityId(), type) != -1)
            return false;
        return postEvent(new EntityDamageEvent(entity, source, amount, type == 1 ? EntityDamageEvent.Type.ATTACK_ENTITY_FROM : EntityDamageEvent.Type.DAMAGE_ENTITY));
    }

    public static boolean fireEntityBlockDestroy(IBlockAccess w, int x, int y, int z, Entity e, boolean canDestroy) {
        EntityDestroyBlockEvent event = new EntityDestroyBlockEvent(e, new Location(x, y, z, w), canDestroy);
        EventHooks.postEvent(event);
        Event.Result res = event.getResult();
        // ALLOW forces destruction, DENY forbids it, and DEFAULT keeps the incoming canDestroy.
        return res == Event.Result.ALLOW || (res != Event.Result.DENY && canDestroy);
    }

    public static boolean fireEndermanSetBlock(World w, int x, int y, int z, Block block, EntityEnderman e) {
        // Defaults to metadata 0 and flags 3, which in World.setBlock means a block update plus
        // sending the change to clients.
        return fireEndermanSetBlock(w, x, y, z, block, 0, 3, e);
    }

    public static boolean fireEndermanSetBlock(World w, int x, int y, int z, Block block, int meta, int flags, EntityEnderman e) {
        Block oldBlock = w.getBlock(x, y, z);
        int oldMeta = w.getBlockMetadata(x, y, z);
        // Placing air counts as grabbing. A cancelled event returns false and leaves both the
        // world and the enderman's carried block unchanged.
        if(EventHooks.postEvent(new EndermanGriefEvent(e, new Location(x, y, z, w), block == Blocks.air ? EndermanGriefEvent.Action.GRAB_BLOCK : EndermanGriefEvent.Action.PLACE_BLOCK)))
            return false;
        else if(block == Blocks.air) {
            // The old block and metadata are stored on the enderman before the world block is
            // cleared, so it carries exactly what was there.
            e.func_146081_a(oldBlock);
            e.setCarryingData(oldMeta);
            return w.setBlockToAir(x, y, z);
        } else {
            e.func_146081_a(Blocks.air);
            return w.setBlock(x, y, z, block, meta, flags);
        }
    }

    public static boolean firePotionSplash(EntityPotion e, MovingObjectPosition pos, List<PotionEffect> effects, List<EntityLivingBase> affected) {
        // The thrower is passed only if it is a player, otherwise null. Returns true when
        // cancelled.
        return EventHooks.postEvent(new PotionSplashEvent(e, e.getThrower() instanceof EntityPlayer ? (EntityPlayer) e.getThrower() : null, affected, effects, pos));
    }

    public static boolean fireFarmlandTrample(World w, int x2, int y2, int z2, Block subst, Entity entity) {
        return
            !EventHooks.postEvent(new FarmlandTrampleEvent(new Location(x2, y2, z2, w), entity)) &&
            w.setBlock(x2, y2, z2, subst);
    }

    public static boolean fireChickenHatch(World w, Entity chicken, EntityEgg egg) {
        // The chicken is cast to EntityChicken for the event and spawned only if the event was not
        // cancelled.
        return !EventHooks.postEvent(new ChickenHatchEvent(egg, (EntityChicken) chicken)) && w.spawnEntityInWorld(chicken);
    }

    public static boolean fireFireFromLightningBolt(World w, int x2, int y2, int z2, Block subst, EntityLightningBolt b) {
        return !EventHooks.postEvent(new FireEvent.FireFromLightningBoltEvent(b, new Location(x2, y2, z2, w))) && w.setBlock(x2, y2, z2, subst);
    }
    public static boolean fireFireFromFireball(World w, int x2, int y2, int z2, Block subst, EntitySmallFireball b) {
        return !EventHooks.postEvent(new FireEvent.FireFromFireballEvent(b, new Location(x2, y2, z2, w))) && w.setBlock(x2, y2, z2, subst);
    }

    public static boolean fireFireFormLiquid(World w, int x2, int y2, int z2, Block subst, int x1, int y1, int z1, BlockStaticLiquid src) {
        return
            !EventHooks.postEvent(new FireEvent.FireFromLiquidEvent(src, new Location(x1, y1, z1, w), new Location(x2, y2, z2, w))) &&
            w.setBlock(x2, y2, z2, subst);
    }

    /**
     * On success the block's onBlockDestroyedByPlayer runs at the target with the given metadata;
     * nothing happens if the event is cancelled.
     */
    public static void fireFireDetonate(Block block, World w, int x2, int y2, int z2, int meta, int x1, int y1, int z1, ForgeDirection face) {
        if(!EventHooks.postEvent(new FireEvent.FireDetonateTNTEvent(new Location(x1 + face.offsetX, y1 + face.offsetY, z1 + face.offsetZ, w), new Location(x2, y2, z2, w)))) {
            block.onBlockDestroyedByPlayer(w, x2, y2, z2, meta);
        }
    }

    /**
     * Source is the neighbour of (x1,y1,z1) in direction face; the target becomes air only if the
     * event is not cancelled.
     */
    public static boolean fireFireBurn(World w, int x2, int y2, int z2, int x1, int y1, int z1, ForgeDirection face) {
        return
            !EventHooks.postEvent(new FireEvent.FireBurnEvent(new Location(x1 + face.offsetX, y1 + face.offsetY, z1 + face.offsetZ, w), new Location(x2, y2, z2, w))) &&
            w.setBlockToAir(x2, y2, z2);
    }

    public static int getServerMaxPlayersFor(int maxPlayers, GameProfile profile) {
        // A profile holding the permission gets Integer.MAX_VALUE, so a player-count limit
        // compared against it never rejects that player.
        if(ModConfig.permissionsProvider.get().hasPermission(profile.getId(), permissionNode))
            return Integer.MAX_VALUE;
        return maxPlayers;
    }

    public static final String permissionNode = ah._v;

    /**
     * Returns true only when a listener set a disconnect message; the connection is then sent that
     * message and closed. A login already rejected (disconnectMsg non-null) posts no event and
     * returns false.
     */
    public static boolean tryPlayerConnect(NetHandlerLoginServer netHandlerLoginServer, GameProfile gameProfile, String disconnectMsg) {
        if(disconnectMsg != null)
            return false;
        InetAddress address;
        SocketAddress addr = netHandlerLoginServer.field_147333_a.getSocketAddress();
        try {
            // A non-IP socket address falls back to resolving a fixed host name; failing to
            // resolve it aborts the login with a RuntimeException.
            address = addr instanceof InetSocketAddress ? ((InetSocketAddress) addr).getAddress() : InetAddress.getByName(nysq._z);
        } catch (UnknownHostException e) {
            throw new RuntimeException(e);
        }
        PlayerTryConnectionEvent event = new PlayerTryConnectionEvent(gameProfile, address);
        postEvent(event);
        IChatComponent reason = event.getDisconnectMsg();
        if(reason != null) {
            netHandlerLoginServer.field_147333_a.scheduleOutboundPacket(new S00PacketDisconnect(reason));
            netHandlerLoginServer.field_147333_a.closeChannel(reason);
            return true;
        }
        return false;
    }

    /**
     * Removes the entry only when the type matches the one that started it, so a nested end call
     * leaves the outer call's entry in place.
     */
    public static void fireAttackEntityFromEnd(Entity entity, DamageSource source, byte type, boolean damaged) {
        if(attackTypes.get(entity.getEntityId()) != type)
            return;
        attackTypes.remove(entity.getEntityId());
        // After a successful type 1 hit from a burning arrow, the target is set on fire for 5
        // seconds, except endermen.
        if(type == 1 && damaged) {
            Entity hurter;
            if(source instanceof EntityDamageSource &&
                (hurter = ((EntityDamageSource) source).damageSourceEntity) instanceof EntityArrow &&
                hurter.isBurning() && !(entity instanceof EntityEnderman))
                entity.setFire(5);
        }
    }

    public static boolean postEvent(Event event) {
        // Forge's EVENT_BUS.post returns true when a cancellable event was cancelled; that value
        // is both logged and returned.
        boolean isCancelled = Invoke.invokeServer((Functions.BooleanSupplier) () -> MinecraftForge.EVENT_BUS.post(event));
        Invoke.invokeServer((Runnable) () -> {
            // When logging is enabled, events whose simple class name is in the blacklist are
            // skipped. The event text is escaped with Matcher.quoteReplacement so it can be used
            // as a regex replacement string.
            if (ml.luxinfine.events.ModConfig.enableEventLogger) {
                String className = event.getClass().getSimpleName();
                if (!ml.luxinfine.events.ModConfig.loggerBlackList.contains(className))
                    LogUtils.info(lzn._e,
                            className,
                            Matcher.quoteReplacement(event.toString()),
                            isCancelled ? nne._f : uslg.r_synchronized);
            }
        });
        return isCancelled;
    }

    /**
     * The event gets (x2,y2,z2) as origin and (x1,y1,z1) as destination. If it is not cancelled,
     * the block is placed at the destination with quantaRemaining as metadata.
     */
    public static boolean fireLiquidFlow(World w, int x1, int y1, int z1, BlockFluidFinite block, int quantaRemaining, int flags, int x2, int y2, int z2) {
        return
            !EventHooks.postEvent(new LiquidFlowEvent(w, block, x2, y2, z2, x1, y1, z1, quantaRemaining)) &&
            w.setBlock(x1, y1, z1, block, quantaRemaining, flags);
    }

    /**
     * Unlike the previous overload, this returns true when the flow is cancelled. It returns false
     * without posting when the target row lies outside the world height.
     */
    public static boolean fireLiquidFlow(BlockFluidFinite block, World w, int x1, int y1, int z1, int quantaRemaining, int densityDir, int quantaPerBlock) {
        int flowY = y1 + densityDir;
        if (flowY < 0 || flowY >= w.getHeight()) {
            return false;
        }

        int flowMeta = block.getQuantaValueBelow(w, x1, flowY, z1, quantaPerBlock);
        int quantaReal;
        // A non-negative flowMeta is added to the flowing quanta, capped at quantaPerBlock and
        // then reduced by one. For example, 3 + 2 with a cap of 8 gives 4, while 7 + 5 caps to 8
        // and gives 7. A sum of zero or less returns false.
        if (flowMeta >= 0) {
            quantaReal = quantaRemaining + flowMeta;
            if (quantaReal > quantaPerBlock) {
                quantaReal = quantaPerBlock;
            } else if (quantaReal <= 0) {
                return false;
            }
            quantaReal--;
        } else {
            quantaReal = quantaRemaining - 1;
        }

        return EventHooks.postEvent(new LiquidFlowEvent(w, block, x1, y1, z1, x1, flowY, z1, quantaReal));
    }

    public static void fireLiquidFlow(BlockDynamicLiquid block, World w, int x1, int y1, int z1, int quantaRemaining, int x2, int y2, int z2) {
        // A cancelled flow reschedules the source block after the configured cooldown so it tries
        // again later; otherwise the vanilla flow into (x1,y1,z1) runs.
        if (EventHooks.postEvent(new LiquidFlowEvent(w, block, x2, y2, z2, x1, y1, z1, quantaRemaining))) {
            w.scheduleBlockUpdate(x2, y2, z2, block, ml.luxinfine.events.ModConfig.fluidUpdateBlockedCooldown);
        } else {
            block.func_149813_h(w, x1, y1, z1, quantaRemaining);
        }
    }

    /**
     * Returns true when the extension was cancelled. It returns false without posting when the row
     * would leave the world, when it meets an unpushable block, or when the row is longer than 12
     * blocks.
     */
    public static boolean firePistonExtend(World world, int x, int y, int z, int dir, boolean sticky)
    {
        int x2 = x + Facing.offsetsXForSide[dir];
        int y2 = y + Facing.offsetsYForSide[dir];
        int z2 = z + Facing.offsetsZForSide[dir];
        Set<Location> blocks = new HashSet<Location>();
        
        // Collect the blocks the piston would push, up to the vanilla limit of 12
        while(true)
        {
            if(blocks.size() == 13)
                return false;
            if(y2 <= 0 || y2 >= world.getHeight())
                return false;
            Block block = world.getBlock(x2, y2, z2);
            if (block.isAir(world, x2, y2, z2)) {
                break;
            }
            else
            {
                if (!BlockPistonBase.canPushBlock(block, world, x2, y2, z2, true))
                    return false;
                // Mobility flag 1 marks a block the piston breaks rather than moves, so the row
                // ends there without including it.
                if (block.getMobilityFlag() == 1)
                    break;
                if(blocks.size() == 12)
                    return false;
                blocks.add(new Location(x2, y2, z2, world));
                x2 += Facing.offsetsXForSide[dir];
                y2 += Facing.offsetsYForSide[dir];
                z2 += Facing.offsetsZForSide[dir];
            }
        }
        
        // The event receives an immutable copy of the collected positions, e.g. three stone blocks
        // followed by air give a set of three locations.
        return EventHooks.postEvent(new PistonEvent.PistonExtendedEvent(world, x, y, z, sticky, ForgeDirection.getOrientation(dir), ImmutableSet.copyOf(blocks)));
    }

    public static boolean firePistonRetract(World world, int x, int y, int z, int direction, boolean sticky, int rangeLimit)
    {
        // Only a range limit of exactly 1 is handled; any other value returns false without an
        // event.
        if (rangeLimit != 1)
            return false;
        // Still powered: the piston will not retract
        if(!(
            (direction == 0 || !world.getIndirectPowerOutput(x, y - 1, z, 0)) &&
            (direction == 1 || !world.getIndirectPowerOutput(x, y + 1, z, 1)) &&
            (direction == 2 || !world.getIndirectPowerOutput(x, y, z - 1, 2)) &&
            (direction == 3 || !world.getIndirectPowerOutput(x, y, z + 1, 3)) &&
            (direction == 5 || !world.getIndirectPowerOutput(x + 1, y, z, 5)) &&
            (direction == 4 || !world.getIndirectPowerOutput(x - 1, y, z, 4)) &&
            !world.getIndirectPowerOutput(x, y, z, 0) &&
            !world.getIndirectPowerOutput(x, y + 2, z, 1) &&
            !world.getIndirectPowerOutput(x, y + 1, z - 1, 2) &&
            !world.getIndirectPowerOutput(x, y + 1, z + 1, 3) &&
            !world.getIndirectPowerOutput(x - 1, y + 1, z, 4) &&
            !world.getIndirectPowerOutput(x + 1, y + 1, z, 5)
        ))
            return false;
        
        // The pulled position is two steps along the facing, e.g. direction 1 (up) gives (x, y +
        // 2, z). Returns true when cancelled.
        return EventHooks.postEvent(new PistonEvent.PistonRetractEvent(world, x, y, z, sticky, ForgeDirection.getOrientation(direction), new Location(x + Facing.offsetsXForSide[direction] * 2, y + Facing.offsetsYForSide[direction] * 2, z + Facing.offsetsZForSide[direction] * 2, world)));
    }

    /**
     * Returns true when the flow may proceed, the inverse of postEvent's result.
     */
    public static boolean fireLiquidFlow(BlockFluidClassic block, World world, int flowX, int flowY, int flowZ, int quantaRemaining, int x, int y, int z) {
        return !EventHooks.postEvent(new LiquidFlowEvent(world, block, x, y, z, flowX, flowY, flowZ, quantaRemaining));
    }

    // Per-entity cache of trigger results so each trigger location is only posted once
    public static final Map<Entity, Map<Location, Boolean>> triggerStates = new WeakHashMap<>();

    /**
     * Entities that do not trigger plates return false without an event. Otherwise only the first
     * visit to a location posts, and later calls reuse the stored result. Plates and tripwires
     * share triggerStates, so a result stored for one location answers both.
     */
    public static boolean firePressurePlate(World w, int x, int y, int z, Entity entity)
    {
        if(entity.doesEntityNotTriggerPressurePlate())
            return false;
        boolean flag;
        Map<Location, Boolean> states = triggerStates.get(entity);
        Location trigger = new Location(x, y, z, w);
        if(states == null) {
            flag = EventHooks.postEvent(new PressurePlateStartEvent(trigger, entity));
            states = new HashMap<>();
            states.put(trigger, flag);
            triggerStates.put(entity, states);
        } else {
            Boolean flag1 = states.get(trigger);
            if(flag1 != null)
                flag = flag1 == Boolean.TRUE;
            else {
                flag = EventHooks.postEvent(new PressurePlateStartEvent(trigger, entity));
                states.put(trigger, flag);
            }
        }
        return flag;
    }

    /**
     * Unlike the overload with a face, this places nothing when the spread is cancelled and takes
     * (x1,y1,z1) itself as the source.
     */
    public static boolean fireFireSpread(World world, int x3, int y3, int z3, Block subst, int metadata, int flag, int x1, int y1, int z1) {
        return
            !EventHooks.postEvent(new FireEvent.FireSpreadEvent(new Location(x1, y1, z1, world), new Location(x3, y3, z3, world), metadata)) &&
            (world.setBlock(x3, y3, z3, subst, metadata, flag));
    }

    /**
     * Same per-entity, per-location caching as firePressurePlate, but posting a
     * TripWireTriggerEvent.
     */
    public static boolean fireTripWire(World w, int x2, int y2, int z2, Entity entity) {
        if(entity.doesEntityNotTriggerPressurePlate())
            return false;
        boolean flag;
        Map<Location, Boolean> states = triggerStates.get(entity);
        Location trigger = new Location(x2, y2, z2, w);
        if(states == null) {
            flag = EventHooks.postEvent(new TripWireTriggerEvent(trigger, entity));
            states = new HashMap<>();
            states.put(trigger, flag);
            triggerStates.put(entity, states);
        } else {
            Boolean flag1 = states.get(trigger);
            if(flag1 != null)
                flag = flag1 == Boolean.TRUE;
            else {
                flag = EventHooks.postEvent(new TripWireTriggerEvent(trigger, entity));
                states.put(trigger, flag);
            }
        }
        return flag;
    }

    /**
     * Returns true when the slot should be skipped: it is empty, vanilla's extraction check
     * rejects it, or the import event was cancelled.
     */
    public static boolean fireHopperImport(IHopper hopper, IInventory inventory, int slot, int side) {
        ItemStack stack = inventory.getStackInSlot(slot);
        return stack == null || !TileEntityHopper.func_145890_b(inventory, stack, slot, side) || EventHooks.postEvent(new HopperEvent.ImportEvent(hopper, inventory, stack, slot));
    }

    public static boolean fireHopperPickup(IInventory inv, EntityItem item) {
        // A null item is treated like a cancelled pickup, so no event is posted for it.
        return item == null || EventHooks.postEvent(new HopperEvent.PickupEvent(inv, item));
    }
}
