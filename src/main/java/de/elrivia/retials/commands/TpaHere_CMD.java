/*
 * Records a teleport-here request from the sender to a named online player, tells both sides, and
 * starts a 400-tick timer that drops the request if it is still pending. Pending requests live in
 * the static requested map, keyed by receiver, so each receiver holds at most one. The timers map
 * keeps the scheduler task id for each receiver, so a newer request cancels the older timer. It is
 * kept apart from Tpa_CMD's maps, though the logic is the same.
 */
package de.elrivia.retials.commands;

import de.elrivia.retials.Retials;
import de.elrivia.retials.config.Language_Manager;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TpaHere_CMD implements CommandExecutor {

    /**
     * Key is the receiver and value the requester. Because it is keyed by receiver, a request from
     * a second player replaces the first one's entry.
     */
    private static HashMap<Player, Player> requested = new HashMap<>();

    /**
     * Key is the player who received the request, value the id of the timer that drops it.
     */
    private static HashMap<Player, Integer> timers = new HashMap<>();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if(!(sender instanceof Player)) {
            sender.sendMessage(Retials.getPrefix() + "§7Du musst ein §cSpieler §7sein!");
            return true;
        }

        final Player player = (Player) sender;

        if (args.length == 1) {

            if(!player.hasPermission("retials.tpahere")) {
                player.sendMessage(Language_Manager.getString("NoPermission"));
                return true;
            }

            final Player target = Bukkit.getPlayer(args[0]);

            if(target == null) {
                player.sendMessage(Retials.getPrefix() + Language_Manager.getString("OfflinePlayer").replace("%player%", args[0]));
                return true;
            }

            // Only a repeat from the same requester to the same receiver is refused. A different
            // requester goes through and overwrites the entry.
            if(getRequested().containsKey(target) && getRequested().get(target).equals(player)) {
                player.sendMessage(Retials.getPrefix() + Language_Manager.getString("TpaAlreadySent").replace("%player%", target.getName()));
                return true;
            }

            addRequested(target, player);

            player.sendMessage("§7§m»§7§m--------------------------------§7§m«");
            player.sendMessage(Retials.getPrefix() + Language_Manager.getString("TpaHereSended").replace("%receiver%", target.getName()));
            player.sendMessage("§7§m»§7§m--------------------------------§7§m«");

            target.sendMessage("§7§m»§7§m--------------------------------§7§m«");
            target.sendMessage(Retials.getPrefix() + Language_Manager.getString("TpaHereRecieved").replace("%requester%", player.getName()));
            target.sendMessage("§7§m»§7§m--------------------------------§7§m«");

            // Drop the request after 400 ticks if it is still pending. A newer request to the same
            // player cancels the timer of the one before.
            if(timers.containsKey(target)) {
                Bukkit.getScheduler().cancelTask(timers.get(target));
            }
            // scheduleSyncDelayedTask runs the task on the main server thread after 400 ticks,
            // which is 20 seconds at the normal 20 ticks per second. It returns the task id stored
            // here so a later request can cancel this task.
            timers.put(target, Bukkit.getScheduler().scheduleSyncDelayedTask(Retials.getInstance(), new Runnable() {
                @Override
                public void run() {

                    // The timer entry is cleared first, so a finished task id is not cancelled
                    // later.
                    timers.remove(target);

                    // If the entry has already been removed, nothing is left to expire and no
                    // timeout messages are sent.
                    if(!getRequested().containsKey(target)) {
                        return;
                    }

                    // Because older timers for this receiver are cancelled, the player captured
                    // here is the latest requester.
                    getRequested().remove(target);
                    player.sendMessage(Retials.getPrefix() + Language_Manager.getString("TpaHereAcceptTimeoutTo").replace("%player%", target.getName()));
                    target.sendMessage(Retials.getPrefix() + Language_Manager.getString("TpaHereAcceptTimeoutFrom").replace("%player%", player.getName()));


                }
            }, 400));

        } else {
            player.sendMessage(Retials.getPrefix() + Language_Manager.getString("TpaHereHelp"));
        }

        return true;
    }

    /**
     * An instance method that writes the shared static map, so every instance of this command sees
     * the same pending requests.
     */
    public void addRequested(Player rec, Player req) {
        requested.put(rec, req);
    }

    /**
     * Returns the live map itself, so callers that change it change the pending state this command
     * checks.
     */
    public static HashMap<Player, Player> getRequested() {
        return requested;
    }

}
