package me.garritro.mobcoins.util;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.stream.Collectors;

import me.garritro.mobcoins.MobcoinsPlugin;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileHandler {

    private MobcoinsPlugin plugin;

    public FileHandler(MobcoinsPlugin plugin) {
        this.plugin = plugin;
    }

    private File configFile;

    /**
     * Creates the given configuration file
     *
     * @param name The file name without the .yml extension
     * @return The created configuration file
     */
    public FileConfiguration createConfiguration(String name) {
        name = name + ".yml";

        FileConfiguration config = new YamlConfiguration();
        plugin.getDataFolder().mkdirs();
        File file = new File(plugin.getDataFolder(), name);
        // save always writes to the file from the most recent call here, whichever config is
        // passed.
        configFile = file;

        try {
            // Does nothing if the file exists. A new empty file loads as an empty configuration.
            file.createNewFile();
            config.load(file);

        } catch (IOException | InvalidConfigurationException e) {
            // On failure the error is printed and an empty or partly loaded configuration is
            // returned.
            e.printStackTrace();
        }

        return config;
    }

    /**
     * @param name The file name to look for
     * @return A given YAMLConfiguration file in the plugin's main folder, if any
     */
    public YamlConfiguration getConfig(String name) {

        File file;
        try {
            // The name must include its extension, unlike createConfiguration. Only the top level
            // of the data folder is searched. A missing folder or file ends up returning null.
            file = Arrays.asList(plugin.getDataFolder().listFiles()).stream()
                    .filter(f -> f.getName().equals(name))
                    .collect(Collectors.toList())
                    .get(0);
        } catch (Exception e) {
            return null;
        }

        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
            return config;
        } catch (IOException | InvalidConfigurationException e) {
            // A file that cannot be read or parsed also gives null.
            return null;
        }
    }

    /**
     * Saves the configuration to the set configuration file
     *
     * @param config The configuration to save
     */
    public final void save(FileConfiguration config) {
        try {
            // Write errors are printed, not thrown.
            config.save(configFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
