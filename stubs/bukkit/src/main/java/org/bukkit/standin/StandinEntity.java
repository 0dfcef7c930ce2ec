// Stand-in server (stubs/bukkit): a plain host that loads plug-ins and takes console lines; not a game server.
package org.bukkit.standin;

import java.util.UUID;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

/**
 * A mob, or the base of a player; a mob hears no messages and holds no permissions.
 */
public class StandinEntity implements LivingEntity {
    final StandinServer server;
    private final EntityType type;
    private final String name;
    private final UUID uuid;
    private final Player killer;

    public StandinEntity(StandinServer server, EntityType type, String name, UUID uuid, Player killer) {
        this.server = server;
        this.type = type;
        this.name = name;
        this.uuid = uuid;
        this.killer = killer;
    }

    @Override
    public void sendMessage(String message) {
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isOp() {
        return false;
    }

    /**
     * Operators have every permission; others those whose plugin.yml default is true.
     */
    @Override
    public boolean hasPermission(String node) {
        return isOp() || "true".equals(server.permissionDefaults.get(node));
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public Player getKiller() {
        return killer;
    }
}
