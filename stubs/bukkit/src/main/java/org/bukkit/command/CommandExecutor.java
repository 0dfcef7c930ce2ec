// Stand-in for the Bukkit 1.8.8 API (stubs/bukkit): only what the Mobcoins plug-in calls, not Bukkit's code.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
