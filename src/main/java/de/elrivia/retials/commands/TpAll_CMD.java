/*
 * Teleports every online player to the location of the player who runs the command, when called
 * with no arguments.
 */
package de.elrivia.retials.commands;

import de.elrivia.retials.Retials;
import de.elrivia.retials.config.Language_Manager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TpAll_CMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage(Retials.getPrefix() + "§7Du musst ein §cSpieler §7sein!");
            return true;
        }

        final Player player = (Player) sender;

        // Any argument gives only the help message, and the permission is checked only in the
        // no-argument branch.
        if (args.length == 0) {

            if (!player.hasPermission("retials.tpall")) {
                player.sendMessage(Language_Manager.getString("NoPermission"));
                return true;
            }

            // The loop also covers the sender, who is teleported to their own location. Each
            // teleport uses the sender's location as it is when that teleport is made.
            for(Player all : Bukkit.getOnlinePlayers()) {
                all.teleport(player.getLocation());
            }

            player.sendMessage(Retials.getPrefix() + Language_Manager.getString("TeleportAll"));
        } else {
            player.sendMessage(Retials.getPrefix() + Language_Manager.getString("TeleportAllHelp"));
        }

        return true;
    }

}
