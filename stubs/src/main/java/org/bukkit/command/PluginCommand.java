// Stand-in for the Bukkit API's PluginCommand: a command that a plugin.yml declares.
package org.bukkit.command;

public class PluginCommand extends Command {
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** An executor that returns false has the sender shown the usage; plugin.yml sets none, so it is /LABEL. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean success = executor.onCommand(sender, this, label, args);
        if (!success) {
            sender.sendMessage("/" + label);
        }
        return success;
    }
}
