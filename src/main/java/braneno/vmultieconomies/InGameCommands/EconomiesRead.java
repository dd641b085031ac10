/*
 * Routes chat commands and right-click interactions to the per-economy handlers, where every
 * economy is a key under Config.Economies in either the main config or a second economies
 * configuration. readEconomiesP matches the first word of a command against "/<economy>", cancels
 * it, and registers the player in the cooldown, booster and balance stores. It then lets
 * HelpBalances answer balance and help forms and passes any second word to actions, which picks
 * the handler for that subcommand. readEconomiesI runs the cheque claim and item claim for each
 * economy of both sources, and economies lists all economy names.
 */
package braneno.vmultieconomies.InGameCommands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;

import braneno.vmultieconomies.MultiEconomies;
import braneno.vmultieconomies.utils.BoosterCooldownData;
import braneno.vmultieconomies.utils.BoostersData;
import braneno.vmultieconomies.utils.Data;

public class EconomiesRead implements Listener {

    private MultiEconomies main;

    /**
     * Subcommand words matched by actions after lower-casing; several words share one handler,
     * such as "add" and "addall".
     */
    private static final String COMMAND_ADD = "add";
    private static final String COMMAND_ADDALL = "addall";
    private static final String COMMAND_BOOSTER = "booster";
    private static final String COMMAND_BOOSTERALL = "boosterall";
    private static final String COMMAND_BOOST = "boost";
    private static final String COMMAND_SET = "set";
    private static final String COMMAND_SETALL = "setall";
    private static final String COMMAND_GIVE = "give";
    private static final String COMMAND_GIVEALL = "giveall";
    private static final String COMMAND_PAY = "pay";
    private static final String COMMAND_REMOVE = "remove";
    private static final String COMMAND_REMOVEALL = "removeall";
    private static final String COMMAND_WITHDRAW = "withdraw";
    private static final String COMMAND_CHEQUE = "cheque";


    public EconomiesRead(MultiEconomies main){
        this.main = main;
    }

    @EventHandler
    public void readEconomiesP(PlayerCommandPreprocessEvent event){
        String getCommand = event.getMessage();
        String[] splitCommand = getCommand.split(" ");

        // Fresh helpers are built for every command the server sees, whether or not it names an
        // economy.
        BoosterCooldownData boosterCooldownData = new BoosterCooldownData(main);
        BoostersData boostersData = new BoostersData(main);
        Data data = new Data(main);

        HelpBalances helpBalances = new HelpBalances(main);

        FileConfiguration config = main.getConfig();

        // Stays "no" until an economy from the main config claims the command, which decides
        // whether the second source is searched.
        String confirmation = "no";

        for(String pathConfig : config.getConfigurationSection("Config.Economies").getKeys(false)){
            // Case-insensitive match on the first word only; for "/gems pay Steve 10" the key
            // "gems" matches and "pay" is passed on as the subcommand.
            if(splitCommand[0].equalsIgnoreCase("/" + pathConfig)){

                event.setCancelled(true);
                confirmation = "yes";

                boosterCooldownData.dataRegister(pathConfig, event.getPlayer());
                boostersData.dataRegister(pathConfig, event.getPlayer());
                data.dataRegister(pathConfig, event.getPlayer());

                // Runs for every matched command, so bare "/<economy>", "help" and "balance" are
                // answered there while actions handles the rest; with no second word only
                // HelpBalances runs.
                helpBalances.commands(pathConfig, config, event.getMessage(), event.getPlayer());
                if(splitCommand.length > 1) actions(splitCommand[1], pathConfig, config, event.getMessage(), event.getPlayer());

                break;
            }
        }

        if(confirmation.equalsIgnoreCase("no")){
            // The second configuration is looked up by the command word with its leading slash; a
            // null result means it holds no economy for this command and nothing more happens.
            FileConfiguration file = main.getEconomyConfiguration(splitCommand[0]);

            if(file != null){
                for(String fileEconomies : file.getConfigurationSection("Config.Economies").getKeys(false)){
                    if(splitCommand[0].equalsIgnoreCase("/" + fileEconomies)){

                        event.setCancelled(true);

                        boosterCooldownData.dataRegister(fileEconomies, event.getPlayer());
                        boostersData.dataRegister(fileEconomies, event.getPlayer());
                        data.dataRegister(fileEconomies, event.getPlayer());

                        helpBalances.commands(fileEconomies, file, event.getMessage(), event.getPlayer());

                        if(splitCommand.length > 1) actions(splitCommand[1], fileEconomies, file, event.getMessage(), event.getPlayer());
                        break;
                    }
                }
            }
        }

    }

