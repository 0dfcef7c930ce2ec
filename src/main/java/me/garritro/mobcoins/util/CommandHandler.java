package me.garritro.mobcoins.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps shop slot numbers to console commands.
 */
public class CommandHandler {

    private Map<Integer, List<String>> commands = new HashMap<>();

    /**
     * Adds a list of commands to a slot on an inventory
     *
     * @param slot The slot to add the given list of commands to
     * @param commandList The list of commands to be added to a slot
     */
    public void addCommand(int slot, List<String> commandList) {
        // Replaces any list already stored for the slot.
        commands.put(slot, commandList);
    }

    /**
     * @param slot The slot to look up
     * @return A list of commands, if there is any for the given parameter
     */
    public List<String> getCommands(int slot) {
        // Returns null when the slot has no commands.
        return commands.get(slot);
    }
}
