// Stand-in for Bukkit's static server access, which can't be had here: it hands on to the running
// stand-in Server.
package org.bukkit;

import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    private static Server server;

    private Bukkit() {
    }

    static void setServer(Server running) {
        server = running;
    }

    public static Server getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static CommandSender getConsoleSender() {
        return server.getConsoleSender();
    }

    /** The online player with that UUID, or null. */
    public static Player getPlayer(UUID uuid) {
        return server.getPlayer(uuid);
    }
}
