/*
 * Answers the economy command forms that need no separate handler: bare "/<economy>" shows the
 * caller's balance, "/<economy> help" shows help lines, and "/<economy> balance <name>" shows
 * another player's balance. EconomiesRead calls commands for every command it routes to an
 * economy, so any other subcommand matches none of the three branches and falls through silently.
 * Texts and permission nodes come from Config.Economies.<economy> with %economy_name% filled in,
 * and balances come from Players.<uuid>.<economy> in the player data. Several messages are skipped
 * when their text equals "ignore".
 */
package braneno.vmultieconomies.InGameCommands;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

import braneno.vmultieconomies.MultiEconomies;
import braneno.vmultieconomies.utils.HexColor;

public class HelpBalances implements Listener {

    private final MultiEconomies main;
    public HelpBalances(MultiEconomies main){
        this.main = main;
    }


    public void commands(String commandSection, FileConfiguration information, String getCommand, Player player){
        FileConfiguration data = main.getPlayerdata();

        String splitCommand[] = getCommand.split(" ");
        HexColor hexColor = new HexColor();
        String playerUniqueID = String.valueOf(player.getUniqueId());

        // Permission nodes go through the same placeholder step as messages, so a node may contain
        // %economy_name%.
        String permissionAdmin = hexColor.hex(information.getString("Config.Economies." + commandSection + ".Permissions.permission-economy-help-admin").replace("%economy_name%", commandSection));
        String permissionPlayerHelp = hexColor.hex(information.getString("Config.Economies." + commandSection + ".Permissions.permission-economy-help").replace("%economy_name%", commandSection));
        String permissionNoPermission = hexColor.hex(information.getString("Config.Economies." + commandSection + ".Messages.Others.economy-no-permission").replace("%economy_name%", commandSection));
        String permissionBalance = information.getString("Config.Economies." + commandSection + ".Permissions.permission-economy-balance").replace("%economy_name%", commandSection);

        String balanceUSE = hexColor.hex(information.getString("Config.Economies." + commandSection + ".Messages.Others.economy-balance-other-incorrect").replace("%economy_name%", commandSection));
        String balance = hexColor.hex(information.getString("Config.Economies." + commandSection + ".Messages.Others.economy-balance-other").replace("%economy_name%", commandSection));
        String playerNoRegisted = hexColor.hex(information.getString("Config.Economies." + commandSection + ".Messages.Others.economy-player-not-registed").replace("%economy_name%", commandSection));

        List<String> helpAdmin = information.getStringList("Config.Economies." + commandSection + ".Messages.Others.economy-help-admin");
        List<String> helpPlayer = information.getStringList("Config.Economies." + commandSection + ".Messages.Others.economy-help-player");

        List<String> getSpecificLine = new ArrayList<>();


        // The ownBalance label lets the search leave the block as soon as the caller's UUID is
        // found; if it is absent from Players, nothing is sent.
        ownBalance:
        if(splitCommand[0].equalsIgnoreCase("/" + commandSection) && splitCommand.length == 1){
            if (player.hasPermission(permissionBalance)) {
                for (String getUUID : data.getConfigurationSection("Players").getKeys(false)) {

                    if (getUUID.equals(playerUniqueID)) {
                        // The balance string is inserted as stored, without the number formatting
                        // used for other players.
                        String balanceGet = data.getString("Players." + getUUID + "." + commandSection);
                        String message = hexColor.hex(information.getString("Config.Economies." + commandSection + ".Messages.Others.economy-balance").replace("%balance%", balanceGet).replace("%economy_name%", commandSection));

                        if(!message.equalsIgnoreCase("ignore")) player.sendMessage(message);
                        break ownBalance;
                    }

                }
            }else if(!permissionNoPermission.equalsIgnoreCase("ignore")) player.sendMessage(permissionNoPermission);
        } else if (getCommand.equalsIgnoreCase("/" + commandSection + " help") && splitCommand.length == 2) {
            // This branch needs the whole message to equal "/<economy> help" ignoring case, so
            // extra words or spaces do not match; admin permission wins, then player help, else
            // the no-permission text.
            if (player.hasPermission(permissionAdmin)) {
                for (int o = 0; o < helpAdmin.size(); o++) {
                    // Each line is colour-converted here and again when sent, and %economy_name%
                    // is filled in only at send time.
                    String helpLine = hexColor.hex(helpAdmin.get(o));
                    getSpecificLine.add(helpLine);
                }
                for (int i = 0; i < helpAdmin.size(); i++) {
                    player.sendMessage(hexColor.hex(getSpecificLine.get(i).replace("%economy_name%", commandSection)));
                }
            }else if(player.hasPermission(permissionPlayerHelp)){
                if (player.hasPermission(permissionAdmin)) {
                    for (int o = 0; o < helpAdmin.size(); o++) {
                        String helpLine = hexColor.hex(helpAdmin.get(o));
                        getSpecificLine.add(helpLine);
                    }
                    for (int i = 0; i < helpAdmin.size(); i++) {
                        player.sendMessage(hexColor.hex(getSpecificLine.get(i).replace("%economy_name%", commandSection)));
                    }
                }else{
                    // Holders of only the player-help permission get the player list.
                    for (int o = 0; o < helpPlayer.size(); o++) {
                        String helpLine = hexColor.hex(helpPlayer.get(o));
                        getSpecificLine.add(helpLine);
                    }
                    for (int i = 0; i < helpPlayer.size(); i++) {
                        player.sendMessage(hexColor.hex(getSpecificLine.get(i).replace("%economy_name%", commandSection)));
                    }
                }
            }else{
                player.sendMessage(hexColor.hex(permissionNoPermission));
            }
        }else if(splitCommand[0].equalsIgnoreCase("/" + commandSection) && splitCommand[1].equalsIgnoreCase("balance")){
            // Reaching here means the first word matched and the message has at least two words,
            // since the one-word case was taken first, so reading the second word stays in bounds;
            // two words get the usage text, three the lookup, and more are ignored.
            if(splitCommand.length == 2){
                if(player.hasPermission(permissionBalance)){
                    if(!balanceUSE.equalsIgnoreCase("ignore")) player.sendMessage(balanceUSE.replace("%economy_name%", commandSection));
                    return;
                }else{
                    if(!permissionNoPermission.equalsIgnoreCase("ignore")) player.sendMessage(permissionNoPermission);
                }
            }else if(splitCommand.length == 3){
                otherBalance:
                if(player.hasPermission(permissionBalance)) {
                    // Players are searched in key order by their stored name, case-insensitively,
                    // and pos marks the last entry. Example: with three players and no match, the
                    // third pass (c = 2, pos = 3) sends the not-registered text; with no players
                    // at all nothing is sent.
                    List<String> UUIDS = new ArrayList<>(data.getConfigurationSection("Players").getKeys(false));
                    storedPlayers:
                    for (int c = 0; c < UUIDS.size(); c++) {
                        int pos = c + 1;
                        String name = data.getString("Players." + UUIDS.get(c) + ".name");

                        if(splitCommand[2].equalsIgnoreCase(name)){
                            String balanceGet = data.getString("Players." + UUIDS.get(c) + "." + commandSection);
                            // The stored balance must be a number string; it is parsed as a float
                            // before formatting.
                            float balanceCommas = Float.parseFloat(balanceGet);
                            // The US currency format with "$" removed: 1234.5 becomes
                            // "$1,234.50", then "1,234.50".
                            NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);

                            if(!balance.equalsIgnoreCase("ignore")) player.sendMessage(balance.replace("%balance%", currencyFormat.format(balanceCommas).replace("$", "")).replace("%player%", splitCommand[2]));
                            break otherBalance;
                        }else if(pos == UUIDS.size()){
                            if(!playerNoRegisted.equalsIgnoreCase("ignore")) player.sendMessage(playerNoRegisted.replace("%player%", splitCommand[2]));
                            break otherBalance;
                        }else continue storedPlayers;
                    }
                }else{
                    if (!permissionNoPermission.equalsIgnoreCase("ignore")) player.sendMessage(permissionNoPermission);
                }


            }
        }




    }
}
