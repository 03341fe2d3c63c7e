/*
 * Static server-side helpers for finding, querying and acting on players. Name and UUID lookups
 * first scan the live list from getOnlinePlayers and then fall back to Forge's UsernameCache, so
 * players who are offline but were seen before still resolve. AFK queries and listener
 * registration go through AFKScanner's per-player scanner and its static listener lists. Mod
 * checks read PlayerModsListener's sets of mods, keyed by UUID. The other methods send packets
 * straight to a player's connection or ray-trace what the player is looking at.
 */
package ml.luxinfine.helper.utils;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ml.luxinfine._1685651623148.n;
import ml.luxinfine._1685651623148.PlayerLanguages;
import ml.luxinfine._1685651623148.y;
import ml.luxinfine.helper.handlers.AFKScanner;
import ml.luxinfine.helper.handlers.PlayerModsListener;
import ml.luxinfine.helper.utils.objects.MessageBuilder;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.S29PacketSoundEffect;
import net.minecraft.network.play.server.S40PacketDisconnect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.UserListEntry;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraftforge.common.UsernameCache;
import net.minecraftforge.common.util.FakePlayer;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public class PlayerUtils
{
    /**
     * Checking whether the account is present.
     * This method returns true if no save was found for the player.
     *
     * @param uuid UUID of account user
     */
    public static boolean isFirstJoin(@Nonnull UUID uuid)
    {
        // Matches the UUID's string form against the names from getAvailablePlayerDat; with no
        // server running the result is false, not true.
        return ServerUtils.getServer().map(server -> Arrays.stream(server.getConfigurationManager().getAvailablePlayerDat()).noneMatch(uid -> uuid.toString().equals(uid))).orElse(Boolean.FALSE);
    }

    /**
     * @return List of players online at the moment
     */
    @Nonnull
    public static List<EntityPlayerMP> getOnlinePlayers()
    {
        // Returns the server's own playerEntityList field directly, so callers see later joins and
        // leaves; when the server is not loaded an immutable empty list comes back.
        return ServerUtils.isLoaded() ? MinecraftServer.getServer().getConfigurationManager().playerEntityList
            : Collections.emptyList();
    }

    /**
     * @return Language User
     */
    public static String getLanguage(@Nullable ICommandSender sender)
    {
        // Only EntityPlayerMP senders have a stored language; the console, command blocks and null
        // all get y._y.
        return sender instanceof EntityPlayerMP ? getLanguage(((EntityPlayerMP) sender).getPersistentID()) : y._y;
    }

    /**
     * @return Language User
     */
    public static String getLanguage(@Nullable UUID userID)
    {
        if(userID == null)
            return y._y;
        // PlayerLanguages may have no entry for a player who never set one, so null also falls
        // back to y._y.
        String language = PlayerLanguages.getLanguage(userID);
        return language == null ? y._y : language;
    }

    /**
     * @param uuid UUID of account user
     * @return Username by UUID
     */
    public static Optional<String> getUsername(@Nullable UUID uuid)
    {
        if(uuid == null)
            return Optional.empty();
        Optional<EntityPlayerMP> player = getOnlinePlayer(uuid);
        // An online player's current name is preferred over the cache, which may hold an older
        // name after a rename.
        return Optional.ofNullable(player.isPresent() ? player.get().getCommandSenderName() : UsernameCache.getLastKnownUsername(uuid));
    }

    /**
     * @param username Account user name
     * @return UUID player by Username
     */
    public static Optional<UUID> getUUID(@Nullable String username)
    {
        if(username == null)
            return Optional.empty();
        Optional<EntityPlayerMP> player = getOnlinePlayer(username);
        if (player.isPresent())
            return Optional.of(player.get().getPersistentID());
        // Linear scan of the whole cache with a case-sensitive equals; if two UUIDs share a name,
        // the first in the map's iteration order wins.
        for (Map.Entry<UUID, String> entry : UsernameCache.getMap().entrySet())
            if (entry.getValue().equals(username))
                return Optional.of(entry.getKey());
        return Optional.empty();
    }

    /**
     * @param uuids {@link Collection<UUID>} List of players to convert to username.
     * @return Converted {@link List<String>} of UUIDs to usernames.
     */
    @Nonnull
    public static List<String> getUsernames(@Nonnull Collection<UUID> uuids)
    {
        ArrayList<String> names = new ArrayList<>(uuids.size());
        // UUIDs with no known name are skipped, so the result can be shorter than the input and
        // indices do not line up.
        for (UUID uuid : uuids)
            getUsername(uuid).ifPresent(names::add);
        return names;
    }

    /**
     * @param uuid UUID of account user
     * @return Object {@link Optional} a Player object by UUID, if it is online.
     */
    public static Optional<EntityPlayerMP> getOnlinePlayer(@Nullable UUID uuid)
    {
        if(uuid == null)
            return Optional.empty();
        // Comparing both 64-bit halves gives the same result as UUID.equals.
        for(EntityPlayerMP player : getOnlinePlayers())
            if(player.getPersistentID().getLeastSignificantBits() == uuid.getLeastSignificantBits()
                && player.getPersistentID().getMostSignificantBits() == uuid.getMostSignificantBits())
                return Optional.of(player);
        return Optional.empty();
    }

    /**
     * @param name Account user name
     * @return Object {@link Optional} a Player object by user name, if he is online.
     */
    public static Optional<EntityPlayerMP> getOnlinePlayer(@Nullable String name)
    {
        if(name == null)
            return Optional.empty();
        for(EntityPlayerMP player : getOnlinePlayers())
            if(player.getCommandSenderName().equals(name))
                return Optional.of(player);
        return Optional.empty();
    }

    /**
     * Accepts an EntityPlayerMP, a UUID or a name; any other type leaves player null and yields
     * false.
     */
    public static boolean isReallyPlayer(@Nullable Object o)
    {
        try {
            EntityPlayerMP player = null;
            if(o instanceof EntityPlayerMP)
                player = (EntityPlayerMP) o;
            else if(o instanceof UUID)
                player = getOnlinePlayer((UUID) o).orElse(null);
            else if(o instanceof String)
                player = getOnlinePlayer((String) o).orElse(null);
            // Requires a live connection down to the Netty channel and excludes FakePlayer, so
            // mod-created fake players and half-initialised entities are rejected.
            return player != null && player.playerNetServerHandler != null && player.playerNetServerHandler.netManager != null && player.playerNetServerHandler.netManager.channel() != null && !(player instanceof FakePlayer);
        } catch (Exception e) {
            // Any exception during lookup or field access is treated as "not a real player"
            // instead of being thrown to the caller.
            return false;
        }
    }

    public static boolean hasOp(@Nullable String username)
    {
        if(username == null)
            return false;
        Optional<MinecraftServer> server = ServerUtils.getServer();
        if(!server.isPresent())
            return false;
        // Walks the values of the field_152696_d map in the configuration manager's func_152603_m
        // list and treats each entry's field_152642_a as a GameProfile; the name match is
        // case-sensitive.
        for(UserListEntry entry : (Collection<UserListEntry>) (Collection) server.get().getConfigurationManager().func_152603_m().field_152696_d.values())
            if(username.equals(((GameProfile)entry.field_152642_a).getName()))
                return true;
        return false;
    }

    public static boolean hasOp(@Nullable UUID uuid)
    {
        if(uuid == null)
            return false;
        Optional<MinecraftServer> server = ServerUtils.getServer();
        if(!server.isPresent())
            return false;
        for(UserListEntry entry : (Collection<UserListEntry>) (Collection) server.get().getConfigurationManager().func_152603_m().field_152696_d.values()) {
            UUID profileId = ((GameProfile) entry.field_152642_a).getId();
            // A profile with a null id would throw here, because getId() is dereferenced without a
            // check.
            if (uuid.getLeastSignificantBits() == profileId.getLeastSignificantBits() && uuid.getMostSignificantBits() == profileId.getMostSignificantBits())
                return true;
        }
        return false;
    }

    /**
     * Non-MP players, such as client-side entities, are ignored silently.
     */
    public static void kick(EntityPlayer player, String reason, Object... args)
    {
        if(player instanceof EntityPlayerMP) {
            NetworkManager networkManager = ((EntityPlayerMP) player).playerNetServerHandler.netManager;
            // The reason is translated into the player's own language, with links and splitting
            // enabled, which can yield several components.
            List<IChatComponent> components = MessageBuilder.create().applyLang(player).toggleLinks(true).toggleSplitter(true).appendTranslate(reason, args).build();
            // Assumes the builder returns at least one component and that the first is a
            // ChatComponentText, otherwise get(0) or the cast throws.
            ChatComponentText root = (ChatComponentText) components.get(0);
            for(int i = 1; i < components.size(); ++i) {
                // Later components are chained onto the first with n._x between them, so the
                // disconnect packet carries one message.
                root.appendText(n._x).appendSibling(components.get(i));
            }
            // The channel is closed only once the disconnect packet has been flushed, so the
            // client sees the reason before the connection drops.
            networkManager.scheduleOutboundPacket(new S40PacketDisconnect(root), future -> networkManager.closeChannel(root));
            // Stops reading further inbound packets while the disconnect is pending.
            networkManager.disableAutoRead();
        }
    }

    public static Set<PlayerModsListener.ModInfo> getPlayerMods(EntityPlayer player)
    {
        // Players with no recorded mods, for example before their mod list arrives, get an
        // immutable empty set.
        return PlayerModsListener.playerMods.getOrDefault(player.getPersistentID(), Collections.emptySet());
    }

    public static boolean isModLoaded(EntityPlayer player, String modID)
    {
        // Default check is an exact, case-sensitive match on the mod ID.
        return isModLoaded(player, modID, true, false, false);
    }

    public static boolean isModLoaded(EntityPlayer player, String modID, boolean equals, boolean contains, boolean matches)
    {
        for(PlayerModsListener.ModInfo mod : getPlayerMods(player))
            if(equals && mod.getModID().equals(modID) || contains && mod.getModID().contains(modID) || matches && mod.getModID().matches(modID))
                return true;
        return false;
    }

    public static void playSound(EntityPlayer target, String soundName, float volume, float pitch)
    {
        if (target instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP) target;
            // Subtracting yOffset places the sound at the player's feet; the packet goes only to
            // this player, so no one nearby hears it.
            player.playerNetServerHandler.sendPacket(new S29PacketSoundEffect(soundName, player.posX, player.posY - player.yOffset, player.posZ, volume, pitch));
        }
    }

    public static void onAFKStop(@Nonnull BiConsumer<AFKScanner, Long> eventListener)
    {
        // Listeners are appended to AFKScanner's static list and are never removed here, so
        // registering twice means two calls per event.
        AFKScanner.afkStopListeners.add(eventListener);
    }

    public static void onAFKStart(@Nonnull Consumer<AFKScanner> eventListener)
    {
        AFKScanner.afkStartListeners.add(eventListener);
    }

    /**
     * The value {@link Long} with the time the player spent in the AFK state within the given interval.
     *
     * @param target {@link EntityPlayer} The player which duration of the AFK is desired.
     * @param fromMillis Start time.
     * @param toMillis End time.
     * @return Player's AFK time within the interval
     */
    public static long getAFKTimeInInterval(@Nonnull EntityPlayer target, long fromMillis, long toMillis)
    {
        return AFKScanner.getScanner(target).getAFKInInterval(fromMillis, toMillis);
    }

    /**
     * True value means that the player is currently inactive.
     *
     * @param target {@link EntityPlayer}
     */
    public static boolean isAFK(@Nonnull EntityPlayer target)
    {
        return AFKScanner.getScanner(target).isAFK();
    }

    /**
     * Time at which the player joined the game.
     *
     * @param target {@link EntityPlayer}
     * @param timeUnit {@link TimeUnit} of the returned value
     */
    public static long getJoinTime(@Nonnull EntityPlayer target, TimeUnit timeUnit)
    {
        // The scanner start time is held in milliseconds; TimeUnit.convert truncates, e.g. 90500
        // ms in SECONDS gives 90.
        return timeUnit.convert(AFKScanner.getScanner(target).getScannerStartTime(), TimeUnit.MILLISECONDS);
    }

    /**
     * Setting or clearing the AFK state of the player.
     *
     * @param target {@link EntityPlayer} The player to set relative to AFK state.
     * @param isAfk AFK status.
     */
    public static void setAFKStatus(@Nonnull EntityPlayer target, boolean isAfk)
    {
        if (isAfk)
            AFKScanner.getScanner(target).startAFK();
        else
            AFKScanner.getScanner(target).stopAFK();
    }

    /**
     * Block or entity the player is looking at, within the player's block reach distance plus one.
     */
    public static MovingObjectPosition getTarget(EntityPlayerMP player)
    {
        // The extra block lets the search reach slightly past normal interaction range, e.g. 4.5
        // becomes 5.5.
        return getTarget(player, player.theItemInWorldManager.getBlockReachDistance() + 1);
    }

    /**
     * Ray-traces blocks up to the given distance, then checks entities along the look vector;
     * a closer entity replaces the block hit. Never returns null.
     */
    @Nonnull
    public static MovingObjectPosition getTarget(EntityPlayerMP player, double distance)
    {
        Vec3 eyePos = Vec3.createVectorHelper(player.posX, player.posY + player.getEyeHeight(), player.posZ);
        Vec3 look = player.getLookVec();
        // The block ray uses the distance as given, before the clamp below.
        Vec3 endPos = eyePos.addVector(look.xCoord * distance, look.yCoord * distance, look.zCoord * distance);
        MovingObjectPosition blockHit = player.worldObj.func_147447_a(Vec3.createVectorHelper(eyePos.xCoord, eyePos.yCoord, eyePos.zCoord), Vec3.createVectorHelper(endPos.xCoord, endPos.yCoord, endPos.zCoord), false, false, true);

        double reach = distance;

        // From here on, distance limits only the entity search: creative is fixed at 6, survival
        // is capped at 3, e.g. 5.5 becomes 3.
        if (player.theItemInWorldManager.isCreative())
            distance = reach = 6.0D;
        else if (distance > 3.0D)
            distance = reach = 3.0D;
        else
            distance = reach;

        // A block hit shortens reach to that block, so only entities in front of it can replace
        // it.
        if (blockHit != null)
            reach = blockHit.hitVec.distanceTo(eyePos);

        Entity hitEntity = null;
        Vec3 hitVec = null;
        float expansion = 1f;

        // Candidates come from the player's box swept along the look vector by the clamped
        // distance and grown by one block on every side.
        List entities = player.worldObj.getEntitiesWithinAABBExcludingEntity(player, player.boundingBox.addCoord(look.xCoord * distance, look.yCoord * distance, look.zCoord * distance).expand(expansion, expansion, expansion));
        double closest = reach;
        for (Object obj : entities) {
            Entity entity = (Entity) obj;
            if (entity.canBeCollidedWith()) {
                float border = entity.getCollisionBorderSize();
                AxisAlignedBB box = entity.boundingBox.expand(border, border, border);
                MovingObjectPosition intercept = box.calculateIntercept(eyePos, endPos);

                // If the eye is already inside an entity's box, that entity is taken at distance
                // 0.
                if (box.isVecInside(eyePos)) {
                    if (0.0D < closest || closest == 0.0D) {
                        hitEntity = entity;
                        hitVec = (intercept == null ? eyePos : intercept.hitVec);
                        closest = 0.0D;
                    }
                } else if (intercept != null) {
                    double distToIntercept = eyePos.distanceTo(intercept.hitVec);

                    if (distToIntercept < closest || closest == 0.0D) {
                        // The ridden entity is taken only if nothing closer has been found; it
                        // does not lower closest, so another entity along the ray can still
                        // replace it.
                        if (entity == player.ridingEntity && !entity.canRiderInteract()) {
                            if (closest == 0.0D) {
                                hitEntity = entity;
                                hitVec = intercept.hitVec;
                            }
                        } else {
                            hitEntity = entity;
                            hitVec = intercept.hitVec;
                            closest = distToIntercept;
                        }
                    }
                }
            }
        }

        // Example: survival, block at 4.0 so reach is 4.0, entity intercept at 2.5; 2.5 < 4.0, so
        // the entity result replaces the block hit.
        if (hitEntity != null && (closest < reach || blockHit == null))
            blockHit = new MovingObjectPosition(hitEntity, hitVec);

        // When nothing is hit, a placeholder result at block 0,0,0 is built so callers never
        // receive null.
        return blockHit != null ? blockHit : new MovingObjectPosition(0, 0, 0, 0, Vec3.createVectorHelper(0, 0, 0), false);
    }
}
