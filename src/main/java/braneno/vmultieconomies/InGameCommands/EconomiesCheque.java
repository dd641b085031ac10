/*
 * Turns part of a player's balance in one economy into a cheque item. The caller passes the
 * economy name, the configuration holding that economy's settings, the raw command text and the
 * player. Every item setting and message is read from that configuration up front, with
 * %economy_name% filled in and hex colours converted. "/economy cheque" alone shows the usage
 * text. "/economy cheque amount" checks permission, the amount, the stored balance and a free
 * slot, then builds and tags the item, writes the reduced balance and gives the item. The usage,
 * permission, argument, success and full-inventory replies are not sent when their text is
 * "ignore".
 */
package braneno.vmultieconomies.InGameCommands;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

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
import braneno.vmultieconomies.utils.HexColor;
import braneno.vmultieconomies.utils.NBTCheque;

public class EconomiesCheque implements Listener {

    private final MultiEconomies main;

    public EconomiesCheque(MultiEconomies main) {
        this.main = main;
    }

    /**
     * Returns nothing; the only effects are chat messages and, on success, the playerdata change
     * and the new item.
     */
    public void commands(String commandSection, FileConfiguration information, String getCommand, Player player) {

        FileConfiguration data = main.getPlayerdata();
        // Splits on every space, so "/Gems cheque 12.5" gives three parts; a fourth word makes the
        // length 4, and then no branch below runs.
        String[] splitCommand = getCommand.split(" ");

        NBTCheque nbtCheque = new NBTCheque();
        HexColor hexColor = new HexColor();

        // Material.valueOf needs the exact enum constant name and throws for unknown names; the
        // data value must parse as an int.
        Material material = Material.valueOf(Objects.requireNonNull(information.getString("Config.Economies." + commandSection + ".Items.ChequeItem.material")));
        int materialShort = Integer.parseInt(Objects.requireNonNull(information.getString("Config.Economies." + commandSection + ".Items.ChequeItem.data")));
        String enchantedItem = information.getString("Config.Economies." + commandSection + ".Items.ChequeItem.enchanted");
        String economyInvEmpty = hexColor.hex(Objects.requireNonNull(information.getString("Config.Economies." + commandSection + ".Messages.Cheque.economy-inv-empty")).replace("%economy_name%", commandSection));
        String permissionPlayer = information.getString("Config.Economies." + commandSection + ".Permissions.permission-economy-cheque");
        String permissionNoPermission = hexColor.hex(Objects.requireNonNull(information.getString("Config.Economies." + commandSection + ".Messages.Others.economy-no-permission")).replace("%economy_name%", commandSection));
        String economyUSE = hexColor.hex(information.getString("Config.Economies." + commandSection + ".Messages.Cheque.economy-cheque-incorrect")).replace("%economy_name%", commandSection);
        String economy = hexColor.hex(Objects.requireNonNull(information.getString("Config.Economies." + commandSection + ".Messages.Cheque.economy-cheque")).replace("%economy_name%", commandSection));
        String economyNotEnough = hexColor.hex(Objects.requireNonNull(information.getString("Config.Economies." + commandSection + ".Messages.Others.economy-not-enough")).replace("%economy_name%", commandSection));
        String economyInvalidArguments = hexColor.hex(Objects.requireNonNull(information.getString("Config.Economies." + commandSection + ".Messages.Others.economy-invalid-arguments")).replace("%economy_name%", commandSection));
        String ignoreName = information.getString("Config.Economies." + commandSection + ".Items.ChequeItem.ignore-name");
        String ignoreLore = information.getString("Config.Economies." + commandSection + ".Items.ChequeItem.ignore-lore");

        // splitCommand[1] is read before any length check, so the command must have at least two
        // words to reach the branches.
        if(splitCommand[0].equalsIgnoreCase("/"+commandSection)&&splitCommand[1].equalsIgnoreCase("cheque")) {

            if (splitCommand.length == 2) {

                assert permissionPlayer != null;
                if (player.hasPermission(permissionPlayer)) {
                    if (!economyUSE.equalsIgnoreCase("ignore")) {
                        player.sendMessage(economyUSE);
                    }
                } else if (!permissionNoPermission.equalsIgnoreCase("ignore")) {
                    player.sendMessage(permissionNoPermission);
                }

            } else if (splitCommand.length == 3) {
                assert permissionPlayer != null;
                if (player.hasPermission(permissionPlayer)) {

                    double amount;
                    try {
                        // The text is parsed as a float and widened to double, so "12.5" gives
                        // 12.5 exactly, while a value such as 0.1 carries float rounding into the
                        // balance.
                        amount = Float.parseFloat(splitCommand[2]);
                    } catch (NumberFormatException e) {
                        if (!economyInvalidArguments.equalsIgnoreCase("ignore")) {
                            player.sendMessage(economyInvalidArguments);
                        }
                        return;
                    }
                    String getUUID = String.valueOf(player.getUniqueId());
                    // Balances are stored as strings under Players.<uuid>.<economy> and parsed
                    // here, so the player must already have an entry.
                    String getBalance = data.getString("Players." + getUUID + "." + commandSection);
                    double oldBalance = Double.parseDouble(getBalance);
                    // Computed before the checks below; with a balance of 100 and an amount of
                    // 12.5 it is 87.5, which passes the later balance >= 0 test.
                    double balance = oldBalance - amount;
                    // new BigDecimal(double) gives the exact decimal form of the double, which is
                    // the text written back later, e.g. "87.5".
                    String realAmount = String.valueOf(new BigDecimal(balance));

                    // Rejects any amount text containing a minus sign, and only the exact text "0"
                    // as zero.
                    if (!splitCommand[2].contains("-") && !splitCommand[2].equalsIgnoreCase("0")) {
                        // A cheque may use the whole balance: 100 with an amount of 100 leaves 0.0
                        // and is allowed.
                        if (balance >= 0.0) {
                            List<String> lore = new ArrayList<>();

                            // firstEmpty returns -1 when no storage slot is free; the cheque is
                            // made only when a slot is free and the first free index is not 36.
                            if (player.getInventory().firstEmpty() != 36 && player.getInventory().firstEmpty() != -1) {
                                String materialID = String.valueOf(material).toUpperCase();
                                ItemStack stack = null;
                                // For these tools, weapons and armour the short argument would act
                                // as damage, so they are built without the configured data value.
                                if (!materialID.contains("_SWORD") && !materialID.contains("_AXE") && !materialID.contains("_PICKAXE") && !materialID.contains("_SHOVEL") && !materialID.contains("_HOE") && !materialID.contains("_HELMET") && !materialID.contains("_CHESTPLATE") && !materialID.contains("_LEGGINGS") && !materialID.contains("_BOOTS") && !materialID.contains("BOW") && !materialID.contains("SHEARS") && !materialID.contains("_ROD") && !materialID.contains("CARROT_ON_A_STICK") && !materialID.contains("FLINT_AND_STEEL") && !materialID.contains("ELYTRA")) {
                                    //noinspection deprecation
                                    stack = new ItemStack(material, 1, (short) materialShort);
                                } else {
                                    stack = new ItemStack(material, 1);
                                }
                                ItemMeta meta = stack.getItemMeta();

                                // Name and lore are written only when their ignore settings are
                                // the text "false"; any other value leaves the item's default.
                                if (ignoreName.equalsIgnoreCase("false")) {
                                    String itemName = ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(information.getString("Config.Economies." + commandSection + ".Items.ChequeItem.name")));
                                    assert meta != null;
                                    meta.setDisplayName(itemName.replace("%amount%", String.valueOf(amount)));
                                }
                                assert ignoreLore != null;
                                if (ignoreLore.equalsIgnoreCase("false")) {
                                    List<String> itemLore = information.getStringList("Config.Economies." + commandSection + ".Items.ChequeItem.lore");
                                    for (int i = 0; i < itemLore.size(); i++) {
                                        // Colour codes use '&', and each lore line gets %amount%
                                        // and %player% filled in; "&7Worth %amount%" with 12.5
                                        // shows a grey "Worth 12.5".
                                        lore.add(ChatColor.translateAlternateColorCodes('&', itemLore.get(i)).replace("%amount%", String.valueOf(amount)).replace("%player%", player.getName()));
                                    }
                                    assert meta != null;
                                    meta.setLore(lore);
                                }
                                assert enchantedItem != null;
                                if (enchantedItem.equalsIgnoreCase("true")) {
                                    assert meta != null;
                                    // A hidden LURE enchantment gives the item a glint; the true
                                    // flag lets the level ignore normal enchantment limits.
                                    meta.addEnchant(Enchantment.LURE, 1, true);
                                    meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                                }
                                String hideAttributes = information.getString("Config.Economies." + commandSection + ".Items.ChequeItem.attributes");
                                assert hideAttributes != null;
                                // Attribute lines are hidden when the attributes setting is
                                // "false".
                                if (hideAttributes.equalsIgnoreCase("false")) {
                                    assert meta != null;
                                    meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                                }

                                // Meta changes only reach the item once set back on the stack, so
                                // this comes before tagging and giving it.
                                stack.setItemMeta(meta);

                                if (!economy.equalsIgnoreCase("ignore")) {
                                    player.sendMessage(economy.replace("%amount%", String.valueOf(amount)));
                                }
                                // The stack is tagged with the economy name under "cheque" and the
                                // amount under "amount" before it is given.
                                nbtCheque.setChequeKey(stack, "cheque", commandSection);
                                nbtCheque.setChequeAmount(stack, "amount", amount);
                                // The reduced balance is saved before the item is handed over;
                                // addItem runs last, after the free-slot check above.
                                data.set("Players." + getUUID + "." + commandSection, realAmount);
                                main.savePlayerdata();
                                player.getInventory().addItem(stack);
                            } else {
                                if (!economyInvEmpty.equalsIgnoreCase("ignore")) {
                                    player.sendMessage(economyInvEmpty);
                                }
                            }
                        } else {
                            player.sendMessage(economyNotEnough);
                        }
                    } else {
                        if (!economyInvalidArguments.equalsIgnoreCase("ignore")) {
                            player.sendMessage(economyInvalidArguments);
                        }
                    }
                }
                else if (!permissionNoPermission.equalsIgnoreCase("ignore")) {
                    player.sendMessage(permissionNoPermission);
                }
            }
        }
    }
}
