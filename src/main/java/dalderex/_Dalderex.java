/*
 * Plugin entry point that connects the economy singletons to the server lifecycle and handles the
 * econ, balance and test-e commands. onLoad loads economy.yml through _EconomyFile. onEnable
 * publishes the static instance, builds the Vault provider and hook, registers the join listener,
 * copies stored balances into _EconManager's in-memory map and registers the provider with Vault.
 * onDisable removes the Vault registration and writes the map back to the file. Commands read and
 * change balances only through _EconManager, keyed by player name.
 */
package dalderex;

import dalderex._EconomyUtils._EconManager;
import dalderex._EconomyUtils._EconomyFile;
import dalderex._EconomyUtils._Economy_Dalderex;
import dalderex._EconomyUtils._SLAPI;
import dalderex._EconomyUtils._VaultHook;
import dalderex._Events._JoinEvent;
import dalderex._Utils._MessageManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class _Dalderex extends JavaPlugin {
    /**
     * Static handle to the running plugin, null until onEnable assigns it; _VaultHook copies it
     * when it is constructed.
     */
    public static _Dalderex getInstance;
    /**
     * Shared singletons, fetched as the plugin object is built, that hold the economy file and the
     * balance map for every caller.
     */
    private _EconomyFile ef = _EconomyFile.getInstance();
    private _EconManager em = _EconManager.getInstance();
    private _SLAPI slapi = _SLAPI.getInstance();
    private _MessageManager mm = _MessageManager.getInstance();
    private _VaultHook vh;
    public _Economy_Dalderex economy_dalderex;

    @Override
    public void onLoad() {
        // onLoad runs before onEnable, so economy.yml is already parsed when onEnable calls
        // loadBalances.
        mm.sendMessage("&7Loading &beconomy.yml&8.");
        ef.setup(this);

    }

    @Override
    public void onEnable() {
        // Must come before new _VaultHook(), whose field initialiser copies this static reference;
        // if the order were swapped, hook() would read economy_dalderex through a null plugin.
        getInstance = this;

        // Created before hook(), which registers whatever economy_dalderex holds at that moment.
        economy_dalderex = new _Economy_Dalderex();

        vh = new _VaultHook();

        loadEvents();

        // Copies every accounts.<name>.balance entry into _EconManager so that commands and Vault
        // callers see the stored balances.
        slapi.loadBalances();

        vh.hook();

        mm.sendMessage("&bDalderex &7enabled successfully&8...");
        mm.sendMessage("&7Version&8: &b" + this.getDescription().getVersion());
        mm.sendMessage("&7Author&8: &3" + this.getDescription().getAuthors());

    }

    @Override
    public void onDisable () {
        // The Economy service is removed first and only then is the map written to economy.yml, so
        // the saved values are the last ones held in memory.
        vh.unhook();

        slapi.saveBalances();

        mm.sendMessage("&bDalderex &7disabled successfully&8...");
    }

    private void loadEvents() {
        PluginManager pm = Bukkit.getPluginManager();

        pm.registerEvents(new _JoinEvent(), this);
    }

    /**
     * Every path returns true, so the server never prints the plugin.yml usage text; a missing
     * permission or an unknown subcommand simply produces no reply.
     */
    public boolean onCommand (CommandSender cs, Command cmd, String label, String [] args) {
        if (cmd.getName().equalsIgnoreCase("econ")) {
            if (cs.hasPermission("dalderex.econ.command.user")) {
                if (!(cs instanceof Player)) {
                    mm.sendMessage(cs, "&7only players can use that command&8...");
                    return true;
                }
                Player player = (Player) cs;
                // Expects exactly action, player and amount, e.g. /econ add Steve 2.5 gives args
                // [add, Steve, 2.5].
                if (args.length != 3) {
                    mm.sendMessage(cs, "&7Incorrect argument usage&8...");
                    mm.sendMessage(cs, "&b/econ &3<add,set,remove> <player> <amount>");
                    return true;
                }
                // Only online players are found here; null when nobody matches, which each branch
                // reports as a missing account.
                Player target = Bukkit.getPlayer(args[1]);
                if (args[0].equalsIgnoreCase("add")) {
                    if (!cs.hasPermission("dalderex.econ.add.command.use")) {
                        return true;
                    }
                    // addFunds unboxes the existing map entry, so the account check has to run
                    // before it.
                    if (target == null || !em.hasAccount(target)) {
                        mm.sendMessage(cs, "&cError&8: &7player doesnt have an account&8...");
                        return true;
                    }
                    double amount = 0;
                    try {
                        // Double.parseDouble accepts forms like 2.5 or 1e3; text such as ten
                        // throws, and the catch reports it without touching the balance.
                        amount = Double.parseDouble(args[2]);
                    } catch (Exception ex) {
                        mm.sendMessage(cs, "&cError&8: &7please enter a valid amount&8...");
                        return true;
                    }
                    em.addFunds(target, amount);
                    // The target is told first, then the sender; when both are the same player,
                    // both messages go to one chat.
                    mm.sendMessage(target, "&7You have recieved &8$&b&l" + amount);
                    mm.sendMessage(player, "&7You added &8$&b&l" + amount + "&7 to &3" + target.getName() + "&8's &7account&8.");
                } else if (args[0].equalsIgnoreCase("remove")) {
                    if (!cs.hasPermission("dalderex.econ.remove.command.use")) {
                        return true;
                    }
                    if (target == null || !em.hasAccount(target)) {
                        mm.sendMessage(cs, "&cError&8: &7player doesnt have an account&8...");
                        return true;
                    }
                    double amount = 0;
                    try {
                        amount = Double.parseDouble(args[2]);
                    } catch (Exception ex) {
                        mm.sendMessage(cs, "&cError&8: &7please enter a valid amount&8...");
                        return true;
                    }
                    em.removeFunds(target, amount);
                    mm.sendMessage(target, "&8$&b&l" + amount + "&7 has been taken from you&8.");
                    mm.sendMessage(player, "&7You removed &8$&b&l" + amount + "&7 from &3" + target.getName() + "&8's &7account&8.");
                } else if (args[0].equalsIgnoreCase("set")) {
                    if (!cs.hasPermission("dalderex.econ.set.command.use")) {
                        return true;
                    }
                    if (target == null || !em.hasAccount(target)) {
                        mm.sendMessage(cs, "&cError&8: &7player doesnt have an account&8...");
                        return true;
                    }
                    double amount = 0;
                    try {
                        amount = Double.parseDouble(args[2]);
                    } catch (Exception ex) {
                        mm.sendMessage(cs, "&cError&8: &7please enter a valid amount&8...");
                        return true;
                    }
                    em.setFunds(target, amount);
                    mm.sendMessage(target, "&7Your balance has been set to &8$&b&l" + amount);
                    mm.sendMessage(player, "&7You set &3" + target.getName() + "&8's &7 account balance to &8$&b&l" + amount + "&8.");
                }
            }
        } else if (cmd.getName().equalsIgnoreCase("test-e")) {
            if (cs.hasPermission("dalderex.teste.command.use")) {
                if (!(cs instanceof Player)) {
                    mm.sendMessage(cs, "&7only players can use that command&8...");
                    return true;
                }
                Player player = (Player) cs;
                // Adds a fixed 100 and reads the result back by name, so a balance of 50.0 is
                // shown as 150.0; the sender must already have a map entry.
                em.addFunds(player, 100);
                double balance = em.getBalance(player.getName());
                mm.sendMessage(player,"&7Balance&8: $&b&l" + balance);
            }
        } else if (cmd.getName().equalsIgnoreCase("balance")) {
            if (cs.hasPermission("dalderex.balance.command.use")) {
                if (!(cs instanceof Player)) {
                    mm.sendMessage(cs, "&7only players can use that command&8...");
                    return true;
                }
                Player player = (Player) cs;
                // getBalance returns a boxed Double that is unboxed here, so this requires an
                // entry under the sender's name.
                double balance = em.getBalance(player.getName());
                mm.sendMessage(player, "&7Balance&8: $&b&l" + balance);
            }
        }





        return true;
    }



}
