// Stand-in for Bukkit's Material, which can't be had here: the materials that the plug-in and its
// default files name.
package org.bukkit;

public enum Material {
    AIR, PAPER, GOLD_NUGGET, EMERALD
}
