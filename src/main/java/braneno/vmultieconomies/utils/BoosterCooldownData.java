package braneno.vmultieconomies.utils;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import braneno.vmultieconomies.InGameCommands.EconomiesRead;
import braneno.vmultieconomies.MultiEconomies;

/** The seconds left on the players' temporary boosters, in boosterscooldown.yml. */
public class BoosterCooldownData implements Listener {

    private final MultiEconomies main;

    public BoosterCooldownData(MultiEconomies main) {
        this.main = main;
    }

    /** Stores 0 seconds where the player has no entry in the economy; then saves. */
    public void dataRegister(String economy, Player player) {
        FileConfiguration cooldown = main.getCooldown();
        String path = "Players." + player.getUniqueId() + "." + economy;
        if (cooldown.getString(path) == null) cooldown.set(path, 0);
        main.saveCooldown();
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        for (String economy : new EconomiesRead(main).economies()) dataRegister(economy, event.getPlayer());
    }
}
