// Stand-in for the Bukkit 1.8.8 API (stubs/bukkit): only what the Mobcoins plug-in calls, not Bukkit's code.
package org.bukkit;

/**
 * AIR and the materials the bundled config.yml names.
 */
public enum Material {
    AIR, DIAMOND, GOLDEN_APPLE, PAPER
}
