// Stand-in for the Bukkit 1.8.8 API (stubs/bukkit): only what the Mobcoins plug-in calls, not Bukkit's code.
package org.bukkit.inventory;

public interface Inventory {
    String getTitle();

    /**
     * Puts the item in the slot; an index outside 0 to size - 1 throws.
     */
    void setItem(int index, ItemStack item);

    /**
     * Empties every slot.
     */
    void clear();
}
