/*
 * Rebuilds the 54-slot token shop inventory from the config's Shop section each time the command
 * runs, then opens it for the player. Each child of Shop describes one item by slot, material,
 * name, lore and a Buyable flag. Buyable items get a price line in their lore, and their Commands
 * list is registered with the plugin's CommandHandler under their slot.
 */
package me.garritro.mobcoins.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import me.garritro.mobcoins.MobcoinsPlugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Shop implements CommandExecutor {
    private MobcoinsPlugin plugin;
    /**
     * One inventory per Shop instance, reused on every open and cleared before it is filled.
     */
    private Inventory shopMenu = Bukkit.createInventory(null, 54, ChatColor.AQUA + "" + ChatColor.BOLD + "Token Shop");

    public Shop(MobcoinsPlugin plugin) {
        this.plugin = plugin;
    }

    public Inventory getInventory() {
        return shopMenu;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
        if(!(sender instanceof Player)){
            sender.sendMessage(ChatColor.RED + "You cannot open the token shop.");
            return true;
        }
        // A missing Shop section stops here, before the inventory is cleared, so no menu opens.
        if(plugin.getConfig().getConfigurationSection("Shop") == null){
            sender.sendMessage(plugin.getPrefix() + " " + ChatColor.RED + "Oh no! The shop seems to be broken. Please message a staff member for them to fix this!");
            return true;
        }
        // Clearing first removes items left from a previous open whose config entries have since
        // been removed or moved.
        shopMenu.clear();
        plugin.getConfig().getConfigurationSection("Shop").getKeys(false).forEach(item -> {
            ConfigurationSection currentItem = plugin.getConfig().getConfigurationSection("Shop." + item);
            try{
                // Slot is 1-based. Slot 1 ends up at inventory index 0 and slot 54 at index 53.
                int slot = currentItem.getInt("Slot");
                // An Item value that is not a Material constant makes valueOf throw. The catch
                // below reports it and skips only this entry, so the menu still opens with the
                // other items.
                Material type = Material.valueOf(currentItem.getString("Item").toUpperCase());
                String name = ChatColor.translateAlternateColorCodes('&', currentItem.getString("Name"));
                List<String> lore = currentItem.getStringList("Lore");
                lore = lore.stream().map(string -> ChatColor.translateAlternateColorCodes('&', string)).collect(Collectors.toList());
                boolean buyable = currentItem.getBoolean("Buyable");
                if(buyable){
                    int price = currentItem.getInt("Price");
                    lore.add(ChatColor.GOLD + "Price: " + price);
                    List<String> commands = new ArrayList<String>();
                    currentItem.getStringList("Commands").forEach(commands::add);
                    // Commands are keyed by the config slot number, not the inventory index. They
                    // are registered before the item stack is built.
                    plugin.getCommandHandler().addCommand(slot, commands);
                }
                ItemStack itemStack = new ItemStack(type);
                ItemMeta meta = itemStack.getItemMeta();
                meta.setDisplayName(name);
                meta.setLore(lore);
                itemStack.setItemMeta(meta);
                shopMenu.setItem(slot - 1, itemStack);
            } catch (Exception e){
                sender.sendMessage(plugin.getPrefix() + " " + ChatColor.RED + "Oh no! The shop seems to be broken. Please message a staff member for them to fix this!");
            }
        });
        ((Player) sender).openInventory(shopMenu);
        return true;
    }
}
