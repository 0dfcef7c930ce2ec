// Stand-in for the Bukkit 1.8.8 API (stubs/bukkit): only what the Mobcoins plug-in calls, not Bukkit's code.
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

/**
 * A section of a configuration; paths are dot-separated, such as "Shop.diamond.Price".
 */
public interface ConfigurationSection {
    /**
     * @return The keys in file order; with deep, the paths below them too
     */
    Set<String> getKeys(boolean deep);

    /**
     * @return The section at the path, or null when there is none
     */
    ConfigurationSection getConfigurationSection(String path);

    String getString(String path);

    int getInt(String path);

    double getDouble(String path);

    boolean getBoolean(String path);

    List<String> getStringList(String path);

    /**
     * Sets the value at the path, creating sections on the way; null removes it.
     */
    void set(String path, Object value);
}
