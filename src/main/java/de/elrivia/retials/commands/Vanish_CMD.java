/*
 * Toggles vanish for the sender or a named player by hiding or showing them to each player in a
 * stored online-player collection. Membership in the static vanished list decides the direction,
 * and getVanished exposes that list to other code. Zero arguments toggle the sender under
 * retials.vanish, one argument toggles the named player under retials.vanish.other, and more
 * arguments show the help text.
 */
package de.elrivia.retials.commands;

import de.elrivia.retials.Retials;
import de.elrivia.retials.config.Language_Manager;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Vanish_CMD implements CommandExecutor
{
	/**
	 * The list is static, so every executor instance and getVanished share it, and contains and
	 * remove decide membership by Player equality.
	 */
	private static ArrayList<Player> vanished = new ArrayList<Player>();

	/**
	 * The collection is fetched once, when the executor is constructed, and every toggle reuses it
	 * instead of reading the online players per command.
	 */
	private Collection<? extends Player> onlinePlayers = Bukkit.getServer().getOnlinePlayers();

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		if(!(sender instanceof Player))
		{
			sender.sendMessage(Retials.getPrefix() + "§cDu musst ein Spieler sein!");

			return true;
		}

		Player player = (Player) sender;
		
		if(args.length == 0)
		{
			if(player.hasPermission("retials.vanish"))
			{
				if(vanished.contains(player))
				{
					// A self-toggle hides the sender from everyone in the collection, without the
					// retials.vanish.see exception that applies when toggling another player.
					for (Player all : onlinePlayers)
					{
						all.showPlayer(player);
					}
					
					vanished.remove(player);
					
					player.sendMessage(Retials.getPrefix() + Language_Manager.getString("VanishDisable"));
					
				}
				else
				{
					for (Player all : onlinePlayers)
					{
						all.hidePlayer(player);
					}
					
					vanished.add(player);
					
					player.sendMessage(Retials.getPrefix() + Language_Manager.getString("VanishEnable"));
				}
			}
			else
			{
				player.sendMessage(Retials.getPrefix() + Retials.getNoPermission());
				
				return true;
			}
		}
		else if(args.length == 1)
		{
			if(player.hasPermission("retials.vanish.other"))
			{
				Player target = Bukkit.getPlayer(args[0]);
				
				if(target == null)
				{
					player.sendMessage(Retials.getPrefix() + Language_Manager.getString("OfflinePlayer").replace("%player%", args[0]));
					
					return true;
				}
				
				if(vanished.contains(target))
				{
					for (Player all : onlinePlayers)
					{
						all.showPlayer(target);
					}
					
					vanished.remove(target);
					
					target.sendMessage(Retials.getPrefix() + Language_Manager.getString("VanishDisable"));
					player.sendMessage(Retials.getPrefix() + Language_Manager.getString("VanishOtherDisable").replace("%player%", target.getName()));
					
				}
				else
				{
					for (Player all : onlinePlayers)
					{
						// Viewers holding retials.vanish.see keep or regain sight of the target,
						// while everyone else loses it.
						if(!all.hasPermission("retials.vanish.see"))
						{
							all.hidePlayer(target);
						}
						else
						{
							all.showPlayer(target);
						}
					}
					
					vanished.add(target);
					
					target.sendMessage(Retials.getPrefix() + Language_Manager.getString("VanishEnable"));
					player.sendMessage(Retials.getPrefix() + Language_Manager.getString("VanishOtherEnable").replace("%player%", target.getName()));
				}
			}
			else
			{
				player.sendMessage(Retials.getPrefix() + Retials.getNoPermission());
				
				return true;
			}
		}
		else
		{
			player.sendMessage(Retials.getPrefix() + Language_Manager.getString("VanishHelp"));
		}
		
		return true;
	}

	/**
	 * This returns the list itself, so changes made by callers alter the toggle state used above.
	 */
	public static ArrayList<Player> getVanished()
	{
		return vanished;
	}
}
