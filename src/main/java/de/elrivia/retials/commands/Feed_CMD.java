/*
 * Sets a player's food level to full: the sender's own with no arguments, or a named online
 * player's with one. The other-player form informs both sides and needs the .other permission, and
 * any other argument count shows the help text.
 */
package de.elrivia.retials.commands;

import de.elrivia.retials.Retials;
import de.elrivia.retials.config.Language_Manager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Feed_CMD implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(!(sender instanceof Player)) {
            sender.sendMessage(Retials.getPrefix() + "§7Du musst ein §cSpieler §7sein!");
            return true;
        }

        Player p = (Player) sender;

        if(args.length == 0) {
            if(!p.hasPermission("retials.feed")) {
                p.sendMessage(Language_Manager.getString("NoPermission"));
                return true;
            }

            // 20 is the game's full food level.
            p.setFoodLevel(20);
            p.sendMessage(Retials.getPrefix() + Language_Manager.getString("Feed"));
        } else if(args.length == 1) {
            if(!p.hasPermission("retials.feed.other")) {
                p.sendMessage(Language_Manager.getString("NoPermission"));
                return true;
            }

            Player target = Bukkit.getPlayer(args[0]);
            if(target == null) {
                p.sendMessage(Retials.getPrefix() + Language_Manager.getString("OfflinePlayer").replace("%player%", args[0]));
                return true;
            }

            // Only the food level changes; saturation and health are left as they were.
            target.setFoodLevel(20);
            target.sendMessage(Retials.getPrefix() + Language_Manager.getString("Feed"));
            // %player% is filled with the target's actual name as Bukkit reports it, not the typed
            // argument.
            p.sendMessage(Retials.getPrefix() + Language_Manager.getString("FeedOther").replaceAll("%player%", target.getName()));
        } else {
            p.sendMessage(Retials.getPrefix() + Language_Manager.getString("FeedHelp"));
        }
        // Every branch returns true, so Bukkit never prints the command's usage line.
        return true;
    }
}
