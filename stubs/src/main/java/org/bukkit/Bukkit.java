// Stand-in for Bukkit.
package org.bukkit;

import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public final class Bukkit {
    // Set by the stand-in server at each start.
    public static PluginManager pluginManager;
    public static ServicesManager servicesManager;
    public static CommandSender console;
    public static Map<String, Player> players;

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static ServicesManager getServicesManager() {
        return servicesManager;
    }

    public static CommandSender getConsoleSender() {
        return console;
    }

    /** The online player of that name, or null. */
    public static Player getPlayer(String name) {
        return players.get(name);
    }
}
