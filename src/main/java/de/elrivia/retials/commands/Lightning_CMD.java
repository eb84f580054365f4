/*
 * Strikes lightning either where the sender is looking or at a named online player's position. The
 * base permission is checked for every use, so striking another player needs both
 * retials.lightning and retials.lightning.other.
 */
package de.elrivia.retials.commands;

import de.elrivia.retials.Retials;
import de.elrivia.retials.config.Language_Manager;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Lightning_CMD implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(Retials.getPrefix() + "§cDu musst ein Spieler sein!");
			return true;
		}

		Player p = (Player) sender;

		if(!p.hasPermission("retials.lightning")) {
			p.sendMessage(Language_Manager.getString("NoPermission"));
			return true;
		}

		if(args.length == 0) {
			// The cast picks the Set<Material> overload of getTargetBlock, since a bare null
			// matches more than one signature. A null set treats only air as transparent, and 6000
			// is the maximum sight distance searched.
			p.getWorld().strikeLightning(p.getTargetBlock((Set<Material>) null, 6000).getLocation());
			p.sendMessage(Retials.getPrefix() + Language_Manager.getString("LightningSend"));
		} else if(args.length == 1) {
			if(!p.hasPermission("retials.lightning.other")) {
				p.sendMessage(Language_Manager.getString("NoPermission"));
				return true;
			}

			Player target = Bukkit.getPlayer(args[0]);

			if(target == null) {
				p.sendMessage(Retials.getPrefix() + Language_Manager.getString("OfflinePlayer").replace("%player%", args[0]));
				return true;
			}

			// The struck player is sent no message; only the sender gets LightningSendOther with
			// the target's name.
			target.getWorld().strikeLightning(target.getLocation());
			p.sendMessage(Retials.getPrefix() + Language_Manager.getString("LightningSendOther").replace("%player%", target.getName()));
		} else {
			p.sendMessage(Retials.getPrefix() + Language_Manager.getString("LightningHelp"));
		}
		return true;
	}
}
