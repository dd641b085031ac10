/*
 * Checks the console's /vme administration and the booster levels against the data files the
 * plug-in saves. Before each test bob and alice have joined, so both are stored players. Each test
 * feeds input lines through run, then reads what was printed and what playerdata.yml,
 * boostersdata.yml and boosterscooldown.yml hold. A message is counted by splitting the output
 * with limit -1 and subtracting one, so a message printed twice gives 2.
 */
package braneno.vmultieconomies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AdminBoostersTest extends StandInTest {

    @BeforeEach
    void bobAndAliceJoin() {
        // A bare name line makes that player join, which is what registers them with the plug-in.
        run("bob", "alice");
    }

    @Test
    void vmeAloneListsTheUsages() {
        String out = run("console vme");
        assertTrue(out.contains("[console] [V-MultiEconomies] Use: /vme set <economy> <name> <amount>"), out);
        assertTrue(out.contains("[console] [V-MultiEconomies] Use: /vme boosterall perm <economy> <level>"), out);
    }

    @Test
    void setAddAndRemoveNeverBelowZero() {
        // Traced: set 50, then add 5 gives 55, then remove 10 gives 45.
        String out = run("console vme set gems bob 50", "console vme add gems bob 5", "console vme remove gems bob 10");
        assertEquals("45", stored("playerdata.yml", "bob", "Gems"));
        assertTrue(out.contains("[console] Removed 10 Gems from bob."), out);
        // Removing 1000 from 45 stops at 0 rather than going negative, and the upper-case BOB
        // still finds bob.
        run("console vme remove gems BOB 1000");
        assertEquals("0", stored("playerdata.yml", "bob", "Gems"));
        assertEquals("0", stored("playerdata.yml", "alice", "Gems"));
    }

    @Test
    void allFormsActOnEveryStoredPlayer() {
        // Traced for each stored player: 7, plus 3 is 10, minus 1 is 9; Coins is not named, so it
        // stays 0.
        run("console vme setall gems 7", "console vme addall gems 3", "console vme removeall gems 1");
        assertEquals("9", stored("playerdata.yml", "bob", "Gems"));
        assertEquals("9", stored("playerdata.yml", "alice", "Gems"));
        assertEquals("0", stored("playerdata.yml", "alice", "Coins"));
    }

    @Test
    void missingArgumentsAndUnknownNamesAreAnswered() {
        // nobody never joined, so both the add and the booster are refused with the same
        // not-registered line, which the count below expects twice.
        String out = run("console vme set gems bob", "console vme add gems nobody 5", "console vme booster perm gems nobody 2");
        assertTrue(out.contains("[console] [V-MultiEconomies] Use: /vme set <economy> <name> <amount>"), out);
        assertEquals(2, out.split("\\[console\\] nobody is not registered.", -1).length - 1, out);
    }

    @Test
    void economiesAfterTheFirstOfConfigAndOfEveryFileAreFound() throws IOException {
        // Coins is copied under Tokens in config.yml, so config.yml holds a second economy.
        YamlConfiguration config = data("config.yml");
        config.set("Config.Economies.Tokens", config.get("Config.Economies.Coins"));
        config.save(new File(folder, "plugins/V-MultiEconomies/config.yml"));
        // Rubies.yml gets the Gems section renamed to Rubies and without its aliases, so a second
        // file under Economies must be read as well as Gems.yml.
        YamlConfiguration rubies = data("Economies/Gems.yml");
        rubies.set("Config.Economies.Rubies", rubies.get("Config.Economies.Gems"));
        rubies.set("Config.Economies.Gems", null);
        rubies.set("Config.Economies.Rubies.aliases", null);
        rubies.save(new File(folder, "plugins/V-MultiEconomies/Economies/Rubies.yml"));

        // carol joins after the reload, so she is registered in the economies that the reload
        // found.
        String out = run("console vme reload", "carol", "console vme set tokens carol 5", "console vme set rubies carol 6",
                "console vme set gems carol 7", "console vme booster perm rubies carol 2", "console vme set tokens carol");
        assertEquals("5", stored("playerdata.yml", "carol", "Tokens"));
        assertEquals("6", stored("playerdata.yml", "carol", "Rubies"));
        assertEquals("7", stored("playerdata.yml", "carol", "Gems"));
        assertEquals("2", stored("boostersdata.yml", "carol", "Rubies"));
        // Only the last line, which lacks an amount, prints the set usage; a single hit shows that
        // tokens and rubies were both recognised.
        assertEquals(1, out.split("Use: /vme set <economy>", -1).length - 1, out);
    }

    @Test
    void giveMultipliesByTheBoosterLevel() {
        // With the level at 2, give 10 stores 20.
        run("console vme booster perm gems bob 2", "console vme give gems bob 10");
        assertEquals("20", stored("playerdata.yml", "bob", "Gems"));
        // giveall 1 adds 1 times each player's level: bob at 2 goes from 20 to 22, and alice at
        // the default 1 goes from 0 to 1.
        run("console vme giveall gems 1");
        assertEquals("22", stored("playerdata.yml", "bob", "Gems"));
        assertEquals("1", stored("playerdata.yml", "alice", "Gems"));
    }

    @Test
    void aTemporaryBoosterEndsAndTheLevelGoesBackToOne() throws InterruptedException {
        // alice needs the boost node to see her own booster; the temporary booster is level 3 for
        // 2 seconds.
        String out = run("perm alice vme.gems.boost", "console vme booster temp gems alice 3 2", "alice /gems boost");
        assertTrue(out.contains("[alice] Your Gems booster: x3, 2 seconds left."), out);
        // 3.5 seconds outlasts the 2-second booster with room for the timer, whose lines run
        // returns with the next call.
        Thread.sleep(3500);
        out = run("alice /gems boost");
        assertTrue(out.contains("[alice] Your Gems booster has ended.") && out.contains("[alice] Your Gems booster: x1, 0 seconds left."), out);
        assertEquals("1", stored("boostersdata.yml", "alice", "Gems"));
    }

    @Test
    void boosterallSetsEveryLevel() {
        // The level 4 goes to boostersdata.yml and the 100 seconds to boosterscooldown.yml, for
        // every stored player.
        run("console vme boosterall temp gems 4 100");
        assertEquals("4", stored("boostersdata.yml", "bob", "Gems"));
        assertEquals("100", stored("boosterscooldown.yml", "alice", "Gems"));
    }

    @Test
    void inGameAdminCommandsNeedTheAdminNode() {
        // Once op, carol may run the in-game admin forms: her set 9, then give 1 at level 2,
        // leaves 11. bob's set 1, made without the node, changes nothing.
        String out = run("op carol", "carol /coins set alice 9", "carol /coins booster perm alice 2", "carol /coins give alice 1",
                "carol /coins remove alice", "carol /coins booster temp alice 2", "bob /coins set alice 1");
        assertEquals("11", stored("playerdata.yml", "alice", "Coins"));
        assertEquals("2", stored("boostersdata.yml", "alice", "Coins"));
        // remove without an amount and booster temp without its seconds are both answered with
        // usage lines.
        assertTrue(out.contains("[carol] Use: /Coins remove <name> <amount> or removeall <amount>"), out);
        assertTrue(out.contains("[carol] Use: /Coins booster perm/temp"), out);
        assertTrue(out.contains("[bob] You don't have permission to do that."), out);
    }
}
