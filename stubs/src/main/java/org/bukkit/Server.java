// Stand-in for the Bukkit server, which can't be had here. Started in a folder, it loads each jar
// of plugins/ and enables it, prints each message that a player or the console receives as
// "[name] text" with colour codes stripped, and reads standard input a line at a time (the README
// lists the lines). Its own notes start with "* ". The tests drive it in-process with the same lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's Server is an interface, while this stub is a class built from a folder and an output
 * stream, and its constructor makes it the server that Bukkit's static methods reach.
 */
public class Server {

    private final File folder;
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Set<Player> online = new HashSet<>();
    private final CommandSender console = new CommandSender() {
        public String getName() {
            return "console";
        }

        public void sendMessage(String message) {
            print("console", message);
        }

        public boolean hasPermission(String node) {
            return true;
        }
    };

    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out);
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        if (jars != null) {
            Arrays.sort(jars);
            for (File jar : jars) server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) server.line(line);
        server.line("stop");
        System.exit(0);
    }

    /** Loads the plug-in whose plugin.yml the class loader holds, and enables it. */
    public synchronized void load(ClassLoader loader) throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        pluginManager.enablePlugin((JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance());
    }

    /** Carries out one input line; a line that fails is reported, and the server goes on. */
    public synchronized void line(String line) {
        String[] words = line.trim().split(" ", 2);
        String rest = words.length > 1 ? words[1].trim() : "";
        try {
            switch (words[0]) {
                case "" -> { }
                case "stop" -> pluginManager.disablePlugins();
                case "console" -> dispatch(console, rest);
                case "op" -> player(rest).setOp(true);
                case "perm" -> player(rest.split(" ")[0]).addPermission(rest.split(" ")[1]);
                default -> act(player(words[0]), rest);
            }
        } catch (RuntimeException e) {
            out.println("* " + line + ": " + e);
        }
    }

    private Player player(String name) {
        return players.computeIfAbsent(name.toLowerCase(), key -> new Player(name));
    }

    private void act(Player player, String text) {
        if (online.add(player)) {
            out.println("* " + player.getName() + " joined");
            pluginManager.callEvent(new PlayerJoinEvent(player));
        }
        String[] words = text.split(" ", 2);
        switch (text.startsWith("/") || text.isEmpty() ? "" : words[0]) {
            case "click" -> click(player, words[1].equals("block") ? Action.RIGHT_CLICK_BLOCK : Action.RIGHT_CLICK_AIR);
            case "hold" -> player.getInventory().setHeldItemSlot(Integer.parseInt(words[1]));
            case "inv" -> inventory(player);
            case "papi" -> out.println("* " + ChatColor.stripColor(PlaceholderAPI.setPlaceholders(player, words[1])));
            default -> {
                if (!text.isEmpty()) player.chat(text);
            }
        }
    }

    private void click(Player player, Action action) {
        PlayerInteractEvent event = new PlayerInteractEvent(player, action, player.getInventory().getItemInHand());
        pluginManager.callEvent(event);
        out.println("* " + player.getName() + "'s click " + (event.isCancelled() ? "was cancelled" : "went through"));
    }

    private void inventory(Player player) {
        for (int slot = 0; slot < 36; slot++) {
            ItemStack item = player.getInventory().getItem(slot);
            if (item == null) continue;
            ItemMeta meta = item.getItemMeta();
            out.println("* slot " + slot + ": " + item.getType() + " x" + item.getAmount() + ", " + ChatColor.stripColor(meta.getDisplayName())
                    + ", " + (meta.getLore() == null ? null : ChatColor.stripColor(String.join(" | ", meta.getLore()))));
        }
    }

    /** A command that a player typed: PlayerCommandPreprocessEvent, then, unless cancelled, the command. */
    public void playerCommand(Player player, String text) {
        PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, text);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) dispatch(player, event.getMessage().substring(1));
    }

    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) sender.sendMessage("Unknown command");
        else if (command.getPermission() != null && !sender.hasPermission(command.getPermission())) sender.sendMessage("You don't have permission to use this command");
        else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public PluginCommand getPluginCommand(String name) {
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            if (plugin.getCommand(name) != null) return plugin.getCommand(name);
        }
        return null;
    }

    /** Prints what a player or the console receives. */
    public void print(String name, String message) {
        out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    /** The online player with that UUID, or null. */
    public Player getPlayer(UUID uuid) {
        return online.stream().filter(player -> player.getUniqueId().equals(uuid)).findFirst().orElse(null);
    }

    /** The server's folder, which holds plugins/. */
    public File getWorldContainer() {
        return folder;
    }
}
