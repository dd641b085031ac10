/*
 * Turns balance into physical items and builds those items. The withdraw command checks permission
 * and argument count, then parses the amount. It rejects, in order, non-positive or fractional
 * amounts, too small a balance and a full inventory. On success it lowers the stored balance,
 * saves, and adds a stack of economy items. economyItem builds that stack from the economy's
 * Items.EconomyItem settings, and EconomiesItem compares clicked items against it, so both depend
 * on the same keys.
 */
package braneno.vmultieconomies.InGameCommands;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import braneno.vmultieconomies.MultiEconomies;

public class EconomiesWithdraw implements Listener {

    private final MultiEconomies main;

    public EconomiesWithdraw(MultiEconomies main) {
        this.main = main;
    }

    /** "/<economy> withdraw <amount>" takes a whole amount off the balance as that many economy items, each worth 1. */
    public void commands(String commandSection, FileConfiguration information, String getCommand, Player player) {
        String[] splitCommand = getCommand.split(" ");
        if (!main.chat.permitted(player, commandSection, information, "withdraw")) return;
        // Three words are needed: the economy command, withdraw and the amount.
        if (splitCommand.length < 3) {
            main.chat.economyMessage(player, commandSection, information, "Withdraw.economy-withdraw-incorrect");
            return;
        }
        FileConfiguration data = main.getPlayerdata();
        String path = "Players." + player.getUniqueId() + "." + commandSection;
        double balance = Double.parseDouble(data.getString(path));
        double amount;
        try {
            amount = Double.parseDouble(splitCommand[2]);
        } catch (NumberFormatException e) {
            // An amount that cannot be parsed becomes 0 and is then reported as invalid arguments.
            amount = 0;
        }

        // Example: 2.5 % 1 is 0.5, so only whole numbers pass; 3 passes and is later cast to the
        // int 3.
        if (amount <= 0 || amount % 1 != 0) {
            main.chat.economyMessage(player, commandSection, information, "Others.economy-invalid-arguments");
        } else if (balance < amount) {
            main.chat.economyMessage(player, commandSection, information, "Others.economy-not-enough");
        } else if (player.getInventory().firstEmpty() == -1) {
            main.chat.economyMessage(player, commandSection, information, "Cheque.economy-inv-empty");
        } else {
            // The balance is lowered and saved before the items are handed out.
            data.set(path, String.valueOf(new BigDecimal(balance - amount)));
            main.savePlayerdata();
            player.getInventory().addItem(economyItem(commandSection, information, (int) amount));
            main.chat.economyMessage(player, commandSection, information, "Withdraw.economy-withdraw", "%amount%", String.valueOf((int) amount));
        }
    }

    /** A stack of the economy's item, Items.EconomyItem, made as EconomiesCheque makes the cheque. */
    public ItemStack economyItem(String commandSection, FileConfiguration information, int amount) {
        String path = "Config.Economies." + commandSection + ".Items.EconomyItem.";
        // Material.valueOf needs the exact enum name, and the data value is parsed as a short;
        // either throws on a bad setting.
        ItemStack stack = new ItemStack(Material.valueOf(information.getString(path + "material")), amount, Short.parseShort(information.getString(path + "data")));
        ItemMeta meta = stack.getItemMeta();

        // Name and lore are set only when not ignored, which keeps the built item equal to what
        // EconomiesItem compares against.
        if (information.getString(path + "ignore-name").equalsIgnoreCase("false")) {
            meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', information.getString(path + "name")));
        }
        if (information.getString(path + "ignore-lore").equalsIgnoreCase("false")) {
            List<String> lore = new ArrayList<>();
            for (String line : information.getStringList(path + "lore")) lore.add(ChatColor.translateAlternateColorCodes('&', line));
            meta.setLore(lore);
        }
        if (information.getString(path + "enchanted").equalsIgnoreCase("true")) {
            // The enchantment only adds the glint, and HIDE_ENCHANTS keeps it out of the tooltip.
            meta.addEnchant(Enchantment.LURE, 1, true);
            meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        }
        if (information.getString(path + "attributes").equalsIgnoreCase("false")) {
            meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        }
        // getItemMeta returns a copy, so the edited meta must be set back on the stack for the
        // changes to apply.
        stack.setItemMeta(meta);
        return stack;
    }
}
