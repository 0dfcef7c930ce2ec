package me.garritro.mobcoins.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.garritro.mobcoins.MobcoinsPlugin;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Holds balances in memory, keyed by player UUID. They reach the file only through save and load.
 */
public class CoinsHandler {

    private FileConfiguration config;

    private FileHandler fileHandler;

    public CoinsHandler(MobcoinsPlugin plugin) {
        this.fileHandler = plugin.getFileHandler();

    }

    private Map<UUID, Integer> coins = new HashMap<>();


    /**
     * Add coins to the given player
     *
     * @param player The player who will have coins added to their balance
     * @param amount The amount of coins to give
     */
    public final void addCoins(Player player, int amount) {
        UUID uuid = player.getUniqueId();

        if (coins.containsKey(uuid)) {
            coins.put(uuid, coins.get(uuid) + amount);
        } else {
            coins.put(uuid, amount);
        }
    }

    /**
     * @param player The player who will have coins removed to their balance
     * @param amount The amount of coins to remove
     */
    public final void removeCoins(Player player, int amount) {
        UUID uuid = player.getUniqueId();

        // ShopClick checks the balance first. A player with no entry starts from 0.
        coins.put(uuid, getBalance(player) - amount);
    }

    /**
     * Saves the balances of all players to the player data configuration file
     *
     * @param plugin The MobcoinsPlugin that is instantiating this class
     */
    public final void save(MobcoinsPlugin plugin) {
        config = plugin.getPlayerData();
        if (config == null) return;

        // Entries are only written or overwritten, so keys already in the file but absent from the
        // map stay.
        coins.forEach((key, value) -> config.set("Data." + key, value));
        fileHandler.save(config);
    }

    /**
     * Loads all players from the configuration file
     *
     * @param plugin The MobcoinsPlugin that is initializing this class
     */
    public final void load(MobcoinsPlugin plugin) {
        config = plugin.getPlayerData();
        if (config == null) return;

        // A missing "Data" section leaves the current balances untouched.
        if (config.getConfigurationSection("Data") == null) return;

        // Replaces the map, so balances held only in memory are dropped.
        coins = new HashMap<>();

        config.getConfigurationSection("Data").getKeys(false).forEach(key ->
                coins.put(UUID.fromString(key), config.getInt("Data." + key)));
    }

    /**
     * @return The given player's balance
     */
    public final int getBalance(Player player) {
        // Players with no entry have a balance of 0.
        if (coins.get(player.getUniqueId()) == null) return 0;
        return coins.get(player.getUniqueId());
    }
}
