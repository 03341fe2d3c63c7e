/*
 * Presents either the member list or the owner list of a Regions.Region as a WorldGuard
 * PlayerDomain. WorldGuard code can then read and change that region's players through the
 * standard domain calls. Each call is forwarded to the region, with the members flag choosing
 * which list. Name-based calls first resolve a UUID with PlayerUtils.getUUID and do nothing, or
 * return false, when no UUID is found.
 */
package ml.luxinfine._1685651623148;

import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.domains.PlayerDomain;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;

import ml.luxinfine.helper.integrations.Regions;
import ml.luxinfine.helper.utils.PlayerUtils;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public final class RegionPlayerDomain extends PlayerDomain {

    public final Regions.Region region;
    /**
     * True selects the region's members; false selects its owners, for reads and writes alike.
     */
    public final boolean members;

    /**
     * The constructor is package-private, so only code in this package creates these domains.
     */
    RegionPlayerDomain(Regions.Region region, boolean members){
        this.region = region;
        this.members = members;
    }

    public Set<UUID> getUniqueIds() {
        return members ? region.getMembers() : region.getOwners();
    }

    @Override
    public Set<String> getPlayers() {
        // Players are held only by UUID, so the name view is always empty even when size() is
        // positive.
        return Collections.emptySet();
    }

    @Override
    public void addPlayer(UUID playerUUID) {
        if(members) region.addMember(playerUUID);
        else region.addOwner(playerUUID);
    }

    @Override
    public void addPlayer(LocalPlayer player) {
        addPlayer(player.getUniqueId());
    }

    @Override
    public void addPlayer(String name) {
        // An unresolved name is skipped silently rather than failing.
        PlayerUtils.getUUID(name).ifPresent(this::addPlayer);
    }

    @Override
    public void removePlayer(UUID playerUUID) {
        if(members) region.removeMember(playerUUID);
        else region.removeOwner(playerUUID);
    }

    @Override
    public void removePlayer(LocalPlayer player) {
        removePlayer(player.getUniqueId());
    }

    @Override
    public void removePlayer(String name) {
        PlayerUtils.getUUID(name).ifPresent(this::removePlayer);
    }

    @Override
    public boolean contains(UUID uuid) {
        // Reads the region's set on every call, so changes made directly on the region show up
        // here at once.
        return members ? region.getMembers().contains(uuid) : region.getOwners().contains(uuid);
    }

    @Override
    public boolean contains(LocalPlayer player) {
        return contains(player.getUniqueId());
    }

    @Override
    public boolean contains(String name) {
        return PlayerUtils.getUUID(name).map(this::contains).orElse(false);
    }

    @Override
    public int size() {
        return getUniqueIds().size();
    }

    @Override
    public String toString() {
        // Wraps the UUID set between two strings held on qvue and dna.
        return qvue.byte_goto + getUniqueIds() + dna.super_g;
    }
}
