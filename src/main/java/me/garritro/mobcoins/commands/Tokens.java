/*
 * Handles /tokens. With no arguments it explains mobcoins. Otherwise it matches the first
 * argument, ignoring case, to balance, shop or reload, checks the matching mobcoins permission and
 * lets operators pass every check. The whole argument array is handed on, so the delegated
 * handlers see the subcommand word at args[0]. Tab completion suggests subcommands for the first
 * argument and online player names for the second.
 */
package me.garritro.mobcoins.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import me.garritro.mobcoins.MobcoinsPlugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class Tokens implements CommandExecutor, TabCompleter {
    private MobcoinsPlugin plugin;

    public Tokens(MobcoinsPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
        if(args.length == 0){
            sender.sendMessage(plugin.getPrefix() + ChatColor.AQUA + " Mobcoins are special coins that you can gain by killing mobs! Use /tokens balance to see how many you have! Use /tokens shop to open a shop where you can spend your tokens!");
        } else{
            boolean op = sender.isOp();
            if(args[0].equalsIgnoreCase("balance")){
                if(!sender.hasPermission("mobcoins.balance") && !op){
                    sender.sendMessage(ChatColor.AQUA + "You cannot check your balance. (mobcoins.balance)");
                } else {
                    // A new Balance is made on each call. It holds only the plugin reference, so
                    // nothing carries over between calls.
                    new Balance(plugin).onCommand(sender, command, s, args);
                }
            } else if (args[0].equalsIgnoreCase("shop")){
                if(!sender.hasPermission("mobcoins.shop") && !op){
                    sender.sendMessage(ChatColor.AQUA + "You cannot open the mobcoin shop. (mobcoins.shop)");
                } else {
                    // Uses the Shop instance held by the plugin, whose single inventory is cleared
                    // and refilled on every open.
                    plugin.getShop().onCommand(sender, command, s, args);
                }
            } else if (args[0].equalsIgnoreCase("reload")){
                if(!sender.hasPermission("mobcoins.reload") && !op){
                    sender.sendMessage(plugin.getPrefix() + ChatColor.AQUA + " You do not have permission to do this. (mobcoins.reload)");
                } else {
                    // Only rereads the config file. Values copied out of it earlier, such as the
                    // prefix and the Chances constants, are not refreshed here.
                    plugin.reloadConfig();
                    sender.sendMessage(plugin.getPrefix() + ChatColor.AQUA + " Config reloaded");
                }
            } else {
                sender.sendMessage(plugin.getPrefix() + ChatColor.AQUA + " That sub command was not recognised! /tokens <Balance | Shop | Reload>");
            }
        }
        // Always returns true, so Bukkit never prints the command's usage text, even for an
        // unknown subcommand.
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String s, String[] args) {
        if(args.length == 1){
            List<String> output = new ArrayList<>();
            String[] subs = new String[]{"balance", "shop", "reload"};
            for(String arg : subs){
                // Prefix match on the lowercased input: "sh" gives [shop], "RE" gives [reload],
                // and an empty argument gives all three.
                if(arg.startsWith(args[0].toLowerCase())){
                    output.add(arg);
                }
            }
            return output;
        } else if (args.length == 2){
            // The second argument completes online player names by prefix, ignoring case, so "st"
            // matches "Steve".
            return Bukkit.getOnlinePlayers().stream().map(OfflinePlayer::getName).filter(name ->  name.toLowerCase().startsWith(args[1].toLowerCase())).collect(Collectors.toList());
        } else {
            return new ArrayList<>();
        }
    }
}
