/*
 * Lets a player open their own ender chest with no arguments, or a named online player's ender
 * chest with one. Each form needs its own permission, and any other argument count shows the help
 * text.
 */
package de.elrivia.retials.commands;

import de.elrivia.retials.Retials;
import de.elrivia.retials.config.Language_Manager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Enderchest_CMD implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(!(sender instanceof Player)) {
            sender.sendMessage(Retials.getPrefix() + "§7Du musst ein §cSpieler §7sein!");
            return true;
        }

        Player p = (Player) sender;

        if(args.length == 0) {
            if(!p.hasPermission("retials.enderchest")) {
                p.sendMessage(Language_Manager.getString("NoPermission"));
                return true;
            }

            p.openInventory(p.getEnderChest());
        } else if(args.length == 1) {
            if(!p.hasPermission("retials.enderchest.other")) {
                p.sendMessage(Language_Manager.getString("NoPermission"));
                return true;
            }

            // Bukkit.getPlayer only finds online players, so an offline name ends in the
            // OfflinePlayer message with the name exactly as typed.
            Player target = Bukkit.getPlayer(args[0]);
            if(target == null) {
                p.sendMessage(Retials.getPrefix() + Language_Manager.getString("OfflinePlayer").replace("%player%", args[0]));
                return true;
            }

            // The viewer sees the target's live ender chest, so items taken or placed there change
            // the target's stored contents; the target gets no message.
            p.openInventory(target.getEnderChest());
        } else {
            p.sendMessage(Retials.getPrefix() + Language_Manager.getString("EnderchestHelp"));
        }
        return true;
    }
}
