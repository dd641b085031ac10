package braneno.vmultieconomies.utils;

import java.util.TimerTask;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

import braneno.vmultieconomies.MultiEconomies;

/**
 * Runs once a second while the plug-in runs: each temporary booster loses a second, and at 0 its
 * level goes back to 1 and the player, if online, is told.
 */
public class CooldownBooster extends TimerTask implements Listener {

    private final MultiEconomies main;

    public CooldownBooster(MultiEconomies main) {
        this.main = main;
    }

    @Override
    public void run() {
        // The timer's thread takes the server's lock, which the commands that change the same files hold.
        synchronized (main.getServer()) {
            FileConfiguration cooldown = main.getCooldown();
            boolean changed = false;
            for (String uuid : cooldown.getConfigurationSection("Players").getKeys(false)) {
                for (String economy : cooldown.getConfigurationSection("Players." + uuid).getKeys(false)) {
                    String path = "Players." + uuid + "." + economy;
                    int seconds = Integer.parseInt(cooldown.getString(path));
                    if (seconds <= 0) continue;
                    cooldown.set(path, seconds - 1);
                    changed = true;
                    if (seconds > 1) continue;
                    main.getBoosters().set(path, 1);
                    Player player = Bukkit.getPlayer(UUID.fromString(uuid));
                    FileConfiguration config = main.getConfig().getConfigurationSection("Config.Economies." + economy) != null ? main.getConfig() : main.getEconomyConfiguration(economy);
                    if (player != null) main.chat.economyMessage(player, economy, config, "Booster.economy-booster-ended");
                }
            }
            if (changed) {
                main.saveCooldown();
                main.saveBoosters();
            }
        }
    }
}
