/*
 * Lets a player turn one physical economy item back into balance with a right-click. The reference
 * item is rebuilt on each click from the economy's EconomyItem settings through EconomiesWithdraw,
 * then compared with the held item. On a match the event is cancelled and the held stack shrinks
 * by one. The player's stored balance then grows by 1 and is saved.
 */
package braneno.vmultieconomies.InGameCommands;

import java.math.BigDecimal;
import java.util.Objects;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import braneno.vmultieconomies.MultiEconomies;

public class EconomiesItem implements Listener {

    private final MultiEconomies main;

    public EconomiesItem(MultiEconomies main) {
        this.main = main;
    }

    /**
     * A right-click holding the economy's item uses one item and adds 1 to the balance. An item
     * counts when its material matches and, unless ignored, its name and lore; any other click is
     * left untouched.
     */
    public void claimItem(PlayerInteractEvent event, String commandSection, FileConfiguration information) {
        ItemStack item = event.getItem();
        // Left clicks, physical actions and empty-hand interactions return here before any setting
        // is read.
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK || item == null) return;

        String path = "Config.Economies." + commandSection + ".Items.EconomyItem.";
        // A stack of one is enough, since only type, name and lore are compared.
        ItemStack economyItem = new EconomiesWithdraw(main).economyItem(commandSection, information, 1);
        ItemMeta meta = economyItem.getItemMeta();
        if (item.getType() != economyItem.getType()) return;
        // Objects.equals lets a missing name on both sides count as a match.
        if (information.getString(path + "ignore-name").equalsIgnoreCase("false") && !Objects.equals(meta.getDisplayName(), item.getItemMeta().getDisplayName())) return;
        if (information.getString(path + "ignore-lore").equalsIgnoreCase("false") && !Objects.equals(meta.getLore(), item.getItemMeta().getLore())) return;

        // Cancelling stops the item's normal use, such as placing it, when it is claimed.
        event.setCancelled(true);
        item.setAmount(item.getAmount() - 1);
        // The shrunk stack is written back to the hand the event came from, so an off-hand click
        // changes the off-hand slot.
        event.getPlayer().getInventory().setItem(event.getHand(), item);

        FileConfiguration data = main.getPlayerdata();
        String balancePath = "Players." + event.getPlayer().getUniqueId() + "." + commandSection;
        // Example: a stored "4" parses to 4.0, plus 1 gives 5.0, which BigDecimal writes back as
        // "5".
        data.set(balancePath, String.valueOf(new BigDecimal(Double.parseDouble(data.getString(balancePath)) + 1)));
        main.savePlayerdata();
        main.chat.economyMessage(event.getPlayer(), commandSection, information, "Withdraw.economy-withdraw-claimed", "%amount%", "1");
    }
}
