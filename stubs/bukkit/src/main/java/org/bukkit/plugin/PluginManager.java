// Stand-in for the Bukkit 1.8.8 API (stubs/bukkit): only what the Mobcoins plug-in calls, not Bukkit's code.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
    /**
     * Registers each of the listener's @EventHandler methods.
     */
    void registerEvents(Listener listener, Plugin plugin);

    /**
     * Calls each registered handler whose parameter accepts the event.
     */
    void callEvent(Event event);
}
