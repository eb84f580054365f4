/*
 * Sends a private message from one online player to another and remembers the pair so Reply_CMD
 * can answer without naming anyone. It passes the player check, permission check, target lookup
 * and message join in that order. Then it writes the same text, filled into two language
 * templates, to the receiver and the sender.
 */
package de.elrivia.retials.commands;

import de.elrivia.retials.Retials;
import de.elrivia.retials.config.Language_Manager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MSG_CMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if(!(sender instanceof Player)) {

            sender.sendMessage(Retials.getPrefix() + "§cDu musst ein Spieler sein!");
            return true;

        }

        final Player player = (Player) sender;

        if(!player.hasPermission("retials.msg")) {
            player.sendMessage(Language_Manager.getString("NoPermission"));
            return true;
        }

        // At least two arguments are needed, the target name and one word of text. With fewer, the
        // player gets the help text.
        if(args.length >= 2) {

            final Player target = Bukkit.getPlayer(args[0]);

            if(target == null) {

                sender.sendMessage(Retials.getMSGPrefix() + " " + Language_Manager.getString("OfflinePlayer").replace("%player%", args[0]));
                return true;
            }

            String msg = "";
            // Joins every word after the name with a space after each, so ["Alex","hi","there"]
            // gives "hi there " with a trailing space.
            for(int i = 1; i < args.length; i++) {
                msg += args[i] + " ";
            }

            target.sendMessage(Retials.getMSGPrefix() + " " + Language_Manager.getString("MSGReceiver").replace("%msg%", msg).replace("%sender%", player.getName()));
            player.sendMessage(Retials.getMSGPrefix() + " " + Language_Manager.getString("MSGSender").replace("%msg%", msg).replace("%receiver%", target.getName()));

            // The link is stored both ways, so either side's next /reply goes to the other. Each
            // new message overwrites any earlier partner for both players.
            Retials.lastSentMessage.put(player.getUniqueId(), target.getUniqueId());
            Retials.lastSentMessage.put(target.getUniqueId(), player.getUniqueId());

        } else {
            player.sendMessage(Retials.getMSGPrefix() + " " + Language_Manager.getString("MSGHelp"));
        }

        return true;
    }

}
