/*
 * Changes game mode by number: the sender's own with one argument, or a named online player's with
 * two. The mode argument must be exactly 0, 1, 2 or 3, mapped to survival, creative, adventure and
 * spectator. Each number has its own permission node, with a further .other node for the
 * two-argument form. Any other argument count or mode text falls through to the help message. In
 * the two-argument form both players are told, and the sender's text has the target's name filled
 * in.
 */
package de.elrivia.retials.commands;

import de.elrivia.retials.Retials;
import de.elrivia.retials.config.Language_Manager;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Gamemode_CMD implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(!(sender instanceof Player)) {
            sender.sendMessage(Retials.getPrefix() + "§7Du musst ein §cSpieler §7sein!");
            return true;
        } else {
            Player p = (Player) sender;

            if(args.length == 1) {
                // Matching is on the exact text, so "survival", "c" or "01" reach the default case
                // and only print the help.
                switch (args[0]) {
                    case "0":
                        // No general gamemode permission is checked. A player holding only
                        // retials.gamemode.1 can switch to creative yet is refused survival,
                        // adventure and spectator.
                        if(!p.hasPermission("retials.gamemode.0")) {
                            p.sendMessage(Retials.getPrefix() + Retials.getNoPermission());
                            return true;
                        }
                        p.setGameMode(GameMode.SURVIVAL);
                        p.sendMessage(Retials.getPrefix() + Language_Manager.getString("Gamemode0"));
                        break;

                    case "1":
                        if(!p.hasPermission("retials.gamemode.1")) {
                            p.sendMessage(Retials.getPrefix() + Retials.getNoPermission());
                            return true;
                        }
                        p.setGameMode(GameMode.CREATIVE);
                        p.sendMessage(Retials.getPrefix() + Language_Manager.getString("Gamemode1"));
                        break;

                    case "2":
                        if(!p.hasPermission("retials.gamemode.2")) {
                            p.sendMessage(Retials.getPrefix() + Retials.getNoPermission());
                            return true;
                        }
                        p.setGameMode(GameMode.ADVENTURE);
                        p.sendMessage(Retials.getPrefix() + Language_Manager.getString("Gamemode2"));
                        break;

                    case "3":
                        if(!p.hasPermission("retials.gamemode.3")) {
                            p.sendMessage(Retials.getPrefix() + Retials.getNoPermission());
                            return true;
                        }
                        p.setGameMode(GameMode.SPECTATOR);
                        p.sendMessage(Retials.getPrefix() + Language_Manager.getString("Gamemode3"));
                        break;

                    default:
                        p.sendMessage(Retials.getPrefix() + Language_Manager.getString("GamemodeHelp"));
                        break;
                }
            } else if(args.length == 2) {

                // Argument order is mode first, then player: /gamemode 1 Steve looks up Steve. The
                // lookup runs before the permission check, so an unknown name is reported as
                // offline even to a sender without any .other node.
                Player target = Bukkit.getPlayer(args[1]);

                if(target == null) {
                    p.sendMessage(Retials.getPrefix() + Language_Manager.getString("OfflinePlayer").replace("%player%", args[1]));
                    return true;
                } else {
                    switch (args[0]) {
                        case "0":
                            // The .other node is checked per mode, independently of the self node.
                            // Naming oneself here, as in /gamemode 0 with one's own name, still
                            // needs retials.gamemode.0.other.
                            if(!p.hasPermission("retials.gamemode.0.other")) {
                                p.sendMessage(Retials.getPrefix() + Retials.getNoPermission());
                                return true;
                            }
                            target.setGameMode(GameMode.SURVIVAL);
                            p.sendMessage(Retials.getPrefix() + Language_Manager.getString("Gamemode0Other").replaceAll("%player%", target.getName()));
                            target.sendMessage(Retials.getPrefix() + Language_Manager.getString("Gamemode0"));
                            break;

                        case "1":
                            if(!p.hasPermission("retials.gamemode.1.other")) {
                                p.sendMessage(Retials.getPrefix() + Retials.getNoPermission());
                                return true;
                            }
                            target.setGameMode(GameMode.CREATIVE);
                            // Tracing /gamemode 1 Steve: Steve's mode becomes creative, the sender
                            // gets Gamemode1Other with %player% replaced by Steve's name as Bukkit
                            // reports it, and Steve gets the plain Gamemode1 text.
                            p.sendMessage(Retials.getPrefix() + Language_Manager.getString("Gamemode1Other").replaceAll("%player%", target.getName()));
                            target.sendMessage(Retials.getPrefix() + Language_Manager.getString("Gamemode1"));
                            break;

                        case "2":
                            if(!p.hasPermission("retials.gamemode.2.other")) {
                                p.sendMessage(Retials.getPrefix() + Retials.getNoPermission());
                                return true;
                            }
                            target.setGameMode(GameMode.ADVENTURE);
                            p.sendMessage(Retials.getPrefix() + Language_Manager.getString("Gamemode2Other").replaceAll("%player%", target.getName()));
                            target.sendMessage(Retials.getPrefix() + Language_Manager.getString("Gamemode2"));
                            break;

                        case "3":
                            if(!p.hasPermission("retials.gamemode.3.other")) {
                                p.sendMessage(Retials.getPrefix() + Retials.getNoPermission());
                                return true;
                            }
                            target.setGameMode(GameMode.SPECTATOR);
                            p.sendMessage(Retials.getPrefix() + Language_Manager.getString("Gamemode3Other").replaceAll("%player%", target.getName()));
                            target.sendMessage(Retials.getPrefix() + Language_Manager.getString("Gamemode3"));
                            break;

                        default:
                            // An unknown mode after a valid name has already found the player, so
                            // only the help text is sent and the target is untouched.
                            p.sendMessage(Retials.getPrefix() + Language_Manager.getString("GamemodeHelp"));
                            break;
                    }
                }
            } else {
                // Zero arguments, or more than two, land here.
                p.sendMessage(Retials.getPrefix() + Language_Manager.getString("GamemodeHelp"));
            }
        }
        // Returning true in every path keeps Bukkit from printing the command's usage line.
        return true;
    }
}
