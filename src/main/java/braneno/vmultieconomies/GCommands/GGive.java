package braneno.vmultieconomies.GCommands;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

import braneno.vmultieconomies.MultiEconomies;
import braneno.vmultieconomies.utils.Data;

/** /vme give and giveall: the balance grows by the amount times the player's booster level. */
public class GGive {

    private final MultiEconomies main;

    public GGive(MultiEconomies main) {
        this.main = main;
    }

    public void GCommand(CommandSender sender, String[] strings, String economy, FileConfiguration config) {
        new Data(main).changeBalances(sender, strings, economy, config, (balance, amount, uuid) ->
                balance + amount * Double.parseDouble(main.getBoosters().getString("Players." + uuid + "." + economy)));
    }
}
