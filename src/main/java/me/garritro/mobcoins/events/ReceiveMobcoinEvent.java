/*
 * A cancellable Bukkit event raised before mob-coins are credited for a kill. KillEvent fires it
 * with an amount of 1, and it then adds coins only if no listener cancelled it, using whatever
 * getAmount returns after listeners have run.
 */
package me.garritro.mobcoins.events;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class ReceiveMobcoinEvent extends Event implements Cancellable {

    /**
     * A single static list shared by getHandlers and getHandlerList, as Bukkit requires for any
     * event class that listeners can register for.
     */
    private static HandlerList handlers = new HandlerList();
    private Player player;
    private int amount;
    private EntityType killed;

    private boolean cancelled;

    public ReceiveMobcoinEvent(Player player, int amount, EntityType killed) {
        this.player = player;
        this.amount = amount;
        this.killed = killed;
    }

    /**
     * This constructor sets no fields, so player and killed stay null and amount stays 0.
     */
    public ReceiveMobcoinEvent(boolean isAsync) {
        super(isAsync);
    }

    /**
     * Listeners call this to change the payout that KillEvent later reads back through getAmount.
     */
    public final void setAmountReceived(int amount) {
        this.amount = amount;
    }



    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean b) {
        this.cancelled = b;
    }

    public Player getPlayer() {
        return player;
    }

    public int getAmount() {
        return this.amount;
    }

    public EntityType getKilled() {
        return killed;
    }
}
