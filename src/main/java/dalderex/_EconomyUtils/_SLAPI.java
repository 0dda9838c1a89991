/*
 * Copies balances between _EconManager's map and the accounts section of economy.yml, one key per
 * player name at accounts.<name>.balance; loadBalances runs at enable and saveBalances at disable.
 */
package dalderex._EconomyUtils;

import dalderex._Dalderex;

public class _SLAPI {
    private static _Dalderex plugin = _Dalderex.getInstance;
    private _EconomyFile ef = _EconomyFile.getInstance();
    private _EconManager em = _EconManager.getInstance();
    private _SLAPI() {}

    private static _SLAPI instance = new _SLAPI();

    public static _SLAPI getInstance() {
        return instance;
    }

    public void saveBalances() {
        for (String s : em.getBalanceMap().keySet()) {
            ef.get().set("accounts." + s + ".balance", em.getBalanceMap().get(s));
            ef.save();
        }
    }

    public void loadBalances() {
        if (!ef.get().contains("accounts")) {
            return;
        }

        // getKeys(false) lists only direct children, the names; a name whose balance is missing or
        // not a number loads as 0.0.
        for (String s : ef.get().getConfigurationSection("accounts").getKeys(false)) {
            em.setBalance(s, ef.get().getDouble("accounts." + s + ".balance"));
            ef.save();
        }
    }
}
