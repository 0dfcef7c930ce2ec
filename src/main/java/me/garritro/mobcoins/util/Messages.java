package me.garritro.mobcoins.util;

import me.garritro.mobcoins.Chances;

import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;

public class Messages {

    private Messages() {

    }

    /**
     * Formats a Message to replace values such as %mob% with a given render
     *
     * @param string The string of this value to be formatted
     * @param killed The entity type that was killed
     * @param received The integer value to be inserted in for %coins%
     * @return The given value after it has been formatted
     */
    public static final String format(String string, EntityType killed, int received) {

        String output = string;
        // A null template gives an empty message.
        if (output == null)
            return "";
        // replaceAll takes a regex; these placeholders contain no special characters.
        if (killed != null && output.contains("%mob%"))
            output = output.replaceAll("%mob%", killed.name());
        // %chance% and %percent% need a non-null killed type.
        if (output.contains("%chance%"))
            output = output.replaceAll("%chance%",
                    Chances.valueOf(killed.name()).getChance() + "");
        if (output.contains("%percent%"))
            output = output.replaceAll("%percent%",
                    1.0 / Chances.valueOf(killed.name()).getChance() + "");
        if (output.contains("%coins%")) {
            output = output.replaceAll("%coins%", received + "");
        }
        // Colour codes are translated after substitution, so "&bYou got %coins%" comes out aqua.
        return ChatColor.translateAlternateColorCodes('&', output);
    }
}
