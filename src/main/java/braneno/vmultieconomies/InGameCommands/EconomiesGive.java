/*
 * Handles the in-game give and giveall commands of one economy. EconomieSet checks the arguments,
 * then GGive adds the amount multiplied by each target's booster level.
 */
package braneno.vmultieconomies.InGameCommands;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

import braneno.vmultieconomies.GCommands.GGive;
import braneno.vmultieconomies.MultiEconomies;

public class EconomiesGive implements Listener {

    private final MultiEconomies main;

    public EconomiesGive(MultiEconomies main) {
        this.main = main;
    }

    /** "/<economy> give <name> <amount>" and "/<economy> giveall <amount>", as /vme give and giveall. */
    public void commands(String commandSection, FileConfiguration information, String getCommand, Player player) {
        // Example: "/<economy> give <name> 10" becomes [give, <economy>, <name>, 10] before GGive
        // sees it.
        String[] strings = new EconomieSet(main).adminArguments(commandSection, information, getCommand, player);
        if (strings != null) new GGive(main).GCommand(player, strings, commandSection, information);
    }
}
