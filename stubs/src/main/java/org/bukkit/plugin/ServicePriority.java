// Stand-in for Bukkit: only the members this project calls.
package org.bukkit.plugin;

public enum ServicePriority {
    Normal
}
