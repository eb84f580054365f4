/*
 * Teleports players directly, with no request. With one name it moves the sender to that player.
 * With two names it moves the first named player to the second, which needs a separate permission.
 */
package de.elrivia.retials.commands;

import de.elrivia.retials.Retials;
import de.elrivia.retials.config.Language_Manager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Tp_CMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage(Retials.getPrefix() + "§7Du musst ein §cSpieler §7sein!");
            return true;
        }

        final Player player = (Player) sender;

        if (args.length == 1) {

            if(!player.hasPermission("retials.tp")) {
                player.sendMessage(Language_Manager.getString("NoPermission"));
                return true;
            }

            Player target = Bukkit.getPlayer(args[0]);

            if(target == null) {
                player.sendMessage(Retials.getPrefix() + Language_Manager.getString("OfflinePlayer").replace("%player%", args[0]));
                return true;
            }

            // The sender moves to the target. The confirmation uses the name as typed.
            player.teleport(target.getLocation());
            player.sendMessage(Retials.getPrefix() + Language_Manager.getString("TeleportTo").replaceAll("%player%", args[0]));

        } else if(args.length == 2) {

            // Moving two other players is a separate right from teleporting oneself, and it is
            // checked before either name is looked up.
            if(!player.hasPermission("retials.teleport.other")) {
                player.sendMessage(Language_Manager.getString("NoPermission"));
                return true;
            }

            // Both names are looked up first. If both are offline, only the first is reported,
            // because its check returns first.
            Player player1 = Bukkit.getPlayer(args[0]);
            Player player2 = Bukkit.getPlayer(args[1]);

            if(player1 == null) {
                player.sendMessage(Retials.getPrefix() + Language_Manager.getString("OfflinePlayer").replace("%player%", args[0]));
                return true;
            }

            if(player2 == null) {
                player.sendMessage(Retials.getPrefix() + Language_Manager.getString("OfflinePlayer").replace("%player%", args[1]));
                return true;
            }

            player1.teleport(player2.getLocation());
            // The message goes to the moved player, not to the sender, so the sender gets no
            // confirmation on success.
            player1.sendMessage(Retials.getPrefix() + Language_Manager.getString("TeleportTo").replaceAll("%player%", args[1]));

        } else {
            player.sendMessage(Retials.getPrefix() + Language_Manager.getString("TeleportToHelp"));
        }

        return true;
    }

}
