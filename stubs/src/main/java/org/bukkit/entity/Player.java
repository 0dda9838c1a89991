// Stand-in for Bukkit.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

/**
 * Adds no methods, unlike Bukkit's Player.
 */
public interface Player extends CommandSender, OfflinePlayer {
}
