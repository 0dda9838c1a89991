// Stand-in for Bukkit.
package org.bukkit.command;

/**
 * Bukkit's CommandSender declares many more methods.
 */
public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String permission);
}
