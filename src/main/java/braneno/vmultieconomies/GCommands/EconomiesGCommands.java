/*
 * Handles the /vme admin command: reload refreshes the plugin's stored data directly, while set,
 * add, give, remove, their -all forms, booster and boosterall go to handler objects once the named
 * economy is found. The economy name is first looked up, ignoring case, among the keys under
 * Config.Economies in the plugin's main configuration. Only when that first pass neither called a
 * handler nor sent a usage line does a second pass of the same shape search that section of the
 * separate economies file. Whichever configuration held the match is handed to the handler
 * together with the raw argument array, the matched key and the sender. Each usage line is sent at
 * most once, on the last key of the list being searched, and every path ends by returning false to
 * Bukkit.
 */
package braneno.vmultieconomies.GCommands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import braneno.vmultieconomies.MultiEconomies;

/**
 * Keeps no state besides the plugin reference, and every call builds fresh handler objects, so
 * nothing carries over from one command to the next.
 */
public class EconomiesGCommands implements CommandExecutor {
    /**
     * Plugin instance used to read both configurations, to run the reloads and to construct each
     * handler; assigned once in the constructor.
     */
    private final MultiEconomies main;

    public EconomiesGCommands(MultiEconomies main) {
        this.main = main;
    }

    /**
     * strings[0] is the subcommand, compared ignoring case. For the plain forms strings[1] is the
     * economy key; for booster and boosterall strings[1] selects perm or temp and strings[2] is
     * the economy key. Every return is false, which Bukkit treats as an unsuccessful command: it
     * then sends the command's configured usage text if one is set.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] strings) {
        // Read before any reload below runs. The first pass iterates the keys taken from this
        // object, so a reload does not change the list that pass walks.
        FileConfiguration config = main.getConfig();
        // Only the direct children of Config.Economies are listed (getKeys(false)), copied into a
        // list so they can be indexed. The section must exist: getConfigurationSection gives null
        // for a missing path, and getKeys would then throw before any argument is checked,
        // including for the no-argument and reload cases.
        List<String> pathConfig = new ArrayList<>(config.getConfigurationSection("Config.Economies").getKeys(false));
        // Set to yes once the first pass has either sent a usage line or called a handler. While
        // it stays no, the economies file is searched as well.
        String confirmation = "no";

        // With no arguments the GUse handler answers and neither pass runs. This length check is
        // also what makes every later strings[0] read possible.
        if (strings.length <= 0) { //no args
            new GUse().GCommand(sender, strings);
            return false;
        }

        // Reload does not return after replying. It falls through both passes, where reload
        // matches no branch, and ends at the final return.
        if (strings[0].equalsIgnoreCase("reload")) {
            //Reload configs
            main.reloadConfig();
            main.reloadBoosters();
            main.reloadEconomies();
            main.reloadCooldown();
            main.reloadPlayerdata();

            // Any non-player sender, such as the server console or a command block, gets its reply
            // through Bukkit.getConsoleSender(), so the reply shows on the server console and not
            // on that sender. translateAlternateColorCodes turns the & codes into chat colour
            // codes.
            if (!(sender instanceof Player)) {
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &bReloaded"));
            } else {
                Player admin_player = (Player) sender;
                admin_player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &bReloaded"));
            }
        }

        // First pass over the main configuration's economy keys, in the order getKeys returned
        // them. pos is the 1-based position and is used only to spot the last iteration. With an
        // empty key list the body never runs, nothing is sent here and the flag stays no. A
        // subcommand matching none of the branches also leaves the flag at no.
        for (int i = 0; i < pathConfig.size(); i++) {
            int pos = i + 1;
            // Every subcommand branch follows one pattern: too few arguments means a usage line on
            // the last key; otherwise strings[1] is compared with the current key, and the first
            // match is handed to a handler.
            if (strings[0].equalsIgnoreCase("set")) {
                // set needs four arguments (set, economy, name, amount), so a length of 3 or less
                // is rejected. For example, /vme set coins 5 has length 3 and lands here.
                if (strings.length <= 3) {
                    // Keeps the message to one copy. With three economy keys, indices 0 and 1 just
                    // continue, and index 2 (pos 3 == size 3) sends it and marks the flag. The
                    // flag then stops the second pass from sending it again.
                    if (pos == pathConfig.size()) {
                        if (!(sender instanceof Player)) {
                            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme set <economy> <name> <amount>"));
                        } else {
                            Player admin_player = (Player) sender;
                            admin_player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme set <economy> <name> <amount>"));
                        }
                        confirmation = "yes";
                    }
                    // Skips the name comparison. For a bare /vme set the array has length 1, and
                    // that comparison would index past its end.
                    continue;
                }
                // Matching ignores case, but the key passed on is spelled as in the configuration.
                // If no key matches, the loop runs out with the flag still no, and the economies
                // file gets its turn.
                if (pathConfig.get(i).equalsIgnoreCase(strings[1])) {
                    // GSet serves both set and setall with the same arguments. The args array is
                    // all it has to tell the two forms apart.
                    // The handler receives the configuration where the economy was found: the main
                    // config here, the economies file in the second pass.
                    new GSet(main).GCommand(sender, strings, pathConfig.get(i), config);
                    // Marks the command as handled so the economies file is not searched. An
                    // economy named in both files is therefore served from the main configuration.
                    confirmation = "yes";
                    // Stops at the first match. If two keys differ only in case, the earlier one
                    // in key order wins.
                    break;
                }
            } else if (strings[0].equalsIgnoreCase("setall")) {
                // The -all forms take no player name, so three arguments are enough (setall,
                // economy, amount), and the rejection threshold drops to a length of 2.
                if (strings.length <= 2) {
                    if (pos == pathConfig.size()) {
                        if (!(sender instanceof Player)) {
                            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme setall <economy> <amount>"));
                        } else {
                            Player admin_player = (Player) sender;
                            admin_player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme setall <economy> <amount>"));
                        }
                        confirmation = "yes";
                    }
                    continue;
                }
                // Reached only with at least three arguments, so strings[1] exists here.
                if (pathConfig.get(i).equalsIgnoreCase(strings[1])) {
                    new GSet(main).GCommand(sender, strings, pathConfig.get(i), config);
                    confirmation = "yes";
                    break;
                }
            } else if (strings[0].equalsIgnoreCase("add")) {
                // add, give and remove repeat the set pattern with the same four-argument minimum.
                // They differ only in the handler class and the usage text.
                if (strings.length <= 3) {
                    if (pos == pathConfig.size()) {
                        if (!(sender instanceof Player)) {
                            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme add <economy> <name> <amount>"));
                        } else {
                            Player admin_player = (Player) sender;
                            admin_player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme add <economy> <name> <amount>"));
                        }
                        confirmation = "yes";
                    }
                    continue;
                }
                if (pathConfig.get(i).equalsIgnoreCase(strings[1])) {
                    // GAdd, like GSet, serves both the single-player and the -all form.
                    new GAdd(main).GCommand(sender, strings, pathConfig.get(i), config);
                    confirmation = "yes";
                    break;
                }
            } else if (strings[0].equalsIgnoreCase("addall")) {
                // addall has the same three-argument minimum as setall; a bare /vme addall or /vme
                // addall coins is answered with the usage line.
                if (strings.length <= 2) {
                    if (pos == pathConfig.size()) {
                        if (!(sender instanceof Player)) {
                            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme addall <economy> <amount>"));
                        } else {
                            Player admin_player = (Player) sender;
                            admin_player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme addall <economy> <amount>"));
                        }
                        confirmation = "yes";
                    }
                    continue;
                }
                if (pathConfig.get(i).equalsIgnoreCase(strings[1])) {
                    new GAdd(main).GCommand(sender, strings, pathConfig.get(i), config);
                    confirmation = "yes";
                    break;
                }
            } else if (strings[0].equalsIgnoreCase("give")) {
                if (strings.length <= 3) {
                    if (pos == pathConfig.size()) {
                        if (!(sender instanceof Player)) {
                            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme give <economy> <name> <amount>"));
                        } else {
                            Player admin_player = (Player) sender;
                            admin_player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme give <economy> <name> <amount>"));
                        }
                        confirmation = "yes";
                    }
                    continue;
                }
                if (pathConfig.get(i).equalsIgnoreCase(strings[1])) {
                    // The handler gets the sender, the raw arguments, the key as spelled in the
                    // configuration, and the configuration that contains it.
                    new GGive(main).GCommand(sender, strings, pathConfig.get(i), config);
                    confirmation = "yes";
                    break;
                }
            } else if (strings[0].equalsIgnoreCase("giveall")) {
                if (strings.length <= 2) {
                    if (pos == pathConfig.size()) {
                        if (!(sender instanceof Player)) {
                            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme giveall <economy> <amount>"));
                        } else {
                            Player admin_player = (Player) sender;
                            admin_player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme giveall <economy> <amount>"));
                        }
                        confirmation = "yes";
                    }
                    continue;
                }
                if (pathConfig.get(i).equalsIgnoreCase(strings[1])) {
                    new GGive(main).GCommand(sender, strings, pathConfig.get(i), config);
                    confirmation = "yes";
                    break;
                }
            } else if (strings[0].equalsIgnoreCase("remove")) {
                if (strings.length <= 3) {
                    if (pos == pathConfig.size()) {
                        if (!(sender instanceof Player)) {
                            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme remove <economy> <name> <amount>"));
                        } else {
                            Player admin_player = (Player) sender;
                            admin_player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme remove <economy> <name> <amount>"));
                        }
                        confirmation = "yes";
                    }
                    continue;
                }
                if (pathConfig.get(i).equalsIgnoreCase(strings[1])) {
                    // GRemove serves both remove and removeall, as the removeall branch below
                    // shows.
                    new GRemove(main).GCommand(sender, strings, pathConfig.get(i), config);
                    confirmation = "yes";
                    break;
                }
            } else if (strings[0].equalsIgnoreCase("removeall")) {
                if (strings.length <= 2) {
                    if (pos == pathConfig.size()) {
                        if (!(sender instanceof Player)) {
                            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme removeall <economy> <amount>"));
                        } else {
                            Player admin_player = (Player) sender;
                            admin_player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme removeall <economy> <amount>"));
                        }
                        confirmation = "yes";
                    }
                    continue;
                }
                if (pathConfig.get(i).equalsIgnoreCase(strings[1])) {
                    new GRemove(main).GCommand(sender, strings, pathConfig.get(i), config);
                    confirmation = "yes";
                    break;
                }
            } else if (strings[0].equalsIgnoreCase("booster")) {
                // A bare /vme booster gets the perm/temp hint. Any longer array moves on to
                // inspect strings[1].
                if (strings.length == 1) {
                    if (pos == pathConfig.size()) {
                        if (!(sender instanceof Player)) {
                            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme booster perm/temp"));
                        } else {
                            Player admin_player = (Player) sender;
                            admin_player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme booster perm/temp"));
                        }
                        confirmation = "yes";
                    }
                    continue;
                }
                if (strings[1].equalsIgnoreCase("temp")) {
                    // temp needs six arguments (booster, temp, economy, name, level, seconds). An
                    // array of five, such as booster, temp, an economy, a name and a level, is
                    // rejected with this usage line.
                    if (strings.length <= 5) {
                        if (pos == pathConfig.size()) {
                            if (!(sender instanceof Player)) {
                                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme booster temp <economy> <name> <level> <time in seconds>"));
                            } else {
                                Player admin_player = (Player) sender;
                                admin_player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme booster temp <economy> <name> <level> <time in seconds>"));
                            }
                            confirmation = "yes";
                        }
                        continue;
                    }
                    // Economy matched at strings[2] because strings[1] holds the keyword.
                    // GBoosters receives the full array, keyword included.
                    if (pathConfig.get(i).equalsIgnoreCase(strings[2])) {
                        new GBoosters(main).GCommand(sender, strings, pathConfig.get(i), config);
                        confirmation = "yes";
                        break;
                    }
                    // This continue is needed. Without it, a key that does not match would fall
                    // through to the perm test, fail it, and hit the break below, ending the
                    // search after the first economy.
                    continue;
                }
                if (strings[1].equalsIgnoreCase("perm")) {
                    // perm drops the time argument, so five arguments are required and a length of
                    // 4 or less is rejected.
                    if (strings.length <= 4) {
                        if (pos == pathConfig.size()) {
                            if (!(sender instanceof Player)) {
                                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme booster perm <economy> <name> <level>"));
                            } else {
                                Player admin_player = (Player) sender;
                                admin_player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme booster perm <economy> <name> <level>"));
                            }
                            confirmation = "yes";
                        }
                        continue;
                    }
                    if (pathConfig.get(i).equalsIgnoreCase(strings[2])) {
                        new GBoosters(main).GCommand(sender, strings, pathConfig.get(i), config);
                        confirmation = "yes";
                        break;
                    }
                    continue;
                }
                // Reached only when strings[1] is neither perm nor temp. The loop ends with no
                // message and the flag still no, so the second pass runs and also stops without a
                // message, at its own return.
                break;
            } else if (strings[0].equalsIgnoreCase("boosterall")) {
                if (strings.length == 1) {
                    if (pos == pathConfig.size()) {
                        if (!(sender instanceof Player)) {
                            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme boosterall perm/temp"));
                        } else {
                            Player admin_player = (Player) sender;
                            admin_player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme boosterall perm/temp"));
                        }
                        confirmation = "yes";
                    }
                    continue;
                }
                if (strings[1].equalsIgnoreCase("temp")) {
                    if (strings.length <= 4) {
                        if (pos == pathConfig.size()) {
                            if (!(sender instanceof Player)) {
                                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme boosterall temp <economy> <level> <time in seconds>"));
                            } else {
                                Player admin_player = (Player) sender;
                                admin_player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme boosterall temp <economy> <level> <time in seconds>"));
                            }
                            confirmation = "yes";
                        }
                        continue;
                    }
                    if (pathConfig.get(i).equalsIgnoreCase(strings[2])) {
                        // Both booster and boosterall, in both their forms, go to GBoosters. The
                        // argument array is the only input that tells the four forms apart.
                        new GBoosters(main).GCommand(sender, strings, pathConfig.get(i), config);
                        confirmation = "yes";
                        break;
                    }
                    // As in booster, this continue keeps a key that does not match from reaching
                    // the break at the end of the branch.
                    continue;
                }
                if (strings[1].equalsIgnoreCase("perm")) {
                    if (strings.length <= 3) {
                        if (pos == pathConfig.size()) {
                            if (!(sender instanceof Player)) {
                                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme boosterall perm <economy> <level>"));
                            } else {
                                Player admin_player = (Player) sender;
                                admin_player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme boosterall perm <economy> <level>"));
                            }
                            confirmation = "yes";
                        }
                        continue;
                    }
                    if (pathConfig.get(i).equalsIgnoreCase(strings[2])) {
                        new GBoosters(main).GCommand(sender, strings, pathConfig.get(i), config);
                        confirmation = "yes";
                        break;
                    }
                    continue;
                }
                // An unknown keyword after boosterall leaves the loop with the same silent exit as
                // in booster.
                break;
            }
        }

        // Entered when the first pass did nothing: the economy is not among the main
        // configuration's keys, that key list is empty, the subcommand is reload or unknown, or a
        // booster keyword is neither perm nor temp.
        if (confirmation.equalsIgnoreCase("no")) {
            // Fetched only now, after any reload above has already run.
            FileConfiguration fileEconomies = main.getEconomies();
            // As with the main configuration, Config.Economies must exist in this file, or getKeys
            // is called on a null section and throws.
            List<String> pathEconomies = new ArrayList<>(fileEconomies.getConfigurationSection("Config.Economies").getKeys(false));
            // Same argument rules as the first pass, except that a handled branch returns instead
            // of breaking. No flag is needed after this point.
            for (int i = 0; i < pathEconomies.size(); i++) {
                // pos again marks the last key, so each usage line goes out at most once. With an
                // empty key list nothing is sent and the method reaches the final return.
                int pos = i + 1;
                if (strings[0].equalsIgnoreCase("set")) {
                    // Too few arguments can reach this check only when the main configuration
                    // lists no economy keys. Otherwise the first pass has already sent this usage
                    // line and set the flag.
                    if (strings.length <= 3) {
                        if (pos == pathEconomies.size()) {
                            if (!(sender instanceof Player)) {
                                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme set <economy> <name> <amount>"));
                                // The console branch returns at once; the player branch reaches
                                // the return just after it. Either way the command ends once the
                                // usage line is sent.
                                return false;
                            } else {
                                Player admin_player = (Player) sender;
                                admin_player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme set <economy> <name> <amount>"));
                            }
                            return false;
                        }
                        continue;
                    }
                    // A key found here is passed on together with the economies file, not the main
                    // configuration.
                    if (pathEconomies.get(i).equalsIgnoreCase(strings[1])) {
                        new GSet(main).GCommand(sender, strings, pathEconomies.get(i), fileEconomies);
                        // Returning ends the search at the first case-insensitive match among this
                        // file's keys.
                        return false;
                    }
                } else if (strings[0].equalsIgnoreCase("setall")) {
                    if (strings.length <= 2) {
                        if (pos == pathEconomies.size()) {
                            if (!(sender instanceof Player)) {
                                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme setall <economy> <amount>"));
                                return false;
                            } else {
                                Player admin_player = (Player) sender;
                                admin_player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme setall <economy> <amount>"));
                            }
                            return false;
                        }
                        continue;
                    }
                    // If no key in this file matches either, the loop runs out and the final
                    // return is reached without a message from this class.
                    if (pathEconomies.get(i).equalsIgnoreCase(strings[1])) {
                        new GSet(main).GCommand(sender, strings, pathEconomies.get(i), fileEconomies);
                        return false;
                    }
                } else if (strings[0].equalsIgnoreCase("add")) {
                    if (strings.length <= 3) {
                        if (pos == pathEconomies.size()) {
                            if (!(sender instanceof Player)) {
                                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme add <economy> <name> <amount>"));
                                return false;
                            } else {
                                Player admin_player = (Player) sender;
                                admin_player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme add <economy> <name> <amount>"));
                            }
                            return false;
                        }
                        continue;
                    }
                    if (pathEconomies.get(i).equalsIgnoreCase(strings[1])) {
                        // Same GAdd handler as in the first pass; only the configuration argument
                        // differs.
                        new GAdd(main).GCommand(sender, strings, pathEconomies.get(i), fileEconomies);
                        return false;
                    }
                } else if (strings[0].equalsIgnoreCase("addall")) {
                    if (strings.length <= 2) {
                        if (pos == pathEconomies.size()) {
                            if (!(sender instanceof Player)) {
                                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme addall <economy> <amount>"));
                                return false;
                            } else {
                                Player admin_player = (Player) sender;
                                admin_player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme addall <economy> <amount>"));
                            }
                            return false;
                        }
                        continue;
                    }
                    if (pathEconomies.get(i).equalsIgnoreCase(strings[1])) {
                        new GAdd(main).GCommand(sender, strings, pathEconomies.get(i), fileEconomies);
                        return false;
                    }
                } else if (strings[0].equalsIgnoreCase("give")) {
                    // give keeps the four-argument minimum here too, so a short give is rejected
                    // in this pass only when the main configuration had no keys.
                    if (strings.length <= 3) {
                        if (pos == pathEconomies.size()) {
                            if (!(sender instanceof Player)) {
                                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme give <economy> <name> <amount>"));
                                return false;
                            } else {
                                Player admin_player = (Player) sender;
                                admin_player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme give <economy> <name> <amount>"));
                            }
                            return false;
                        }
                        continue;
                    }
                    if (pathEconomies.get(i).equalsIgnoreCase(strings[1])) {
                        new GGive(main).GCommand(sender, strings, pathEconomies.get(i), fileEconomies);
                        return false;
                    }
                } else if (strings[0].equalsIgnoreCase("giveall")) {
                    if (strings.length <= 2) {
                        if (pos == pathEconomies.size()) {
                            if (!(sender instanceof Player)) {
                                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme giveall <economy> <amount>"));
                                return false;
                            } else {
                                Player admin_player = (Player) sender;
                                admin_player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme giveall <economy> <amount>"));
                            }
                            return false;
                        }
                        continue;
                    }
                    if (pathEconomies.get(i).equalsIgnoreCase(strings[1])) {
                        new GGive(main).GCommand(sender, strings, pathEconomies.get(i), fileEconomies);
                        return false;
                    }
                } else if (strings[0].equalsIgnoreCase("remove")) {
                    if (strings.length <= 3) {
                        if (pos == pathEconomies.size()) {
                            if (!(sender instanceof Player)) {
                                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme remove <economy> <name> <amount>"));
                                return false;
                            } else {
                                Player admin_player = (Player) sender;
                                admin_player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme remove <economy> <name> <amount>"));
                            }
                            return false;
                        }
                        continue;
                    }
                    if (pathEconomies.get(i).equalsIgnoreCase(strings[1])) {
                        // Removals for an economy found only in this file also go through GRemove,
                        // with the economies file attached.
                        new GRemove(main).GCommand(sender, strings, pathEconomies.get(i), fileEconomies);
                        return false;
                    }
                } else if (strings[0].equalsIgnoreCase("removeall")) {
                    if (strings.length <= 2) {
                        if (pos == pathEconomies.size()) {
                            if (!(sender instanceof Player)) {
                                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme removeall <economy> <amount>"));
                                return false;
                            } else {
                                Player admin_player = (Player) sender;
                                admin_player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme removeall <economy> <amount>"));
                            }
                            return false;
                        }
                        continue;
                    }
                    if (pathEconomies.get(i).equalsIgnoreCase(strings[1])) {
                        new GRemove(main).GCommand(sender, strings, pathEconomies.get(i), fileEconomies);
                        return false;
                    }
                } else if (strings[0].equalsIgnoreCase("booster")) {
                    // As in the first pass, a bare booster reaches this message only when the main
                    // configuration listed no economies.
                    if (strings.length == 1) {
                        if (pos == pathEconomies.size()) {
                            if (!(sender instanceof Player)) {
                                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme booster perm/temp"));
                                return false;
                            } else {
                                Player admin_player = (Player) sender;
                                admin_player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme booster perm/temp"));
                            }
                            return false;
                        }
                        continue;
                    }
                    if (strings[1].equalsIgnoreCase("temp")) {
                        if (strings.length <= 5) {
                            if (pos == pathEconomies.size()) {
                                if (!(sender instanceof Player)) {
                                    Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme booster temp <economy> <name> <level> <time in seconds>"));
                                    return false;
                                } else {
                                    Player admin_player = (Player) sender;
                                    admin_player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme booster temp <economy> <name> <level> <time in seconds>"));
                                }
                                return false;
                            }
                            continue;
                        }
                        // Economy still read from strings[2]; the keyword at strings[1] was
                        // already checked to be temp.
                        if (pathEconomies.get(i).equalsIgnoreCase(strings[2])) {
                            new GBoosters(main).GCommand(sender, strings, pathEconomies.get(i), fileEconomies);
                            return false;
                        }
                        // Needed for the same reason as in the first pass. Without it, a key that
                        // does not match would reach the return after the perm block and end the
                        // search at the first economy.
                        continue;
                    }
                    if (strings[1].equalsIgnoreCase("perm")) {
                        if (strings.length <= 4) {
                            if (pos == pathEconomies.size()) {
                                if (!(sender instanceof Player)) {
                                    Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme booster perm <economy> <name> <level>"));
                                    return false;
                                } else {
                                    Player admin_player = (Player) sender;
                                    admin_player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme booster perm <economy> <name> <level>"));
                                }
                                return false;
                            }
                            continue;
                        }
                        if (pathEconomies.get(i).equalsIgnoreCase(strings[2])) {
                            new GBoosters(main).GCommand(sender, strings, pathEconomies.get(i), fileEconomies);
                            return false;
                        }
                        continue;
                    }
                    // Neither perm nor temp: the method returns without a message from this class,
                    // and Bukkit's handling of the false result is the only feedback.
                    return false;
                } else if (strings[0].equalsIgnoreCase("boosterall")) {
                    if (strings.length == 1) {
                        if (pos == pathEconomies.size()) {
                            if (!(sender instanceof Player)) {
                                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme boosterall perm/temp"));
                                return false;
                            } else {
                                Player admin_player = (Player) sender;
                                admin_player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme boosterall perm/temp"));
                            }
                            return false;
                        }
                        continue;
                    }
                    if (strings[1].equalsIgnoreCase("temp")) {
                        // boosterall temp still needs five arguments, so this usage line can
                        // appear here only when the main key list was empty.
                        if (strings.length <= 4) {
                            if (pos == pathEconomies.size()) {
                                if (!(sender instanceof Player)) {
                                    Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme boosterall temp <economy> <level> <time in seconds>"));
                                    return false;
                                } else {
                                    Player admin_player = (Player) sender;
                                    admin_player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme boosterall temp <economy> <level> <time in seconds>"));
                                }
                                return false;
                            }
                            continue;
                        }
                        if (pathEconomies.get(i).equalsIgnoreCase(strings[2])) {
                            new GBoosters(main).GCommand(sender, strings, pathEconomies.get(i), fileEconomies);
                            return false;
                        }
                        continue;
                    }
                    if (strings[1].equalsIgnoreCase("perm")) {
                        if (strings.length <= 3) {
                            if (pos == pathEconomies.size()) {
                                if (!(sender instanceof Player)) {
                                    Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme boosterall perm <economy> <level>"));
                                    return false;
                                } else {
                                    Player admin_player = (Player) sender;
                                    admin_player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&bV-MultiEconomies&8] &cUse: /vme boosterall perm <economy> <level>"));
                                }
                                return false;
                            }
                            continue;
                        }
                        if (pathEconomies.get(i).equalsIgnoreCase(strings[2])) {
                            // A boosterall for an economy found only in this file hands GBoosters
                            // the economies file as its configuration.
                            new GBoosters(main).GCommand(sender, strings, pathEconomies.get(i), fileEconomies);
                            return false;
                        }
                        continue;
                    }
                    // An unknown keyword after boosterall gets the same silent exit.
                    return false;
                }
            }
        }
        // Reached after reload, after an unknown subcommand, or when an economy name with enough
        // arguments is found in neither file. In the last two cases this class sends no message at
        // all.
        return false;
    }
}
