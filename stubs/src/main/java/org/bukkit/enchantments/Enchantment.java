// Stand-in for Bukkit's Enchantment, which can't be had here: the enchantment that the plug-in uses.
package org.bukkit.enchantments;

public final class Enchantment {

    public static final Enchantment LURE = new Enchantment();

    private Enchantment() {
    }
}
