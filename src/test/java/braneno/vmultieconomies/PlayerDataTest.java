/*
 * Checks what the plug-in keeps for each player and what players can read of it: registration on
 * join, balances, help, placeholders, number format and data that outlasts a restart. Values are
 * read back from the saved data files under the player's UUID through stored.
 */
package braneno.vmultieconomies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class PlayerDataTest extends StandInTest {

    @Test
    void joiningRegistersThePlayerInEveryEconomy() {
        // Joining alone stores the name, a 0 balance in each economy, booster level 1 and a 0
        // cooldown.
        run("bob");
        assertEquals("bob", stored("playerdata.yml", "bob", "name"));
        assertEquals("0", stored("playerdata.yml", "bob", "Coins"));
        assertEquals("0", stored("playerdata.yml", "bob", "Gems"));
        assertEquals("1", stored("boostersdata.yml", "bob", "Gems"));
        assertEquals("0", stored("boosterscooldown.yml", "bob", "Coins"));
    }

    @Test
    void ownBalanceNeedsTheBalanceNode() {
        // The balance node is given per economy; alice, who lacks it, is refused.
        String out = run("perm bob vme.gems.balance", "bob /gems", "alice /gems");
        assertTrue(out.contains("[bob] Your Gems: 0"), out);
        assertTrue(out.contains("[alice] You don't have permission to do that."), out);
    }

    @Test
    void helpDependsOnTheNodes() {
        // With the help node bob sees the player lines only, op carol also sees the admin lines,
        // and dave, who has neither, is refused.
        String out = run("perm bob vme.coins.help", "op carol", "bob /coins help", "carol /coins help", "dave /coins help");
        assertTrue(out.contains("[bob] /Coins pay <name> <amount> - pay a player"), out);
        assertFalse(out.contains("[bob] /Coins set/add/give/remove"), out);
        assertTrue(out.contains("[carol] /Coins set/add/give/remove <name> <amount>"), out);
        assertTrue(out.contains("[dave] You don't have permission to do that."), out);
    }

    @Test
    void anotherBalanceIsFormattedInTheUsLocaleWhateverTheMachines() {
        Locale locale = Locale.getDefault();
        // Under the German locale 1234.5 would read 1.234,50, while the assertion expects
        // 1,234.50; the finally restores the default so later tests keep it.
        Locale.setDefault(Locale.GERMANY);
        try {
            String out = run("bob", "perm alice vme.gems.balance", "console vme set gems bob 1234.5",
                    "alice /gems balance bob", "alice /gems balance nobody", "alice /gems balance");
            assertTrue(out.contains("[alice] bob's Gems: 1,234.50"), out);
            assertTrue(out.contains("[alice] nobody is not registered."), out);
            assertTrue(out.contains("[alice] Use: /Gems balance <name>"), out);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    void placeholdersGiveTheBalanceAndBoosterLevel() {
        // %vme_gems% gives 12 and %vme_GEMS_booster% gives 3 whatever the case of the economy; an
        // unknown economy and an unregistered identifier stay as typed.
        String out = run("bob", "console vme set gems bob 12", "console vme booster perm gems bob 3",
                "bob papi %vme_gems% %vme_GEMS_booster% %vme_coins% %vme_stars% %other_gems%");
        assertTrue(out.contains("* 12 3 0 %vme_stars% %other_gems%"), out);
    }

    @Test
    void dataIsKeptAfterARestart() throws ReflectiveOperationException {
        run("bob", "console vme set gems bob 42", "console vme booster temp gems bob 2 100", "stop");
        start();
        String out = run("perm bob vme.gems.balance", "bob /gems", "bob papi %vme_gems_booster%");
        assertTrue(out.contains("[bob] Your Gems: 42") && out.contains("* 2"), out);
    }
}
