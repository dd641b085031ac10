package braneno.vmultieconomies.utils;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import braneno.vmultieconomies.InGameCommands.EconomiesRead;
import braneno.vmultieconomies.MultiEconomies;

/** The players' booster levels, multipliers of what they are given, in boostersdata.yml. */
public class BoostersData implements Listener {

    private final MultiEconomies main;

    public BoostersData(MultiEconomies main) {
        this.main = main;
    }

    /** Stores the level 1 where the player has none in the economy; then saves. */
    public void dataRegister(String economy, Player player) {
        FileConfiguration boosters = main.getBoosters();
        String path = "Players." + player.getUniqueId() + "." + economy;
        if (boosters.getString(path) == null) boosters.set(path, 1);
        main.saveBoosters();
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        for (String economy : new EconomiesRead(main).economies()) dataRegister(economy, event.getPlayer());
    }
}
