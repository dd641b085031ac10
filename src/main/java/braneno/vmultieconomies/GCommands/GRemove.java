/*
 * Hands a remove command to Data.changeBalances. The change subtracts the amount and clamps the
 * result at zero.
 */
package braneno.vmultieconomies.GCommands;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

import braneno.vmultieconomies.MultiEconomies;
import braneno.vmultieconomies.utils.Data;

/** /vme remove and removeall: the balance loses the amount, never going below 0. */
public class GRemove {

    private final MultiEconomies main;

    public GRemove(MultiEconomies main) {
        this.main = main;
    }

    public void GCommand(CommandSender sender, String[] strings, String economy, FileConfiguration config) {
        // Example: a balance of 3 and an amount of 5 give max(0, -2), so 0 is stored and never a
        // negative balance.
        new Data(main).changeBalances(sender, strings, economy, config, (balance, amount, uuid) -> Math.max(0, balance - amount));
    }
}
