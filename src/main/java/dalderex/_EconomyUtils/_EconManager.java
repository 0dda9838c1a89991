/*
 * Singleton holding every balance in one in-memory map keyed by player name, not UUID. The add,
 * remove and set methods all funnel into setBalance, and commands and the Vault provider use them
 * to change balances. _SLAPI fills the map from economy.yml at enable and writes it back at
 * disable through getBalanceMap.
 */
package dalderex._EconomyUtils;

import java.util.HashMap;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class _EconManager  {
    private _EconomyFile ef = _EconomyFile.getInstance();

    private _EconManager() {}

    private static _EconManager instance = new _EconManager();

    public static _EconManager getInstance() {
        return instance;
    }

    /**
     * Entries exist only after setBalance; addFunds and removeFunds unbox the current value, so
     * they need hasAccount to be true first or the null lookup throws a NullPointerException.
     */
    private final HashMap<String, Double> playerBalance = new HashMap<String, Double>();

    public Boolean hasAccount(Player player) {
        String name = player.getName();
        return playerBalance.containsKey(name);
    }

    public Boolean hasAccount(OfflinePlayer player) {
        String name = player.getName();
        return playerBalance.containsKey(name);
    }

    public void setBalance(String name, double amount) {
        playerBalance.put(name, amount);
    }

    public Double getBalance(String name) {
        return playerBalance.get(name);
    }

    public void addFunds(Player player, double amount) {
        String name = player.getName();
        // The new balance is the old plus amount, e.g. 40.0 plus 2.5 stores 42.5; no bounds are
        // applied.
        setBalance(name, playerBalance.get(name)+amount);
    }

    public void addFunds(OfflinePlayer player, double amount) {
        String name = player.getName();
        double oldBalance = getBalance(name);
        setBalance(name, oldBalance+amount);
    }

    public void removeFunds(Player player, double amount) {
        String name = player.getName();
        double oldBalance = getBalance(name);
        setBalance(name, oldBalance-amount);
    }

    public void removeFunds(OfflinePlayer player, double amount) {
        String name = player.getName();
        double oldBalance = getBalance(name);
        setBalance(name, oldBalance-amount);
    }

    public void setFunds(Player player, double amount) {
        String name = player.getName();
        setBalance(name, amount);
    }

    public void setFunds(OfflinePlayer player, double amount) {
        String name = player.getName();
        setBalance(name, amount);
    }

    /**
     * Returns the live map itself, so changes made through it alter balances directly.
     */
    public HashMap<String, Double> getBalanceMap() {
        return playerBalance;
    }
}
