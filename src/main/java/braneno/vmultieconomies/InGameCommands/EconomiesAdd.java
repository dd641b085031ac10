/*
 * Handles the in-game add and addall commands of one economy. EconomieSet's admin check validates
 * the arguments first, then the same balance change as /vme add runs.
 */
package braneno.vmultieconomies.InGameCommands;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

import braneno.vmultieconomies.GCommands.GAdd;
import braneno.vmultieconomies.MultiEconomies;

public class EconomiesAdd implements Listener {

    private final MultiEconomies main;

    public EconomiesAdd(MultiEconomies main) {
        this.main = main;
    }

    /** "/<economy> add <name> <amount>" and "/<economy> addall <amount>", as /vme add and addall. */
    public void commands(String commandSection, FileConfiguration information, String getCommand, Player player) {
        // A null result means the permission or usage reply was already sent, so nothing more
        // happens.
        String[] strings = new EconomieSet(main).adminArguments(commandSection, information, getCommand, player);
        if (strings != null) new GAdd(main).GCommand(player, strings, commandSection, information);
    }
}
