/*
 * Handles the booster commands typed under an economy's own command. The plain form looks up the
 * player's own booster state. The admin forms go through the shared argument check to GBoosters.
 */
package braneno.vmultieconomies.InGameCommands;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

import braneno.vmultieconomies.GCommands.GBoosters;
import braneno.vmultieconomies.MultiEconomies;

public class EconomiesBooster implements Listener {

    private final MultiEconomies main;

    public EconomiesBooster(MultiEconomies main) {
        this.main = main;
    }

    /**
     * "/<economy> boost" answers the player's own booster level and seconds left; "booster" and
     * "boosterall" with perm or temp do as /vme booster and boosterall.
     */
    public void commands(String commandSection, FileConfiguration information, String getCommand, Player player) {
        // The second word picks the branch; any other word, such as booster or boosterall, falls
        // through to the admin path.
        if (getCommand.split(" ")[1].equalsIgnoreCase("boost")) {
            if (!main.chat.permitted(player, commandSection, information, "boost")) return;
            // Levels and seconds use the same key in two different files, so one path reads both.
            String path = "Players." + player.getUniqueId() + "." + commandSection;
            main.chat.economyMessage(player, commandSection, information, "Booster.economy-boost",
                    "%amount%", main.getBoosters().getString(path), "%time%", main.getCooldown().getString(path));
            return;
        }
        // The economy is inserted after the temp or perm word, giving [booster, temp, economy,
        // name, level, seconds] as GBoosters reads it.
        String[] strings = new EconomieSet(main).adminArguments(commandSection, information, getCommand, player);
        if (strings != null) new GBoosters(main).GCommand(player, strings, commandSection, information);
    }
}
