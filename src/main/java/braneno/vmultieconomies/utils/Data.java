package braneno.vmultieconomies.utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import braneno.vmultieconomies.InGameCommands.EconomiesRead;
import braneno.vmultieconomies.MultiEconomies;

/**
 * The players' names and balances, in playerdata.yml under Players.<uuid>. A joining player is
 * registered in every economy, since the click handlers read those balances at once.
 */
public class Data implements Listener {

    /** How an admin command changes one player's balance. */
    public interface Change {
        double apply(double balance, double amount, String uuid);
    }

    private final MultiEconomies main;

    public Data(MultiEconomies main) {
        this.main = main;
    }

    /** Stores the player's name and, where there is none, the balance "0"; then saves. */
    public void dataRegister(String economy, Player player) {
        FileConfiguration data = main.getPlayerdata();
        String path = "Players." + player.getUniqueId();
        data.set(path + ".name", player.getName());
        if (data.getString(path + "." + economy) == null) data.set(path + "." + economy, "0");
        main.savePlayerdata();
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        for (String economy : new EconomiesRead(main).economies()) dataRegister(economy, event.getPlayer());
    }

    /**
     * The UUIDs of every stored player for "all"; else of the first whose stored name is the given
     * one, ignoring case; empty where none is.
     */
    public List<String> players(String name) {
        FileConfiguration data = main.getPlayerdata();
        List<String> uuids = new ArrayList<>();
        for (String uuid : data.getConfigurationSection("Players").getKeys(false)) {
            if (name.equalsIgnoreCase("all") || name.equalsIgnoreCase(data.getString("Players." + uuid + ".name"))) {
                uuids.add(uuid);
                if (!name.equalsIgnoreCase("all")) break;
            }
        }
        return uuids;
    }

    /**
     * Carries out an admin command on balances, [action, economy, name, amount] or, for the "all"
     * forms, [action, economy, amount]: each balance becomes what the change gives, is saved, and
     * the sender is told with Messages.Admin.economy-<action without "all">.
     */
    public void changeBalances(CommandSender sender, String[] strings, String economy, FileConfiguration config, Change change) {
        boolean all = strings[0].toLowerCase().endsWith("all");
        String name = all ? "all" : strings[2];
        String amount = strings[all ? 2 : 3];
        List<String> uuids = players(name);
        if (uuids.isEmpty()) {
            main.chat.economyMessage(sender, economy, config, "Others.economy-player-not-registed", "%player%", name);
            return;
        }
        FileConfiguration data = main.getPlayerdata();
        for (String uuid : uuids) {
            String path = "Players." + uuid + "." + economy;
            double balance = change.apply(Double.parseDouble(data.getString(path)), Double.parseDouble(amount), uuid);
            data.set(path, String.valueOf(new BigDecimal(balance)));
        }
        main.savePlayerdata();
        main.chat.economyMessage(sender, economy, config, "Admin.economy-" + strings[0].toLowerCase().replace("all", ""), "%player%", name, "%amount%", amount);
    }
}
