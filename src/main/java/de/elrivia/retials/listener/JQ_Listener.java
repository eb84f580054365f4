/*
 * Handles each player join: players with the update permission get a version check on an async
 * scheduler task, and the joining player is then hidden from every player currently listed as
 * vanished.
 */
package de.elrivia.retials.listener;

import de.elrivia.retials.Retials;
import de.elrivia.retials.commands.Vanish_CMD;
import de.elrivia.retials.utils.VersionChecker;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JQ_Listener implements Listener{

    @EventHandler
    public void onJoinCheck(PlayerJoinEvent e){
        if(e.getPlayer().hasPermission("retials.update")){
            // The check waits on the network, so it runs off the main server thread.
            Bukkit.getScheduler().runTaskAsynchronously(Retials.getInstance(), new Runnable() {
                @Override
                public void run() {
                    VersionChecker.check(e.getPlayer());
                }
            });
        }
        // This runs for every joiner, with or without the permission, so vanished players stay
        // unseen by newcomers.
        for(Player v : Vanish_CMD.getVanished()) e.getPlayer().hidePlayer(v);
    }
}
