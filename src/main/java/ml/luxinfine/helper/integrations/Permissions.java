/*
 * Single query: whether the player with this UUID holds a permission node.
 */
package ml.luxinfine.helper.integrations;

import java.util.UUID;

public interface Permissions extends Integration {
    boolean hasPermission(UUID player, String node);
}
