// Stand-in for the Bukkit API (no registry serves it): the static door to the running stand-in server.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    public static ConsoleCommandSender getConsoleSender() {
        return server.console;
    }

    /** The online player of that name, ignoring case, else the one with the shortest name that starts with it. */
    public static Player getPlayer(String name) {
        Player found = null;
        for (Player player : server.players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
            if (player.getName().toLowerCase().startsWith(name.toLowerCase())
                    && (found == null || player.getName().length() < found.getName().length())) {
                found = player;
            }
        }
        return found;
    }

    public static Player getPlayer(UUID id) {
        for (Player player : server.players) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        return null;
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    public static BukkitScheduler getScheduler() {
        return server.scheduler;
    }
}
