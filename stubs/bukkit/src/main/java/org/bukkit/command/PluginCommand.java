// Stand-in for the Bukkit 1.8.8 API (stubs/bukkit): only what the Mobcoins plug-in calls, not Bukkit's code.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/**
 * A command from a plugin.yml, run by the executor and tab completer the plug-in sets.
 */
public class PluginCommand extends Command {
    private CommandExecutor executor;
    private TabCompleter completer;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabCompleter completer) {
        this.completer = completer;
    }

    /**
     * @return What the executor returns; false when none is set
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor != null && executor.onCommand(sender, this, label, args);
    }

    /**
     * @return The completer's suggestions; none when no completer is set
     */
    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        return completer == null ? new ArrayList<>() : completer.onTabComplete(sender, this, alias, args);
    }
}
