/*
 * Registers the plugin's Economy provider with Bukkit's services manager, so plugins that query
 * Vault's Economy service reach Dalderex balances, and removes it again on disable.
 */
package dalderex._EconomyUtils;

import dalderex._Dalderex;
import dalderex._Utils._MessageManager;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.ServicePriority;

public class _VaultHook{
    private _Dalderex plugin = _Dalderex.getInstance;
    private _MessageManager mm = _MessageManager.getInstance();
    private _Economy_Dalderex provider;

    /**
     * Registers economy_dalderex as the Vault Economy service at Normal priority; economy_dalderex
     * must be set before this runs.
     */
    public void hook() {
        provider = plugin.economy_dalderex;
        mm.sendMessage("&7Hooking into &bVault&8...");
        // At Normal priority, a provider registered at a higher priority is the one returned to
        // Vault users instead.
        Bukkit.getServicesManager().register(Economy.class, provider,  plugin,  ServicePriority.Normal);
        mm.sendMessage("&bVault &7hooked&8!");
    }

    public void unhook() {
        mm.sendMessage("&7Unhooking from &bVault&8...");
        Bukkit.getServicesManager().unregister(Economy.class, plugin);
        mm.sendMessage("&bVault &7unhooked&8!");
    }
}
