// Stand-in for Bukkit's ItemFlag, which can't be had here: the flags that the plug-in uses.
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ENCHANTS, HIDE_ATTRIBUTES
}
