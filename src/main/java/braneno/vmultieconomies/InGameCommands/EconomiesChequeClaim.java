/*
 * Credits a player's balance in one economy when they right-click with a cheque item of that
 * economy. EconomiesRead calls itemActions once per configured economy for each interaction, so
 * only the pass whose economy name equals the cheque's "cheque" tag acts. That pass cancels the
 * interaction and checks the cheque permission. It then takes one cheque off the held stack, adds
 * the cheque's "amount" tag to the balance string kept under Players.<uuid>.<economy> in the
 * player data, and saves that data.
 */
package braneno.vmultieconomies.InGameCommands;

import de.tr7zw.nbtapi.NBTItem;

import java.math.BigDecimal;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

import braneno.vmultieconomies.MultiEconomies;
import braneno.vmultieconomies.utils.HexColor;
import braneno.vmultieconomies.utils.NBTCheque;

public class EconomiesChequeClaim implements Listener {

    private final MultiEconomies main;
    public EconomiesChequeClaim(MultiEconomies main){
        this.main = main;
    }

    /**
     * Created per instance; EconomiesRead builds a new claim object for every interaction, so this
     * helper lives for one event only.
     */
    NBTCheque nbtCheque = new NBTCheque();

    public void itemActions(PlayerInteractEvent event, String commandSection, FileConfiguration information){
        FileConfiguration data = main.getPlayerdata();

        HexColor hexColor = new HexColor();

        String permissionPlayer = information.getString("Config.Economies." + commandSection + ".Permissions.permission-economy-cheque");
        // This no-permission text is not sent when it equals "ignore" in any letter case.
        String permissionNoPermission = hexColor.hex(information.getString("Config.Economies." + commandSection + ".Messages.Others.economy-no-permission").replaceAll("%economy_name%", commandSection));

        String chequeClaimed = hexColor.hex(information.getString("Config.Economies." + commandSection + ".Messages.Cheque.economy-cheque-claimed"));

        String getUUID = String.valueOf(event.getPlayer().getUniqueId());

        // Parsed on every interaction, before the action or held item is checked, so each player's
        // stored balance for this economy must be a number string.
        float getBalanceFloat =  Float.parseFloat(data.getString("Players." + getUUID + "." + commandSection));

        String ignoreName = information.getString("Config.Economies." + commandSection + ".Items.EconomyItem.ignore-name");
        String ignoreLore = information.getString("Config.Economies." + commandSection + ".Items.EconomyItem.ignore-lore");


        if(event.getAction() == Action.RIGHT_CLICK_AIR) {
            ItemStack item = event.getItem();

            if(item == null || item.getType().equals(Material.AIR)) return;

            NBTItem nbt = new NBTItem(item);

            // The tag value names the economy the cheque belongs to; a key that is null or names
            // another economy leaves the event untouched in this pass.
            String key = nbtCheque.getChequeKey(item, "cheque");
            if(key != null && key.equals(commandSection)){
                // Only a click with a cheque of this economy is cancelled and checks the permission.
                event.setCancelled(true);
                if(!event.getPlayer().hasPermission(permissionPlayer)){
                    if(!permissionNoPermission.equalsIgnoreCase("ignore")) event.getPlayer().sendMessage(permissionNoPermission);
                    return;
                }
                // Read before the hasKey check below; the balance only changes when the item
                // really carries an "amount" tag.
                float amount = nbtCheque.getChequeAmount(item, "amount");

                if(nbt.hasKey("amount")){
                    int itemAmount =  item.getAmount();

                    double getBalance = getBalanceFloat;
                    // Example: a stored "10.5" and a 2.25 cheque give 12.75, written back as the
                    // string "12.75"; new BigDecimal(double) prints the exact binary value of the
                    // sum.
                    double addAmount = getBalance + amount;
                    String realAmount = String.valueOf(new BigDecimal(addAmount));

                    // One cheque is used per click, so a stack of one drops to zero, and the
                    // changed stack is written back into the hand that clicked.
                    item.setAmount(itemAmount - 1);
                    event.getPlayer().getInventory().setItem(event.getHand(), item);

                    event.getPlayer().sendMessage(chequeClaimed.replaceAll("%economy_name%", commandSection).replaceAll("%amount%", String.valueOf(amount)));
                    // The new balance is stored as a string and then persisted through
                    // main.savePlayerdata(), so each claim is saved on its own.
                    data.set("Players." + getUUID + "." + commandSection, realAmount);

                    main.savePlayerdata();
                }

            }
        }else if(event.getAction() == Action.RIGHT_CLICK_BLOCK){
            // Clicks on a block run the same steps as clicks in the air; left clicks and other
            // actions do nothing.
            ItemStack item = event.getItem();
            if(item == null || item.getType().equals(Material.AIR)) return;

            NBTItem nbt = new NBTItem(item);
            String key = nbtCheque.getChequeKey(item, "cheque");

            if(key != null && key.equals(commandSection)){
                event.setCancelled(true);
                if(!event.getPlayer().hasPermission(permissionPlayer)){
                    if(!permissionNoPermission.equalsIgnoreCase("ignore")) event.getPlayer().sendMessage(permissionNoPermission);
                    return;
                }
                float amount = nbtCheque.getChequeAmount(item, "amount");

                if(nbt.hasKey("amount")){
                    int itemAmount =  item.getAmount();

                    double getBalance = getBalanceFloat;
                    double addAmount = getBalance + amount;
                    String realAmount = String.valueOf(new BigDecimal(addAmount));

                    item.setAmount(itemAmount - 1);
                    event.getPlayer().getInventory().setItem(event.getHand(), item);

                    event.getPlayer().sendMessage(chequeClaimed.replaceAll("%economy_name%", commandSection).replaceAll("%amount%", String.valueOf(amount)));
                    data.set("Players." + getUUID + "." + commandSection, realAmount);

                    main.savePlayerdata();
                }

            }
        }
    }


}
