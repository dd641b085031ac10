// Stand-in for Bukkit's OfflinePlayer, which can't be had here.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {

    String getName();

    UUID getUniqueId();
}
