/*
 * Prints the usage list for the /vme command, one coloured chat line per entry, with & codes
 * turned into colours.
 */
package braneno.vmultieconomies.GCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

/** "/vme" alone: the list of /vme usages. */
public class GUse {

    /**
     * Each entry is added after "/vme ", and the order here is the order the sender sees.
     */
    private static final String[] USAGES = {
            "reload",
            "set <economy> <name> <amount>", "setall <economy> <amount>",
            "add <economy> <name> <amount>", "addall <economy> <amount>",
            "give <economy> <name> <amount>", "giveall <economy> <amount>",
            "remove <economy> <name> <amount>", "removeall <economy> <amount>",
            "booster temp <economy> <name> <level> <time in seconds>", "booster perm <economy> <name> <level>",
            "boosterall temp <economy> <level> <time in seconds>", "boosterall perm <economy> <level>"
    };

    /**
     * Works for any command sender, console or player, since only sendMessage is called on it.
     */
    public void GCommand(CommandSender sender, String[] strings) {
        for (String usage : USAGES) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme " + usage));
        }
    }
}
