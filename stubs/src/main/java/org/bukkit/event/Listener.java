// Stand-in for Bukkit's Listener, which can't be had here.
package org.bukkit.event;

public interface Listener {
}
