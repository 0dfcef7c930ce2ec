// Stand-in server (stubs/bukkit): a plain host that loads plug-ins and takes console lines; not a game server.
package org.bukkit.standin;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class StandinInventory implements Inventory {
    private final String title;
    final ItemStack[] items;

    StandinInventory(int size, String title) {
        this.title = title;
        this.items = new ItemStack[size];
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    @Override
    public void clear() {
        Arrays.fill(items, null);
    }

    /**
     * @return The item in the slot; an AIR stack when it is empty
     */
    ItemStack getItem(int slot) {
        return items[slot] == null ? new ItemStack(Material.AIR) : items[slot];
    }
}
