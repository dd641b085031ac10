package braneno.vmultieconomies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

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
    void aliasesRunAsTheirEconomies() throws IOException {
        String out = run("perm bob vme.coins.balance", "perm bob vme.gems.balance", "bob /coin", "bob /GEM");
        assertTrue(out.contains("[bob] Your Coins: 0") && out.contains("[bob] Your Gems: 0"), out);

        // An alias equal to its own economy's name is left as it is, and the other aliases still work.
        Path gems = folder.toPath().resolve("plugins/V-MultiEconomies/Economies/Gems.yml");
        Files.writeString(gems, Files.readString(gems).replace("- /gem", "- /Gems\n        - /gem"));
        out = run("console vme reload", "bob /gem", "bob /gems");
        assertEquals(2, out.split("\\[bob\\] Your Gems: 0", -1).length - 1, out);
    }
}
