/*
 * Exposes stored balances and booster levels to PlaceholderAPI under the vme identifier. A request
 * is matched case-insensitively against the economy list from EconomiesRead. The value is then
 * read from the playerdata or boosters file at the player's path.
 */
package braneno.vmultieconomies.utils;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.OfflinePlayer;

import braneno.vmultieconomies.InGameCommands.EconomiesRead;
import braneno.vmultieconomies.MultiEconomies;

/** The placeholders %vme_<economy>%, the player's balance, and %vme_<economy>_booster%, the booster level. */
public class APIEconomies extends PlaceholderExpansion {

    private final MultiEconomies main;

    public APIEconomies(MultiEconomies main) {
        this.main = main;
    }

    @Override
    public String getIdentifier() {
        return "vme";
    }

    @Override
    public String getAuthor() {
        return "ExampleAuthor";
    }

    @Override
    public String getVersion() {
        return main.version;
    }

    /** The value, or null for an unknown economy or anything else. */
    @Override
    public String onRequest(OfflinePlayer player, String params) {
        // Example: "gold_booster" sets booster and strips the suffix to "gold", while "gold" alone
        // reads the balance.
        boolean booster = params.toLowerCase().endsWith("_booster");
        String name = booster ? params.substring(0, params.length() - "_booster".length()) : params;
        for (String economy : new EconomiesRead(main).economies()) {
            if (economy.equalsIgnoreCase(name)) {
                // The path uses the economy's spelling from the list, not the requested spelling.
                return (booster ? main.getBoosters() : main.getPlayerdata()).getString("Players." + player.getUniqueId() + "." + economy);
            }
        }
        return null;
    }
}
