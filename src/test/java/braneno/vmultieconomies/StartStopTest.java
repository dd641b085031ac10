/*
 * Checks the plug-in's life cycle and its command aliases. Enabling writes the default config,
 * data files and Economies/Gems.yml, reload and stop print their lines, and /coin and /gem run as
 * their economies whatever their case.
 */
package braneno.vmultieconomies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class StartStopTest extends StandInTest {

    @Test
    void startWritesTheDefaultFilesReloadsAndStops() {
        // started holds what was printed while the shared setup enabled the plug-in.
        assertTrue(started.contains("[console] [V-MultiEconomies] Has been enabled. Version: 1.0"), started);
        for (String file : new String[] {"config.yml", "playerdata.yml", "boostersdata.yml", "boosterscooldown.yml", "Economies/Gems.yml"}) {
            assertTrue(new File(folder, "plugins/V-MultiEconomies/" + file).isFile(), file);
        }
        String reloaded = run("console vme reload");
        assertTrue(reloaded.contains("[console] [V-MultiEconomies] Reloaded"), reloaded);
        String stopped = run("stop");
        assertTrue(stopped.contains("[console] [V-MultiEconomies] Has been disabled. Version: 1.0"), stopped);
    }

    @Test
    void aliasesRunAsTheirEconomies() throws IOException {
        // /GEM in capitals shows that the alias is matched whatever its case.
        String out = run("perm bob vme.coins.balance", "perm bob vme.gems.balance", "bob /coin", "bob /GEM");
        assertTrue(out.contains("[bob] Your Coins: 0") && out.contains("[bob] Your Gems: 0"), out);

        // An alias equal to its own economy's name is left as it is, and the other aliases still work.
        for (String[] economy : new String[][] {{"config.yml", "Coins", "/coin"}, {"Economies/Gems.yml", "Gems", "/gem"}}) {
            YamlConfiguration config = data(economy[0]);
            config.set("Config.Economies." + economy[1] + ".command-aliases", List.of("/" + economy[1], economy[2]));
            config.save(new File(folder, "plugins/V-MultiEconomies/" + economy[0]));
        }
        // The reload reads the saved alias lists; each economy must answer both its alias and its
        // own name, so each balance line appears twice.
        out = run("console vme reload", "bob /coin", "bob /coins", "bob /gem", "bob /gems");
        assertEquals(2, out.split("\\[bob\\] Your Coins: 0", -1).length - 1, out);
        assertEquals(2, out.split("\\[bob\\] Your Gems: 0", -1).length - 1, out);
    }
}
