// Stand-in for a Minecraft server, the host that loads the plugin jars in plugins/, and for the
// Bukkit API's Server. It reads console lines from standard input until "stop" or the end of input:
//   join NAME · quit NAME · op NAME · perm NAME NODE · hold NAME MATERIAL · tick N · stop
//   NAME /command args (a player types a command) · /command args (the console types it)
// and prints every message a player or the console gets and every change made to a player or the world.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    final List<Player> players = new ArrayList<>();
    final PluginManager pluginManager = new PluginManager();
    final BukkitScheduler scheduler = new BukkitScheduler();
    final ConsoleCommandSender console = message -> print("console <- " + message);
    /** Permission nodes by lower-case player name; they stay when the player leaves, "*" is an op. */
    private final Map<String, Set<String>> permissions = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final World world = new World("world");
    private final Consumer<String> out;
    private int joins;

    public Server(Consumer<String> out) {
        this.out = out;
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        PrintStream stdout = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        Server server = new Server(stdout::println);
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.run(line);
        }
        server.stop();
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableList(players);
    }

    /** Creates the main class that the plugin.yml of this class loader names, and enables it. */
    public void load(ClassLoader loader) throws ReflectiveOperationException {
        String main = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml")).getMain();
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
        plugins.add(plugin);
        plugin.onEnable();
    }

    public void stop() {
        plugins.forEach(JavaPlugin::onDisable);
    }

    public void print(String line) {
        out.accept(line);
    }

    /** Runs one console line. */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (words[0].startsWith("/")) {
                dispatch(console, words, 0);
            } else if (words.length > 1 && words[1].startsWith("/")) {
                dispatch(online(words[0]), words, 1);
            } else {
                switch (words[0]) {
                    case "join" -> {
                        Player player = new Player(words[1], new Location(world, 16 * joins++ + 0.5, 64, 0.5, 0, 30), permissions(words[1]));
                        players.add(player);
                        print(player.getName() + " joined the game");
                        pluginManager.callEvent(new PlayerJoinEvent(player));
                    }
                    case "quit" -> {
                        players.remove(online(words[1]));
                        print(words[1] + " left the game");
                    }
                    case "op" -> permit(words[1], "*");
                    case "perm" -> permit(words[1], words[2]);
                    case "hold" -> online(words[1]).hold(Material.valueOf(words[2].toUpperCase()));
                    case "tick" -> scheduler.tick(Integer.parseInt(words[1]));
                    case "" -> { }
                    default -> print("Unknown line: " + line);
                }
            }
        } catch (RuntimeException e) {
            print("Error: " + e);
        }
    }

    private Set<String> permissions(String name) {
        return permissions.computeIfAbsent(name.toLowerCase(), key -> new HashSet<>());
    }

    private void permit(String name, String node) {
        permissions(name).add(node);
        print(name + " has permission " + node);
    }

    private Player online(String name) {
        Player player = Bukkit.getPlayer(name);
        if (player == null || !player.getName().equalsIgnoreCase(name)) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private void dispatch(CommandSender sender, String[] words, int at) {
        String label = words[at].substring(1);
        String[] args = Arrays.copyOfRange(words, at + 1, words.length);
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(label);
            if (command != null) {
                command.execute(sender, label, args);
                return;
            }
        }
        sender.sendMessage("Unknown command: /" + label);
    }
}
