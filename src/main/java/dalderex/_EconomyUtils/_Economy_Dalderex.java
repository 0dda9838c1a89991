/*
 * Presents the balances kept by _EconManager through Vault's Economy interface, so other plugins
 * can test, open, credit and debit player accounts. Every method goes through hasAccount first,
 * and each EconomyResponse carries the balance read back after the operation.
 */
package dalderex._EconomyUtils;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;

import org.bukkit.OfflinePlayer;

/**
 * The Vault Economy service through which other plugins read and move balances in _EconManager.
 */
public class _Economy_Dalderex implements Economy {
    private _EconManager em = _EconManager.getInstance();

    @Override
    public boolean hasAccount(OfflinePlayer player) {
        return em.hasAccount(player);
    }

    /**
     * 0 for a player without an account.
     */
    @Override
    public double getBalance(OfflinePlayer player) {
        // Balances are fetched by name, while the account check takes the OfflinePlayer itself.
        return hasAccount(player) ? em.getBalance(player.getName()) : 0;
    }

    @Override
    public boolean has(OfflinePlayer player, double amount) {
        // Uses getBalance's 0 for a missing account, so has(p, 0) is true for anyone and any
        // positive amount is false for them.
        return getBalance(player) >= amount;
    }

    @Override
    public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
        if (!hasAccount(player)) {
            return failure(player, amount, "player doesnt have an account");
        }
        em.addFunds(player, amount);
        return new EconomyResponse(amount, getBalance(player), ResponseType.SUCCESS, null);
    }

    /**
     * Unlike /econ remove, never takes a balance below 0.
     */
    @Override
    public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
        if (!hasAccount(player)) {
            return failure(player, amount, "player doesnt have an account");
        }
        // For example, withdrawing 50 from 40 fails here with 40 left, while 15 succeeds and
        // reports 25.
        if (!has(player, amount)) {
            return failure(player, amount, "insufficient funds");
        }
        em.removeFunds(player, amount);
        return new EconomyResponse(amount, getBalance(player), ResponseType.SUCCESS, null);
    }

    @Override
    public boolean createPlayerAccount(OfflinePlayer player) {
        if (hasAccount(player)) {
            return false;
        }
        // An existing account is left untouched and false returned, so this cannot reset a
        // balance.
        em.setFunds(player, 0);
        return true;
    }

    private EconomyResponse failure(OfflinePlayer player, double amount, String message) {
        return new EconomyResponse(amount, getBalance(player), ResponseType.FAILURE, message);
    }
}
