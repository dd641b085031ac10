/*
 * Hands an add command to Data.changeBalances. The change only adds the parsed amount to the
 * stored balance. Lookup, saving and the reply all happen in Data.
 */
package braneno.vmultieconomies.GCommands;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

import braneno.vmultieconomies.MultiEconomies;
import braneno.vmultieconomies.utils.Data;

/** /vme add and addall: the balance grows by the amount. */
public class GAdd {

    private final MultiEconomies main;

    public GAdd(MultiEconomies main) {
        this.main = main;
    }

    public void GCommand(CommandSender sender, String[] strings, String economy, FileConfiguration config) {
        // Example: a balance of 5 and an amount of 2.5 store 7.5, and with addall every stored
        // player gets their own sum.
        new Data(main).changeBalances(sender, strings, economy, config, (balance, amount, uuid) -> balance + amount);
    }
}
