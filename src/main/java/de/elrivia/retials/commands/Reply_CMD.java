/*
 * Answers the last player someone exchanged private messages with, using the lastSentMessage map
 * that MSG_CMD and this command both fill. It checks the sender, permission, arguments, stored
 * partner and partner online status, in that order. Then it sends the same two messages as
 * MSG_CMD.
 */
package de.elrivia.retials.commands;

import de.elrivia.retials.Retials;
import de.elrivia.retials.config.Language_Manager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Reply_CMD implements CommandExecutor {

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

        // Without text there is nothing to send, so only the help message is shown.
        if(args.length == 0) {

            player.sendMessage(Retials.getMSGPrefix() + " " + Language_Manager.getString("ReplyHelp"));

        } else {

            // There is no partner until this player has sent or received a message through MSG_CMD
            // or this command.
            if(!Retials.lastSentMessage.containsKey(player.getUniqueId())) {

                player.sendMessage(Retials.getMSGPrefix() + " " + Language_Manager.getString("ReplyNotFound"));
                return true;

            }

            // The stored UUID is looked up again, because the partner may have gone offline. In
            // that case getPlayer gives null and the same "not found" text is shown.
            final Player target = Bukkit.getPlayer(Retials.lastSentMessage.get(player.getUniqueId()));

            if(target == null) {

                sender.sendMessage(Retials.getMSGPrefix() + " " + Language_Manager.getString("ReplyNotFound"));
                return true;
            }

            String msg = "";
            // Unlike MSG_CMD, this joins from index 0, since no name comes first. ["ok","thanks"]
            // gives "ok thanks ".
            for(int i = 0; i < args.length; i++) {
                msg += args[i] + " ";
            }

            target.sendMessage(Retials.getMSGPrefix() + " " + Language_Manager.getString("MSGReceiver").replace("%msg%", msg).replace("%sender%", player.getName()));
            player.sendMessage(Retials.getMSGPrefix() + " " + Language_Manager.getString("MSGSender").replace("%msg%", msg).replace("%receiver%", target.getName()));

            // Refreshing both directions keeps the pair linked, so the partner's next reply comes
            // back here.
            Retials.lastSentMessage.put(player.getUniqueId(), target.getUniqueId());
            Retials.lastSentMessage.put(target.getUniqueId(), player.getUniqueId());

        }

        return true;
    }

}
