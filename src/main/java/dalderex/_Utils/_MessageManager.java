/*
 * A single eagerly built instance, reached through getInstance, sends text to a chosen sender or,
 * by the one-argument form, to the server console; both paths share one colour-code translation.
 */
package dalderex._Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

/**
 * Sends every message of the plugin, turning its & colour codes into Bukkit's.
 */
public class _MessageManager {
    private _MessageManager() {}

    private static _MessageManager instance = new _MessageManager();

    public static _MessageManager getInstance() {
        return instance;
    }

    public void sendMessage(String message) {
        sendMessage(Bukkit.getConsoleSender(), message);
    }

    public void sendMessage(CommandSender cs, String message) {
        cs.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
    }
}
