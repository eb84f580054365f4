/*
 * Renames the item a player holds, or writes an empty display name when no arguments are given.
 */
package de.elrivia.retials.commands;

import de.elrivia.retials.Retials;
import de.elrivia.retials.config.Language_Manager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Rename_CMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage(Retials.getPrefix() + "§7Du musst ein §cSpieler §7sein!");
            return true;
        }

        Player p = (Player) sender;

        // A held item with null meta, such as an empty hand, is refused. This check runs before
        // the argument and permission checks, so it also guards the reset branch.
        if (p.getItemInHand().getItemMeta() == null) {
            p.sendMessage(Retials.getPrefix() + Language_Manager.getString("RenameItemNull"));
            return true;
        }

        if (args.length > 0) {
            // Permission is checked only when arguments are given. The no-argument reset branch
            // has no permission check.
            if (!p.hasPermission("retials.rename")) {
                p.sendMessage(Language_Manager.getString("NoPermission"));
                return true;
            }

            String message = "";

            // Each word gets a trailing space, so the length test below counts it. For example,
            // "My Sword" becomes "My Sword " with 9 characters.
            for (int i = 0; i < args.length; i++) {
                message += args[i] + " ";
            }

            // Any joined text of 35 or more characters is rejected before the item is touched.
            if(message.length() >= 35) {
                p.sendMessage(Retials.getPrefix() + Language_Manager.getString("RenameTooManyCharacters"));
                return true;
            }

            ItemStack item = p.getItemInHand();
            ItemMeta itemMeta = item.getItemMeta();
            // '&' is turned into '§', the Minecraft formatting sign, so players can type colour
            // codes such as &c.
            itemMeta.setDisplayName(message.replace("&", "§"));
            // The changed meta takes effect on the held stack only once it is written back with
            // setItemMeta.
            item.setItemMeta(itemMeta);


            p.getItemInHand().getItemMeta().setDisplayName(message.replaceAll("&", "§"));
            // The confirmation shows the display name read from the local meta that was just
            // written.
            p.sendMessage(Retials.getPrefix() + Language_Manager.getString("RenamedItem").replace("%newDisplayname%", itemMeta.getDisplayName()));

        } else {

            // The no-argument branch writes an empty display name back to the held item and
            // reports a reset.
            ItemStack item = p.getItemInHand();
            ItemMeta itemMeta = item.getItemMeta();
            itemMeta.setDisplayName("");
            item.setItemMeta(itemMeta);

            p.sendMessage(Retials.getPrefix() + Language_Manager.getString("RenameReset"));

        }

        return true;
    }

}
