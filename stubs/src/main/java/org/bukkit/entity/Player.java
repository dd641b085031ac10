// Stand-in for Bukkit's Player, which can't be had here. The UUID is made from the name, as offline
// servers do; ops hold every permission node, others the nodes given to them.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender, OfflinePlayer {

    private final String name;
    private final UUID uuid;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Set<String> permissions = new HashSet<>();
    private boolean op;

    public Player(String name) {
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().print(name, message);
    }

    @Override
    public boolean hasPermission(String node) {
        return op || permissions.contains(node.toLowerCase());
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** Gives the player a permission node (stand-in only, for the "perm" input line). */
    public void addPermission(String node) {
        permissions.add(node.toLowerCase());
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /** Says the text; one that starts with / runs as a command. */
    public void chat(String text) {
        if (text.startsWith("/")) Bukkit.getServer().playerCommand(this, text);
        else Bukkit.getConsoleSender().sendMessage("<" + name + "> " + text);
    }
}
