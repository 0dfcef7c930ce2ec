/*
 * Main plugin class that ties the commands, listeners and coin storage together and hands them to
 * other classes through getters. onLoad stores a static instance for code that has no reference.
 * onEnable loads the config, messages and player data, registers the ShopClick and KillEvent
 * listeners and the commands, loads balances and starts a periodic save. onDisable saves balances
 * one last time.
 */
package me.garritro.mobcoins;

import me.garritro.mobcoins.commands.Balance;
import me.garritro.mobcoins.commands.Shop;
import me.garritro.mobcoins.commands.Tokens;
import me.garritro.mobcoins.events.KillEvent;
import me.garritro.mobcoins.events.ShopClick;
import me.garritro.mobcoins.util.CoinsHandler;
import me.garritro.mobcoins.util.CommandHandler;
import me.garritro.mobcoins.util.FileHandler;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class MobcoinsPlugin extends JavaPlugin {
    /**
     * Static handle read by getInstance. It is null until onLoad runs, so anything that reads it,
     * such as the Chances constants, must not be initialised earlier.
     */
    private static MobcoinsPlugin plugin;
    private final Tokens tokens = new Tokens(this);
    private final Balance balance = new Balance(this);
    private final Shop shop = new Shop(this);
    private final FileHandler fileHandler = new FileHandler(this);
    private final CoinsHandler coinsHandler = new CoinsHandler(this);
    private final CommandHandler commandHandler = new CommandHandler();

    private FileConfiguration playerData;
    private String prefix;
    private String receivedMessage;

    @Override
    public void onLoad() {
        super.onLoad();
        plugin = this;
    }

    @Override
    public void onEnable() {
        super.onEnable();
        saveDefaultConfig();
        updateValues();
        Bukkit.getPluginManager().registerEvents(new ShopClick(this), this);
        Bukkit.getPluginManager().registerEvents(new KillEvent(this), this);
        getCommand("tokens").setExecutor(tokens);
        getCommand("tokens").setTabCompleter(tokens);
        // tokenshop gets a fresh Shop here rather than the shop field. It therefore fills and
        // opens a different inventory object from the one that getShop returns and that /tokens
        // shop uses.
        getCommand("tokenshop").setExecutor(new Shop(this));
        // getPlayerData returns null until onEnable reaches this line.
        playerData = fileHandler.createConfiguration("playerData");
        coinsHandler.load(this);
        save();
    }

    /**
     * Runs only from onEnable in this code, so prefix and receivedMessage keep the values read at
     * enable time, even after /tokens reload calls reloadConfig.
     */
    private void updateValues() {
        prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix"));
        receivedMessage = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Received-Coin"));
    }

    // Saves coin balances every 1200 ticks
    public final void save(){
        // Delay 0 and period 1200 ticks give one save every 60 seconds at the normal 20 ticks per
        // second, run on the main thread. Each call schedules another task, so calling save twice
        // would save twice as often.
        getServer().getScheduler().scheduleSyncRepeatingTask(this, () -> coinsHandler.save(this),
                0, 1200);
    }

    @Override
    public void onDisable() {
        super.onDisable();
        coinsHandler.save(this);
    }

    public static MobcoinsPlugin getInstance(){
        return plugin;
    }

    public Tokens getTokens() {
        return tokens;
    }

    public Balance getBalance() {
        return balance;
    }

    public Shop getShop() {
        return shop;
    }

    public FileHandler getFileHandler() {
        return fileHandler;
    }

    public FileConfiguration getPlayerData() {
        return playerData;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getReceivedMessage() {
        return receivedMessage;
    }

    public CommandHandler getCommandHandler() {
        return commandHandler;
    }

    public CoinsHandler getCoinsHandler() {
        return coinsHandler;
    }
}
