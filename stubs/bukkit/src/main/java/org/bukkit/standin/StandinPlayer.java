// Stand-in server (stubs/bukkit): a plain host that loads plug-ins and takes console lines; not a game server.
package org.bukkit.standin;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * An online player; the UUID comes from the name as on an offline-mode server.
 */
public class StandinPlayer extends StandinEntity implements Player {
    StandinInventory open;

    StandinPlayer(StandinServer server, String name) {
        super(server, EntityType.PLAYER, name,
                UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), null);
    }

    @Override
    public void sendMessage(String message) {
        server.print("[" + getName() + "] " + message);
    }

    @Override
    public boolean isOp() {
        return server.ops.contains(getName().toLowerCase());
    }

    /**
     * Prints the inventory's title and each filled slot.
     */
    @Override
    public InventoryView openInventory(Inventory inventory) {
        open = (StandinInventory) inventory;
        server.print("[" + getName() + "] opened " + open.getTitle());
        for (int i = 0; i < open.items.length; i++) {
            ItemStack item = open.items[i];
            if (item != null) {
                ItemMeta meta = item.getItemMeta();
                server.print("  slot " + i + ": " + item.getType() + " " + meta.getDisplayName() + " " + meta.getLore());
            }
        }
        return null;
    }
}
