/*
 * Toggles flight for the sender or for a named online player. Whether a toggle turns flight on or
 * off is decided only by membership in a static list shared by both forms, not by the player's
 * current flight state. That list is updated in the same step as the flight flags.
 */
package de.elrivia.retials.commands;

import de.elrivia.retials.Retials;
import de.elrivia.retials.config.Language_Manager;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly_CMD implements CommandExecutor {

    /**
     * Players whose flight this command has switched on. The list is shared by all executions, so
     * after /fly <name> enables someone, their own /fly next turns it off.
     */
    private static ArrayList<Player> fly = new ArrayList<>();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if(!(sender instanceof Player)) {
            sender.sendMessage(Retials.getPrefix() + "§7Du musst ein §cSpieler §7sein!");
            return true;
        }

        Player p = (Player) sender;

        if(args.length == 0) {

            if(!p.hasPermission("retials.fly")) {
                p.sendMessage(Language_Manager.getString("NoPermission"));
                return true;
            }

            // A player who can already fly for another reason, such as creative mode, is not in
            // the list. Their first /fly therefore enables flight, and the second removes
            // permission to fly.
            if(fly.contains(p)) {
                fly.remove(p);
                p.setAllowFlight(false);
                p.setFlying(false);
                p.sendMessage(Retials.getPrefix() + Language_Manager.getString("FlyDisable"));
            } else {
                fly.add(p);
                // Flight must be allowed before setFlying(true), because Bukkit rejects
                // setFlying(true) on a player who may not fly.
                p.setAllowFlight(true);
                p.setFlying(true);
                p.sendMessage(Retials.getPrefix() + Language_Manager.getString("FlyEnable"));
            }
        } else if(args.length == 1) {
            if(!p.hasPermission("retials.fly.other")) {
                p.sendMessage(Language_Manager.getString("NoPermission"));
                return true;
            }

            Player target = Bukkit.getPlayer(args[0]);
            if(target == null) {
                p.sendMessage(Retials.getPrefix() + Language_Manager.getString("OfflinePlayer").replace("%player%", args[0]));
                return true;
            }

            if(fly.contains(target)) {
                fly.remove(target);
                target.setAllowFlight(false);
                target.setFlying(false);
                target.sendMessage(Retials.getPrefix() + Language_Manager.getString("FlyDisable"));
                p.sendMessage(Retials.getPrefix() + Language_Manager.getString("FlyOtherDisable").replaceAll("%player%", target.getName()));
            } else {
                fly.add(target);
                target.setAllowFlight(true);
                target.setFlying(true);
                target.sendMessage(Retials.getPrefix() + Language_Manager.getString("FlyEnable"));
                p.sendMessage(Retials.getPrefix() + Language_Manager.getString("FlyOtherEnable").replaceAll("%player%", target.getName()));
            }
        } else {
            p.sendMessage(Retials.getPrefix() + Language_Manager.getString("FlyHelp"));
        }
        return true;
    }
}
