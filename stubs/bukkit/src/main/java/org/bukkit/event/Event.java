// Stand-in for the Bukkit 1.8.8 API (stubs/bukkit): only what the Mobcoins plug-in calls, not Bukkit's code.
package org.bukkit.event;

public abstract class Event {
    public Event() {
    }

    /**
     * The stand-in server calls every event on the calling thread, whatever isAsync says.
     */
    public Event(boolean isAsync) {
    }

    public abstract HandlerList getHandlers();
}
