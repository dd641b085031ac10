package braneno.vmultieconomies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PayItemsChequesTest extends StandInTest {

    @BeforeEach
    void bobHas100Gems() {
        run("perm bob vme.gems.pay", "perm bob vme.gems.withdraw", "perm bob vme.gems.cheque", "bob", "alice",
                "console vme set gems bob 100");
    }

    @Test
    void payMovesTheAmountAndTellsBoth() {
        // ALICE in capitals still finds alice.
        String out = run("bob /gems pay ALICE 30");
        assertEquals("70", stored("playerdata.yml", "bob", "Gems"));
        assertEquals("30", stored("playerdata.yml", "alice", "Gems"));
        assertTrue(out.contains("[bob] You paid 30 Gems to alice."), out);
        assertTrue(out.contains("[alice] You received 30 Gems from bob."), out);
    }

    @Test
    void payRefusesWhatItCannotDo() {
        // Each of these must leave both balances as they were: a missing amount; three amounts
        // that are negative, zero or not a number; more than bob has; an unregistered name; and
        // alice without the pay node.
        String out = run("bob /gems pay alice", "bob /gems pay alice -5", "bob /gems pay alice 0", "bob /gems pay alice abc", "bob /gems pay alice 500",
                "bob /gems pay nobody 5", "alice /gems pay bob 1");
        assertTrue(out.contains("[bob] Use: /Gems pay <name> <amount>"), out);
        assertEquals(3, out.split("\\[bob\\] That amount is not valid.", -1).length - 1, out);
        assertTrue(out.contains("[bob] You don't have enough Gems."), out);
        assertTrue(out.contains("[bob] nobody is not registered."), out);
        assertTrue(out.contains("[alice] You don't have permission to do that."), out);
        assertEquals("100", stored("playerdata.yml", "bob", "Gems"));
        assertEquals("0", stored("playerdata.yml", "alice", "Gems"));
    }

    @Test
    void withdrawGivesItemsAndAClickClaimsOne() {
        // Withdrawing 5 takes 5 from the balance and gives a stack of 5 items, each worth 1 as its
        // lore says.
        String out = run("bob /gems withdraw 5", "bob inv");
        assertEquals("95", stored("playerdata.yml", "bob", "Gems"));
        assertTrue(out.contains("* slot 0: EMERALD x5, Gem, Right-click to claim 1 Gems."), out);

        // A right click in the air with the stack held claims one item: the balance rises to 96,
        // the stack drops to 4 and the click is cancelled.
        out = run("bob click air", "bob inv");
        assertEquals("96", stored("playerdata.yml", "bob", "Gems"));
        assertTrue(out.contains("* bob's click was cancelled") && out.contains("* slot 0: EMERALD x4,"), out);
    }

    @Test
    void withdrawRefusesPartsAndAFullInventory() {
        // Only whole amounts are withdrawn: 2.5 and abc are both invalid, and 101 is more than the
        // 100 held.
        String out = run("bob /gems withdraw 2.5", "bob /gems withdraw abc", "bob /gems withdraw 101");
        assertEquals(2, out.split("\\[bob\\] That amount is not valid.", -1).length - 1, out);
        assertTrue(out.contains("[bob] You don't have enough Gems."), out);
        // After 36 papers are added one at a time, a withdrawal of 1 must be refused as a full
        // inventory, and the balance must stay at 100.
        for (int slot = 0; slot < 36; slot++) player("bob").getInventory().addItem(new ItemStack(Material.PAPER, 1));
        out = run("bob /gems withdraw 1");
        assertTrue(out.contains("[bob] Your inventory is full."), out);
        assertEquals("100", stored("playerdata.yml", "bob", "Gems"));
    }

    @Test
    void anItemOfAnotherNameIsNotClaimed() {
        run("bob /gems withdraw 1");
        // With the held item renamed to Emerald, the click must go through uncancelled and the 99
        // must stay as it was.
        player("bob").getInventory().getItem(0).getItemMeta().setDisplayName("Emerald");
        String out = run("bob click air");
        assertTrue(out.contains("* bob's click went through"), out);
        assertEquals("99", stored("playerdata.yml", "bob", "Gems"));
    }

    @Test
    void aChequeIsWrittenAndClaimedOnABlock() {
        String out = run("bob /gems cheque abc");
        assertTrue(out.contains("[bob] That amount is not valid."), out);
        // A cheque of 10 takes the 10 at once and gives a single paper whose name carries the
        // amount.
        out = run("bob /gems cheque 10", "bob inv");
        assertEquals("90", stored("playerdata.yml", "bob", "Gems"));
        assertTrue(out.contains("* slot 0: PAPER x1, 10.0 Gems cheque"), out);

        // A right click on a block claims the whole cheque: the 10 goes back, the paper is gone,
        // so inv prints no slot.
        out = run("bob click block", "bob inv");
        assertEquals("100", stored("playerdata.yml", "bob", "Gems"));
        assertTrue(out.contains("[bob] You claimed a cheque of 10.0 Gems.") && out.contains("* bob's click was cancelled"), out);
        assertFalse(out.contains("* slot"), out);
    }

    @Test
    void clicksWithoutAChequeGoThroughUntouched() {
        player("alice").getInventory().addItem(new ItemStack(Material.PAPER, 1));
        // A plain paper in slot 0, and then an empty held slot 1, must neither send alice a
        // message nor cancel any click.
        String out = run("alice click block", "alice click air", "alice hold 1", "alice click block");
        assertFalse(out.contains("[alice]"), out);
        assertFalse(out.contains("was cancelled"), out);
    }

    @Test
    void aChequeWithoutTheChequeNodeIsRefused() {
        run("bob /gems cheque 10");
        // alice holds bob's cheque but not the cheque node, so her clicks on a block and in the
        // air are both refused and her Gems stay at 0.
        player("alice").getInventory().addItem(player("bob").getInventory().getItem(0));
        String out = run("alice click block", "alice click air");
        assertEquals(2, out.split("\\[alice\\] You don't have permission to do that.", -1).length - 1, out);
        assertEquals("0", stored("playerdata.yml", "alice", "Gems"));
    }
}
