// Stand-in for the Bukkit 1.8.8 API (stubs/bukkit): only what the Mobcoins plug-in calls, not Bukkit's code.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * An item; its meta is handed out and taken back as a copy.
 */
public class ItemStack {
    private final Material type;
    private String name;
    private List<String> lore;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        ItemMeta meta = new Meta();
        meta.setDisplayName(name);
        meta.setLore(lore);
        return meta;
    }

    public boolean setItemMeta(ItemMeta meta) {
        name = meta.getDisplayName();
        lore = meta.getLore();
        return true;
    }

    private static class Meta implements ItemMeta {
        private String name;
        private List<String> lore;

        @Override
        public String getDisplayName() {
            return name;
        }

        @Override
        public void setDisplayName(String name) {
            this.name = name;
        }

        @Override
        public List<String> getLore() {
            return lore == null ? null : new ArrayList<>(lore);
        }

        @Override
        public void setLore(List<String> lore) {
            this.lore = lore == null ? null : new ArrayList<>(lore);
        }
    }
}
