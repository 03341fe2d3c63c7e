// Stand-in for Bukkit 1.7.10: thrown when a plugin depends on one that is not there.
package org.bukkit.plugin;

public class UnknownDependencyException extends RuntimeException {
}
