package braneno.vmultieconomies.InGameCommands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

import braneno.vmultieconomies.GCommands.GSet;
import braneno.vmultieconomies.MultiEconomies;

public class EconomieSet implements Listener {

    private final MultiEconomies main;

    public EconomieSet(MultiEconomies main) {
        this.main = main;
    }

    /** "/<economy> set <name> <amount>" and "/<economy> setall <amount>", as /vme set and setall. */
    public void commands(String commandSection, FileConfiguration information, String getCommand, Player player) {
        String[] strings = adminArguments(commandSection, information, getCommand, player);
        if (strings != null) new GSet(main).GCommand(player, strings, commandSection, information);
    }

    /**
     * Checks an in-game admin command, "/<economy> <action> ...", against permission-economy-admin
     * and its number of arguments, answering the no-permission text or the action's usage
     * (Messages.Admin.economy-<action without "all">-incorrect). Gives the arguments of the same
     * /vme command, with the economy put in, or null.
     */
    public String[] adminArguments(String commandSection, FileConfiguration information, String getCommand, Player player) {
        if (!main.chat.permitted(player, commandSection, information, "admin")) return null;
        List<String> strings = new ArrayList<>(Arrays.asList(getCommand.split(" ")));
        strings.remove(0);
        String action = strings.get(0).toLowerCase();
        boolean booster = action.startsWith("booster");
        String kind = booster && strings.size() > 1 ? strings.get(1).toLowerCase() : "";
        int needed = (action.endsWith("all") ? 2 : 3) + (kind.equals("temp") ? 2 : booster ? 1 : 0);

        if (strings.size() < needed || booster && !kind.equals("temp") && !kind.equals("perm")) {
            main.chat.economyMessage(player, commandSection, information, "Admin.economy-" + action.replace("all", "") + "-incorrect");
            return null;
        }
        strings.add(booster ? 2 : 1, commandSection);
        return strings.toArray(new String[0]);
    }
}
