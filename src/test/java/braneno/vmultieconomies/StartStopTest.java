package braneno.vmultieconomies;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class StartStopTest extends StandInTest {

    @Test
    void startWritesTheDefaultFilesReloadsAndStops() {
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
    void aliasesRunAsTheirEconomies() {
        String out = run("perm bob vme.coins.balance", "perm bob vme.gems.balance", "bob /coin", "bob /GEM");
        assertTrue(out.contains("[bob] Your Coins: 0") && out.contains("[bob] Your Gems: 0"), out);
    }
}
