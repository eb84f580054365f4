/*
 * Pulls one named online player to the location of the command's sender.
 */
package de.elrivia.retials.commands;

import de.elrivia.retials.Retials;
import de.elrivia.retials.config.Language_Manager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TpHere_CMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage(Retials.getPrefix() + "§7Du musst ein §cSpieler §7sein!");
            return true;
        }

        final Player player = (Player) sender;

        // Exactly one argument is required. Zero or several arguments show the help text without a
        // permission check.
        if (args.length == 1) {

            if(!player.hasPermission("retials.tphere")) {
                player.sendMessage(Language_Manager.getString("NoPermission"));
                return true;
            }

            Player target = Bukkit.getPlayer(args[0]);

            if(target == null) {
                player.sendMessage(Retials.getPrefix() + Language_Manager.getString("OfflinePlayer").replace("%player%", args[0]));
                return true;
            }

            // The target moves to the sender, not the other way round as in Tp_CMD.
            target.teleport(player.getLocation());
            // The confirmation fills in the name as typed in args[0], not the target's own name.
            player.sendMessage(Retials.getPrefix() + Language_Manager.getString("TeleportHere").replaceAll("%player%", args[0]));

        } else {
            player.sendMessage(Retials.getPrefix() + Language_Manager.getString("TeleportHereHelp"));
        }

        return true;
    }

}
