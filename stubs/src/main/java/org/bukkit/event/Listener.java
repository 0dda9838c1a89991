// Stand-in for Bukkit: only the members this project calls.
package org.bukkit.event;

public interface Listener {
}
