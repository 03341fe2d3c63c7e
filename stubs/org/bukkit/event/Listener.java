// Stand-in for Bukkit 1.7.10: a class whose @EventHandler methods receive events.
package org.bukkit.event;

public interface Listener {
}
