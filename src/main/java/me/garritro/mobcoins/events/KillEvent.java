package me.garritro.mobcoins.events;

import java.util.concurrent.ThreadLocalRandom;

import me.garritro.mobcoins.Chances;
import me.garritro.mobcoins.MobcoinsPlugin;
import me.garritro.mobcoins.util.Messages;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class KillEvent implements Listener {

    private MobcoinsPlugin plugin;

    /**
     * Sets up a listener for when a player kills a mob.
     *
     * @param plugin The MobcoinsPlugin that is instantiating this class
     */
    public KillEvent(MobcoinsPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Every time an entity dies, this event is called to see if a player / amount of mob-coins should be given
     *
     * @param event The death event of the entity
     */
    @EventHandler
    public void onKill(EntityDeathEvent event) {
        // Only kills with a player killer are rewarded; environmental and mob-on-mob deaths are
        // skipped.
        if (event.getEntity().getKiller() != null) {
            Player player = event.getEntity().getKiller();
            // The chance value is the exclusive upper bound of the roll and must be positive, or
            // nextDouble throws.
            double chosen = ThreadLocalRandom.current().nextDouble(Chances.valueOf(event.getEntityType().name()).getChance());

            // A coin drops only when the roll is below 1. With a chance of 4.0 that happens one
            // kill in four.
            int amount = (int) chosen + 1;
            if(amount == 1) {
                ReceiveMobcoinEvent coinEvent = new ReceiveMobcoinEvent(player, 1, event.getEntityType());
                // Listeners may cancel or change the amount, so the amount is read back from the
                // event.
                Bukkit.getPluginManager().callEvent(coinEvent);

                if(!coinEvent.isCancelled()) {
                    plugin.getCoinsHandler().addCoins(player, coinEvent.getAmount());
                    player.sendMessage(Messages.format(plugin.getReceivedMessage(), coinEvent.getKilled(), coinEvent.getAmount()));
                }
            }
        }
    }
}
