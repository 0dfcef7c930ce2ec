// Stand-in for the Bukkit 1.8.8 API (stubs/bukkit): only what the Mobcoins plug-in calls, not Bukkit's code.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta {
    String getDisplayName();

    void setDisplayName(String name);

    /**
     * @return A copy of the lore, or null when there is none
     */
    List<String> getLore();

    void setLore(List<String> lore);
}