    public void actions(String command, String economyName, FileConfiguration config, String message, Player player){
        // Unknown words fall through with no effect; "help" and "balance" are not listed because
        // HelpBalances already answered them, and each handler is built anew per call.
        switch(command.toLowerCase()){
            case COMMAND_ADD, COMMAND_ADDALL -> {
                EconomiesAdd economiesAdd = new EconomiesAdd(main);
                economiesAdd.commands(economyName, config, message, player);
            }
            case COMMAND_BOOSTER, COMMAND_BOOSTERALL, COMMAND_BOOST -> {
                EconomiesBooster economiesBooster = new EconomiesBooster(main);
                economiesBooster.commands(economyName, config, message, player);
            }
            case COMMAND_SET, COMMAND_SETALL -> {
                EconomieSet economieSet = new EconomieSet(main);
                economieSet.commands(economyName, config, message, player);
            }
            case COMMAND_GIVE, COMMAND_GIVEALL -> {
                EconomiesGive economiesGive = new EconomiesGive(main);
                economiesGive.commands(economyName, config, message, player);
            }
            case COMMAND_PAY -> {
                EconomiesPay economiesPay = new EconomiesPay(main);
                economiesPay.commands(economyName, config, message, player);
            }
            case COMMAND_REMOVE, COMMAND_REMOVEALL -> {
                EconomiesRemove economiesRemove = new EconomiesRemove(main);
                economiesRemove.commands(economyName, config, message, player);
            }
            case COMMAND_WITHDRAW -> {
                EconomiesWithdraw economiesWithdraw = new EconomiesWithdraw(main);
                economiesWithdraw.commands(economyName, config, message, player);
            }
            case COMMAND_CHEQUE -> {
                // Cheques need the NBTAPI plugin; without it the cheque subcommand is silently
                // ignored.
                if(main.getServer().getPluginManager().isPluginEnabled("NBTAPI")) {
                    EconomiesCheque economiesCheque = new EconomiesCheque(main);
                    economiesCheque.commands(economyName, config, message, player);
                }
            }
        }
    }
   @EventHandler
    public void readEconomiesI(PlayerInteractEvent interact){

        FileConfiguration config = main.getConfig();
        EconomiesItem economiesItem = new EconomiesItem(main);
        EconomiesChequeClaim economiesChequeClaim = new EconomiesChequeClaim(main);

        // Every economy pass sees the same event; the cheque claim only acts in passes whose
        // economy name matches the cheque's tag.
        for(String pathConfig : config.getConfigurationSection("Config.Economies").getKeys(false)){
            if(Bukkit.getPluginManager().isPluginEnabled("NBTAPI")) economiesChequeClaim.itemActions(interact, pathConfig, config);
            economiesItem.claimItem(interact, pathConfig, config);
        }

        // Economies from the second configuration get the same two checks on the same event.
        FileConfiguration fileEconomies = main.getEconomies();

       for(String pathConfig : fileEconomies.getConfigurationSection("Config.Economies").getKeys(false)){
           if(Bukkit.getPluginManager().isPluginEnabled("NBTAPI")) economiesChequeClaim.itemActions(interact, pathConfig, fileEconomies);
           economiesItem.claimItem(interact, pathConfig, fileEconomies);
       }
    }

    /**
     * Returns the main config's economy names followed by those of the economies file, each in key
     * order.
     */
    public List<String> economies(){
        FileConfiguration getConfigFile = main.getConfig();
        FileConfiguration getConfigFiles = main.getEconomies();

        List<String> economiesFile = new ArrayList<>(getConfigFile.getConfigurationSection("Config.Economies").getKeys(false));
        List<String> economiesFiles = new ArrayList<>(getConfigFiles.getConfigurationSection("Config.Economies").getKeys(false));

        List<String> economies = new ArrayList<>();

        // If the main config lists no economy this loop never runs, so the result is empty even
        // when the economies file has some.
        for(int i = 0; i < economiesFile.size(); i++){
            int pos = i + 1;
            economies.add(economiesFile.get(i));

            // after the last config economy, append the ones from the economies file
            if(pos == economiesFile.size()){
                for(int o = 0; o < economiesFiles.size(); o++){
                    economies.add(economiesFiles.get(o));
                }
            }

        }
        return economies;
    }
}
