package braneno.vmultieconomies.GCommands;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

import braneno.vmultieconomies.MultiEconomies;
import braneno.vmultieconomies.utils.Data;

/**
 * /vme booster temp <economy> <name> <level> <seconds>, booster perm <economy> <name> <level>,
 * boosterall temp <economy> <level> <seconds> and boosterall perm <economy> <level>: sets the
 * booster level, and the seconds it lasts (0 for perm).
 */
public class GBoosters {

    private final MultiEconomies main;

    public GBoosters(MultiEconomies main) {
        this.main = main;
    }

    public void GCommand(CommandSender sender, String[] strings, String economy, FileConfiguration config) {
        boolean all = strings[0].equalsIgnoreCase("boosterall");
        String name = all ? "all" : strings[3];
        String level = strings[all ? 3 : 4];
        int seconds = strings[1].equalsIgnoreCase("temp") ? Integer.parseInt(strings[all ? 4 : 5]) : 0;
        List<String> uuids = new Data(main).players(name);
        if (uuids.isEmpty()) {
            main.chat.economyMessage(sender, economy, config, "Others.economy-player-not-registed", "%player%", name);
            return;
        }
        for (String uuid : uuids) {
            main.getBoosters().set("Players." + uuid + "." + economy, Integer.parseInt(level));
            main.getCooldown().set("Players." + uuid + "." + economy, seconds);
        }
        main.saveBoosters();
        main.saveCooldown();
        main.chat.economyMessage(sender, economy, config, "Admin.economy-booster", "%player%", name, "%amount%", level);
    }
}
