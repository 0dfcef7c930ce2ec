/*
 * Turns clicks in the shop inventory into purchases. It finds the price in the clicked item's lore
 * and checks the player's balance in CoinsHandler. If the player can pay, it takes the coins and
 * then runs the console commands that CommandHandler holds for that slot, with %player% replaced
 * by the buyer's name.
 */
package me.garritro.mobcoins.events;

import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import me.garritro.mobcoins.MobcoinsPlugin;
import me.garritro.mobcoins.commands.Shop;
import me.garritro.mobcoins.util.CoinsHandler;
import me.garritro.mobcoins.util.CommandHandler;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class ShopClick implements Listener {

    private MobcoinsPlugin plugin;
    private Shop shop;
    private CoinsHandler coinsHandler;
    private CommandHandler handler;

    public ShopClick(MobcoinsPlugin plugin) {

        this.plugin = plugin;
        this.shop = plugin.getShop();
        this.coinsHandler = plugin.getCoinsHandler();
        this.handler = plugin.getCommandHandler();
    }

    /**
     * Handles when someone clicks in their inventory while a shop is open
     *
     * @param event The event being called when shops are clicked
     */
    @EventHandler
    public void onClick(InventoryClickEvent event) {
        // Any inventory whose title equals the shop's title counts as the shop. Clicks in such an
        // inventory are cancelled so items cannot be taken out, while all other clicks pass
        // through untouched.
        if (!shop.getInventory().getTitle().equals(event.getInventory().getTitle())) {
            return;
        } else {
            event.setCancelled(true);
        }

        Player player = (Player) event.getWhoClicked();
        try {
            final ItemStack item = event.getCurrentItem();
            if (item.getType() != Material.AIR) {

                List<String> lore = item.getItemMeta().getLore();

                // Colour codes are stripped first, and a lore line must match "Price: <digits>" in
                // full. For example, "Price: 250" splits into "250" and gives 250, while "Price:
                // 250 coins" does not match. With no match, get(0) throws
                // IndexOutOfBoundsException, which is caught below.
                int price = Integer.parseInt(lore.stream()
                        .map(ChatColor::stripColor)
                        .filter(string -> Pattern.matches("Price: \\d+", string))
                        .collect(Collectors.toList())
                        .get(0)
                        .split(" ")[1]);

                // A balance equal to the price is enough and leaves the player with 0.
                if(coinsHandler.getBalance(player) >= price) {
                    coinsHandler.removeCoins(player, price);
                    // Inventory slots start at 0, but the command map is keyed from 1, so slot 0
                    // runs the commands stored under 1.
                    handler.getCommands(event.getSlot() + 1).forEach(command ->
                        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replaceAll("%player%", player.getName())));
                    event.getWhoClicked().sendMessage(ChatColor.AQUA + "You bought "
                            + item.getItemMeta().getDisplayName()
                            + ChatColor.AQUA + " for " + price + " mobcoins!\n Your new balance is "
                            + coinsHandler.getBalance(player));
                }else{
                    player.sendMessage(ChatColor.AQUA + "" + ChatColor.BOLD + "You do not have enough mobcoins to buy this.");
                }

            }
        } catch (IndexOutOfBoundsException e) {
            // Items without a price line are ignored
        } catch (Exception e) {
            // Any other failure in the purchase, including a bad price number, ends here instead
            // of escaping the listener.
            player.sendMessage(plugin.getPrefix() + ChatColor.AQUA + " There was an error while loading the shop. Please contact an administrator for assistance.");
        }
    }
}
