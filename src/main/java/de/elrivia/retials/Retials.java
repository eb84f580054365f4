/*
 * Bukkit plugin entry point. On enable it stores itself in a static field, writes the German and
 * English language files and the default config, logs to the console, and binds one listener and
 * seventeen command executors. The static helpers build the colored prefixes that every command
 * prepends. They read config.yml through the stored instance, so they only work after onEnable has
 * run. Player-facing texts come from Language_Manager by key, while the prefix strings come from
 * the main config.
 */
package de.elrivia.retials;

import de.elrivia.retials.commands.Enderchest_CMD;
import de.elrivia.retials.commands.Feed_CMD;
import de.elrivia.retials.commands.Fly_CMD;
import de.elrivia.retials.commands.Gamemode_CMD;
import de.elrivia.retials.commands.Heal_CMD;
import de.elrivia.retials.commands.Lightning_CMD;
import de.elrivia.retials.commands.MSG_CMD;
import de.elrivia.retials.commands.Rename_CMD;
import de.elrivia.retials.commands.Reply_CMD;
import de.elrivia.retials.commands.Sign_CMD;
import de.elrivia.retials.commands.TpAll_CMD;
import de.elrivia.retials.commands.TpHere_CMD;
import de.elrivia.retials.commands.Tp_CMD;
import de.elrivia.retials.commands.TpaHere_CMD;
import de.elrivia.retials.commands.Tpa_CMD;
import de.elrivia.retials.commands.Tpaccept_CMD;
import de.elrivia.retials.commands.Vanish_CMD;
import de.elrivia.retials.config.DE_Config;
import de.elrivia.retials.config.EN_Config;
import de.elrivia.retials.config.Language_Manager;
import de.elrivia.retials.listener.JQ_Listener;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Retials extends JavaPlugin {

    /**
     * Public static map from one player UUID to another, shared across the plugin; this class only
     * creates it and never reads or writes it.
     */
    public static HashMap<UUID, UUID> lastSentMessage = new HashMap<>();
    private static Retials instance;

    @Override
    public void onEnable() {
        // Must run first, since every static getter below reaches the config through
        // getInstance(), which returns null until this line has run.
        instance = this;
        PluginManager pm = Bukkit.getPluginManager();
        // The language files are created before the default config is saved. The prefix read below
        // needs config.yml to exist already.
        DE_Config.create();
        EN_Config.create();
        getInstance().saveDefaultConfig();

        // The prefix's » separator becomes ---> for the console line, so with Prefix "&6Retials"
        // the output starts "§6Retials §8---> ".
        Bukkit.getConsoleSender().sendMessage(getPrefix().replace("»" , "--->") + "§awurde aktiviert!");

        //Register Listener
        pm.registerEvents(new JQ_Listener(), this);

        //Register Commands
        getCommand("fly").setExecutor(new Fly_CMD());
        // Every command name here must be declared in plugin.yml; otherwise getCommand returns
        // null and setExecutor throws, so the registrations after it never happen.
        getCommand("gamemode").setExecutor(new Gamemode_CMD());
        getCommand("heal").setExecutor(new Heal_CMD());
        getCommand("tp").setExecutor(new Tp_CMD());
        getCommand("tphere").setExecutor(new TpHere_CMD());
        getCommand("tpall").setExecutor(new TpAll_CMD());
        getCommand("msg").setExecutor(new MSG_CMD());
        getCommand("r").setExecutor(new Reply_CMD());
        getCommand("vanish").setExecutor(new Vanish_CMD());
        getCommand("rename").setExecutor(new Rename_CMD());
        getCommand("sign").setExecutor(new Sign_CMD());
        getCommand("tpa").setExecutor(new Tpa_CMD());
        getCommand("tpahere").setExecutor(new TpaHere_CMD());
        getCommand("tpaccept").setExecutor(new Tpaccept_CMD());
        getCommand("enderchest").setExecutor(new Enderchest_CMD());
        getCommand("lightning").setExecutor(new Lightning_CMD());
        getCommand("feed").setExecutor(new Feed_CMD());
    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(getPrefix().replace("»" , "--->") + "§cwurde deaktiviert!");
    }

    public static String getPrefix(){
        // Turns & color codes into Bukkit's § codes and appends a dark-gray » and a space: Prefix
        // "&6Retials" yields "§6Retials §8» ", ready to be followed directly by message text.
        return getInstance().getConfig().getString("Prefix").replace("&" , "§") + " §8»" + " ";
    }

    public static String getMSGPrefix(){
        // Unlike getPrefix, this adds no separator; only the & to § conversion is applied.
        return getInstance().getConfig().getString("MSGPrefix").replace("&" , "§");
    }

    public static String getNoPermission() {
        return Language_Manager.getString("NoPermission");
    }

    public static Retials getInstance(){
        return instance;
    }
}
