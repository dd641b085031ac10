// Stand-in for Bukkit's EquipmentSlot, which can't be had here: the stand-in's players click with
// the main hand only.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND
}
