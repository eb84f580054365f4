/*
 * Checks the installed plugin version against a remote update endpoint and reports the result to
 * one player in chat. The HTTP call blocks, so callers run it off the main thread, as the join
 * listener does. Each of the three outcomes ends with the same divider line.
 */
package de.elrivia.retials.utils;

import de.elrivia.retials.Retials;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

public class VersionChecker {

    public static void check(Player p){

        // The clickable link is built up front but only sent when the versions differ.
        TextComponent clickMe = new TextComponent();
        clickMe.setText("§7[§cÖffnen§7]");
        clickMe.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§7Klicke, um auf die Webseite von §cRetials §7zu gelangen!").create()));
        clickMe.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://www.spigotmc.org/resources/retials.65493/"));

        p.sendMessage("§7§m»§7§m--------------------------------§7§m«");
        p.sendMessage(Retials.getPrefix()+"§7Prüfe auf Updates");
        try {

            // The retials.update.url system property can replace the default endpoint. Both
            // timeouts are 5000 ms, so an unreachable host fails within seconds.
            HttpURLConnection con = (HttpURLConnection) new URL(System.getProperty("retials.update.url", "https://api.spigotmc.org/legacy/update.php?resource=65493")).openConnection();
            con.setDoOutput(true);
            con.setRequestMethod("POST");
            con.setConnectTimeout(5000);
            con.setReadTimeout(5000);
            String version;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()))) {
                // Only the first response line is read, and it is taken as the latest version.
                version = reader.readLine();
            }

            // This is a case-insensitive exact match, so any difference, older or newer, is
            // reported as an update.
            if(!version.equalsIgnoreCase(Retials.getInstance().getDescription().getVersion())){
                p.sendMessage(Retials.getPrefix()+"§7Eine neue §cVersion §7ist verfügbar : §c"+version);
                p.sendMessage(Retials.getPrefix()+"§7Installiert: §c"+Retials.getInstance().getDescription().getVersion());
                p.spigot().sendMessage(clickMe);
                p.sendMessage("§7§m»§7§m--------------------------------§7§m«");
            } else {
                p.sendMessage(Retials.getPrefix()+"§7Diese §cVersion §7ist die aktuellste! §8(§c"+Retials.getInstance().getDescription().getVersion()+"§8)");
                p.sendMessage("§7§m»§7§m--------------------------------§7§m«");
            }

        } catch (Exception ex){
            // Every exception lands here, including a null version from an empty response.
            p.sendMessage(Retials.getPrefix()+"§7Es konnte §ckeine Verbindung §7zu '§8api.spigotmc.org§7' hergestellt werden!");
            p.sendMessage(Retials.getPrefix()+"§7Wende dich an den §bEntwickler§7!");
            p.sendMessage("§7§m»§7§m--------------------------------§7§m«");
        }

    }
}
