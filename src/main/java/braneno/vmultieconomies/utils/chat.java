package braneno.vmultieconomies.utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Sends the plug-in's texts: console lines, and an economy's configured messages, of which one
 * equal to "ignore" is not sent.
 */
public class chat {

    public void consoleMessage(String message) {
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', message));
    }

    /**
     * Sends Config.Economies.<economy>.Messages.<key>, coloured, with %economy_name% and each
     * given placeholder and value pair filled in.
     */
    public void economyMessage(CommandSender sender, String economy, FileConfiguration config, String key, String... replacements) {
        String message = new HexColor().hex(config.getString("Config.Economies." + economy + ".Messages." + key)).replace("%economy_name%", economy);
        for (int i = 0; i < replacements.length; i += 2) {
            message = message.replace(replacements[i], replacements[i + 1]);
        }
        if (!message.equalsIgnoreCase("ignore")) sender.sendMessage(message);
    }

    /** Whether the sender holds the economy's permission-economy-<what>; if not, it is told. */
    public boolean permitted(CommandSender sender, String economy, FileConfiguration config, String what) {
        if (sender.hasPermission(config.getString("Config.Economies." + economy + ".Permissions.permission-economy-" + what))) return true;
        economyMessage(sender, economy, config, "Others.economy-no-permission");
        return false;
    }
}
