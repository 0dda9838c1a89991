package dalderex._Events;

import dalderex._EconomyUtils._EconManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Opens an account at 0 for a player who joins without one; a known player keeps the balance.
 */
public class _JoinEvent implements Listener {
    private _EconManager em = _EconManager.getInstance();

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();
        if (!em.hasAccount(player)) {
            em.setFunds(player, 0);
        }
    }
}
