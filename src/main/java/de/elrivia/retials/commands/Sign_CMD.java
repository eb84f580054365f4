/*
 * Stamps the held item with a lore block naming the player and the current date. It works only
 * when called with no arguments and when the item has meta.
 */
package de.elrivia.retials.commands;

import de.elrivia.retials.Retials;
import de.elrivia.retials.config.Language_Manager;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Sign_CMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if(! (sender instanceof Player)) {
            sender.sendMessage(Retials.getPrefix() + "§7Du musst ein §cSpieler §7sein!");
            return true;
        }

        final Player player = (Player) sender;

        // Any argument leads to the help text, and in that branch the permission is not checked.
        if(args.length == 0) {

            if(!player.hasPermission("retials.sign")) {
                player.sendMessage(Language_Manager.getString("NoPermission"));
                return true;
            }

            if(player.getItemInHand().getItemMeta() == null) {
                player.sendMessage(Retials.getPrefix() + Language_Manager.getString("SignedNoItem"));
                return true;
            }

            final Date date = new Date();
            // The pattern gives a two-digit day, a two-digit month and a four-digit year,
            // separated by dots, in the server's default time zone.
            final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
            final String dateString = dateFormat.format(date);

            final ItemStack itemStack = player.getItemInHand();
            final ItemMeta itemMeta = itemStack.getItemMeta();
            // setLore replaces the item's whole lore with four lines: a blank line, a
            // struck-through rule, the filled SignedBy template and another rule. Signing again
            // overwrites the earlier signature and does not add to it.
            itemMeta.setLore(Arrays.asList(" ", "§7§m------------------------------------", Language_Manager.getString("SignedBy").replace("%player%", player.getName()).replace("%date%", dateString), "§7§m------------------------------------"));
            // Writing the meta back is what applies the new lore to the held stack.
            itemStack.setItemMeta(itemMeta);

            player.sendMessage(Retials.getPrefix() + Language_Manager.getString("Signed"));

        } else {
            player.sendMessage(Retials.getPrefix() + Language_Manager.getString("SignedHelp"));
        }

        return true;
    }

}
