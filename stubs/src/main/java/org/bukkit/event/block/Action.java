// Stand-in for Bukkit's Action, which can't be had here: the clicks that the stand-in server makes.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
