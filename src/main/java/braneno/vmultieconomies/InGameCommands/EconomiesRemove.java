/*
 * Handles the in-game remove and removeall commands of one economy. EconomieSet checks permission
 * and argument count and inserts the economy, then GRemove lowers each target's balance, stopping
 * at zero.
 */
package braneno.vmultieconomies.InGameCommands;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

import braneno.vmultieconomies.GCommands.GRemove;
import braneno.vmultieconomies.MultiEconomies;

public class EconomiesRemove implements Listener {

    private final MultiEconomies main;

    public EconomiesRemove(MultiEconomies main) {
        this.main = main;
    }

    /** "/<economy> remove <name> <amount>" and "/<economy> removeall <amount>", as /vme remove and removeall. */
    public void commands(String commandSection, FileConfiguration information, String getCommand, Player player) {
        // Example: "/<economy> removeall 5" becomes [removeall, <economy>, 5].
        String[] strings = new EconomieSet(main).adminArguments(commandSection, information, getCommand, player);
        if (strings != null) new GRemove(main).GCommand(player, strings, commandSection, information);
    }
}
