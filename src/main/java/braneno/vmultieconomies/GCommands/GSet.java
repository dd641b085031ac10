/*
 * Hands a set command to Data.changeBalances. The change ignores the old balance and returns the
 * parsed amount.
 */
package braneno.vmultieconomies.GCommands;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

import braneno.vmultieconomies.MultiEconomies;
import braneno.vmultieconomies.utils.Data;

/** /vme set and setall: the balance becomes the amount. */
public class GSet {

    private final MultiEconomies main;

    public GSet(MultiEconomies main) {
        this.main = main;
    }

    public void GCommand(CommandSender sender, String[] strings, String economy, FileConfiguration config) {
        // Example: a balance of 40 and an amount of 10 store 10, although Data still parses the
        // old balance first.
        new Data(main).changeBalances(sender, strings, economy, config, (balance, amount, uuid) -> amount);
    }
}
