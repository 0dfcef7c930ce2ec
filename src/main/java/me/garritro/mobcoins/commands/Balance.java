/*
 * Sends a coin balance to the sender. It shows the sender's own balance when the arguments hold
 * only the subcommand word, and otherwise the balance of the online player named in the second
 * argument.
 */
package me.garritro.mobcoins.commands;

import me.garritro.mobcoins.MobcoinsPlugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Balance implements CommandExecutor {
    private MobcoinsPlugin plugin;

    public Balance(MobcoinsPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
        // args[0] is the subcommand word passed through from Tokens. A single argument, as in
        // /tokens balance, therefore means the sender's own balance.
        if(args.length == 1){
            if(!(sender instanceof Player)){
                sender.sendMessage(ChatColor.RED + "You cannot have a token balance!");
                return true;
            }
            sender.sendMessage(plugin.getPrefix() + ChatColor.AQUA + " You currently have " + ChatColor.YELLOW + ChatColor.BOLD + plugin.getCoinsHandler().getBalance((Player) sender) + ChatColor.AQUA + " mobcoins!");
            return true;
        } else {
            try{
                // Bukkit.getPlayer returns null when no online player matches the name. The next
                // line then throws NullPointerException, which the catch turns into the not-found
                // message.
                Player player = Bukkit.getPlayer(args[1]);
                sender.sendMessage(plugin.getPrefix() + " " + ChatColor.AQUA + player.getName() + " has " + ChatColor.YELLOW + ChatColor.BOLD + plugin.getCoinsHandler().getBalance(player) + ChatColor.AQUA + " mobcoins!");
            } catch (NullPointerException e){
                sender.sendMessage(plugin.getPrefix() + ChatColor.AQUA + " That player was not found!");
            }
        }
        return true;
    }
}
