/*
 * Rewrites a player's typed command before it runs when its first word is a configured alias of an
 * economy. The alias word is replaced with "/" plus the economy's name, and the rest of the
 * message is kept. The listener first searches the economies in the plugin's main config. Only if
 * none matched there does it ask the plugin for the economy file registered under the typed word,
 * and it searches that file's economies the same way. A helper also merges the economy names from
 * the main config and from all economy files into one list.
 */
package braneno.vmultieconomies.InGameCommands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

import braneno.vmultieconomies.MultiEconomies;

public class EconomiesAliases implements Listener {

    private final MultiEconomies main;

    public EconomiesAliases(MultiEconomies main) {
        this.main = main;
    }

    @EventHandler
    public void commands(PlayerCommandPreprocessEvent event) {

        FileConfiguration config = main.getConfig();

        String getCommand = event.getMessage();
        // Limit 2 splits only at the first space, so splitCommand[0] is the command word with its
        // slash and splitCommand[1], if present, is all the remaining text; "/g pay Bob 5" gives
        // "/g" and "pay Bob 5".
        String[] splitCommand = getCommand.split(" ", 2);
        // Set to "yes" when the main config rewrote the message, which skips the economy-file
        // search below.
        String confirmation = "no";

        // Revisamos los alias por primera vez
        for(String commandSection : config.getConfigurationSection("Config.Economies").getKeys(false)){
            String optionAliases = config.getString("Config.Economies."+commandSection+".aliases");
            List<String> commandAliases = config.getStringList("Config.Economies."+commandSection+".command-aliases");

            // Aliases only apply when the economy's aliases option is the text "true", in any
            // case.
            if("true".equalsIgnoreCase(optionAliases)) {

                for(int i=0; i<commandAliases.size(); i++) {
                    if(commandAliases.get(i).replace("/", "").equalsIgnoreCase(commandSection)) {
                        // An alias equal to the economy's own name needs no rewriting.
                        continue;
                    }
                    else if(splitCommand[0].equalsIgnoreCase("/"+commandAliases.get(i).replace("/", ""))&&splitCommand.length == 1) {
                        event.setCancelled(true);
                        event.setMessage("/"+commandSection);
                        confirmation = "yes";
                        break;
                    }
                    else if(splitCommand[0].equalsIgnoreCase("/"+commandAliases.get(i).replace("/", ""))&&splitCommand.length > 1) {
                        event.setCancelled(true);
                        event.setMessage("/"+commandSection+" "+splitCommand[1]);
                        confirmation = "yes";
                        // break leaves only the alias loop; the remaining economies are still
                        // checked against the original first word, and a later match would set the
                        // message again.
                        break;
                    }
                }

            }

        }

        // Si no se cumplio con la condicion anterior, revisamos los alias por segunda vez
        if(confirmation.equalsIgnoreCase("no")) {
            // The key is the typed word without its slash; the plugin's map holds economy names
            // and aliases in lower case, so one call finds the file for either.
            FileConfiguration configFiles = main.getEconomyConfiguration(splitCommand[0].replace("/", ""));

            if(configFiles != null) {
                // Every economy in the found file is scanned, because the typed word may be an
                // alias of any of them.
                List<String> economies = new ArrayList<>(configFiles.getConfigurationSection("Config.Economies").getKeys(false));

                for(String commandSection : economies) {
                    String optionAliases = configFiles.getString("Config.Economies."+commandSection+".aliases");
                    List<String> commandAliases = configFiles.getStringList("Config.Economies."+commandSection+".command-aliases");

                    if("true".equalsIgnoreCase(optionAliases)) {

                        for(int i=0; i<commandAliases.size(); i++) {
                            if(commandAliases.get(i).replace("/", "").equalsIgnoreCase(commandSection)) {
                                continue;
                            }
                            else if(splitCommand[0].equalsIgnoreCase("/"+commandAliases.get(i).replace("/", "")) && splitCommand.length == 1) {
                                event.setCancelled(true);
                                event.setMessage("/"+commandSection);
                                break;
                            }
                            else if(splitCommand[0].equalsIgnoreCase("/"+commandAliases.get(i).replace("/", "")) && splitCommand.length > 1) {
                                event.setCancelled(true);
                                event.setMessage("/"+commandSection+" "+splitCommand[1]);
                                break;
                            }
                        }

                    }

                }
            }
        }

    }

    /**
     * Returns the economy names from the main config followed by those from every file in the
     * Economies folder; a name found in both is listed twice.
     */
    public List<String> economies() {
        FileConfiguration getConfigFile = main.getConfig();
        FileConfiguration getConfigFiles = main.getEconomies();

        List<String> economiesFile = new ArrayList<>(getConfigFile.getConfigurationSection("Config.Economies").getKeys(false));
        List<String> economiesFiles = new ArrayList<>(getConfigFiles.getConfigurationSection("Config.Economies").getKeys(false));
        List<String> economies = new ArrayList<>();

        for(int i=0; i<economiesFile.size(); i++) {

            int pos = i+1;
            economies.add(economiesFile.get(i));

            // The file names are appended once, after the last main-config name; if the main
            // config lists no economies this loop never runs and the result is empty.
            if(pos == economiesFile.size()) {
                for(int j=0; j<economiesFiles.size(); j++) {
                    economies.add(economiesFiles.get(j));
                }
            }
        }
        return economies;
    }

}
