// Stand-in for Bukkit: only the members this project calls.
package org.bukkit;

public interface OfflinePlayer {
    String getName();
}
