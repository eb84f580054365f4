/*
 * Restores a player's health to their maximum: the sender's own with no arguments, or a named
 * online player's with one, each behind its own permission. More arguments show the help text.
 */
package de.elrivia.retials.commands;

import de.elrivia.retials.Retials;
import de.elrivia.retials.config.Language_Manager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Heal_CMD implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(!(sender instanceof Player)) {
            sender.sendMessage(Retials.getPrefix() + "§7Du musst ein §cSpieler §7sein!");
            return true;
        }

        Player p = (Player) sender;

        if(args.length == 0) {
            if(!p.hasPermission("retials.heal")) {
                p.sendMessage(Language_Manager.getString("NoPermission"));
                return true;
            }

            // Health is set to whatever getMaxHealth reports for this player, so a raised maximum
            // is filled too. Hunger, fire and potion effects are not touched by this command.
            p.setHealth(p.getMaxHealth());
            p.sendMessage(Retials.getPrefix() + Language_Manager.getString("Heal"));
        } else if(args.length == 1) {
            if(!p.hasPermission("retials.heal.other")) {
                p.sendMessage(Language_Manager.getString("NoPermission"));
                return true;
            }

            Player target = Bukkit.getPlayer(args[0]);
            if(target == null) {
                p.sendMessage(Retials.getPrefix() + Language_Manager.getString("OfflinePlayer").replace("%player%", args[0]));
                return true;
            }

            // In the other-player form the target gets the same Heal text as self-healing, while
            // only the sender's HealOther text names the target.
            target.setHealth(target.getMaxHealth());
            target.sendMessage(Retials.getPrefix() + Language_Manager.getString("Heal"));
            p.sendMessage(Retials.getPrefix() + Language_Manager.getString("HealOther").replaceAll("%player%", target.getName()));
        } else {
            p.sendMessage(Retials.getPrefix() + Language_Manager.getString("HealHelp"));
        }
        return true;
    }
}
