/*
 * Handles /tpaccept with one player name: it checks the pending-request maps shared by Tpa_CMD and
 * TpaHere_CMD, removes the matching entry, tells both players and teleports. A /tpa entry moves
 * the requester to the accepting player, and a /tpahere entry moves the accepting player to the
 * requester. Every reply except the non-player one comes from Language_Manager keys.
 */
package de.elrivia.retials.commands;

import de.elrivia.retials.Retials;
import de.elrivia.retials.config.Language_Manager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Tpaccept_CMD implements CommandExecutor
{
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		// Consoles and command blocks get a fixed German refusal, because accepting needs a player
		// with a location.
		if(!(sender instanceof Player))
		{
			sender.sendMessage(Retials.getPrefix() + "§7Du musst ein §cSpieler §7sein!");

			return true;
		}

		Player player = (Player) sender;

		// Exactly one argument is required. The permission is checked only inside this branch, so
		// a player without it still gets the help text for zero or two arguments.
		if(args.length == 1)
		{
			if(!player.hasPermission("retials.tpaccept"))
			{
				player.sendMessage(Language_Manager.getString("NoPermission"));

				return true;
			}

			Player target = Bukkit.getPlayer(args[0]);

			if(target == null)
			{
				player.sendMessage(Retials.getPrefix() + Language_Manager.getString("OfflinePlayer").replace("%player%", args[0]));
				
				return true;
			}
			
			// Both request maps are keyed by the receiving player and hold the requester. A /tpa
			// request is checked before a /tpahere one, unless it is from another player and a
			// /tpahere request is pending.
			if(Tpa_CMD.getRequested().containsKey(player) && (Tpa_CMD.getRequested().get(player).equals(target) || !TpaHere_CMD.getRequested().containsKey(player)))
			{
				// This mismatch can only occur when the /tpa entry is from another player and no
				// /tpahere entry exists.
				if(!Tpa_CMD.getRequested().get(player).equals(target))
				{
					player.sendMessage(Retials.getPrefix() + Language_Manager.getString("TpacceptNoRequestFromPlayer").replace("%player%", target.getName()));

					return true;
				}

				// The entry is removed before teleporting, so a repeated /tpaccept finds nothing
				// to accept.
				Tpa_CMD.getRequested().remove(player);

				player.sendMessage(Retials.getPrefix() + Language_Manager.getString("TpaAcceptSender").replace("%player%", target.getName()));
				target.sendMessage(Retials.getPrefix() + Language_Manager.getString("TpaAcceptReceiver").replace("%player%", player.getName()));

				target.teleport(player.getLocation());
			}
			else
			{
				if(TpaHere_CMD.getRequested().containsKey(player))
				{
					if(!TpaHere_CMD.getRequested().get(player).equals(target))
					{
						player.sendMessage(Retials.getPrefix() + Language_Manager.getString("TpacceptNoRequestFromPlayer").replace("%player%", target.getName()));

						return true;
					}

					TpaHere_CMD.getRequested().remove(player);

					player.sendMessage(Retials.getPrefix() + Language_Manager.getString("TpaHereAcceptSender").replace("%player%", target.getName()));
					target.sendMessage(Retials.getPrefix() + Language_Manager.getString("TpaHereAcceptReceiver").replace("%player%", player.getName()));

					// This is the opposite direction to the /tpa case: the accepting player moves
					// to the requester.
					player.teleport(target.getLocation());
				}
				else
				{
					player.sendMessage(Retials.getPrefix() + Language_Manager.getString("TpacceptNoRequest"));
				}
			}
		}
		else
		{
			player.sendMessage(Retials.getPrefix() + Language_Manager.getString("TpacceptHelp"));
		}

		return true;
	}
}
