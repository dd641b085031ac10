/*
 * Moves balance from the command sender to another registered player within one economy. The
 * payer's balance and the amount are parsed first, and the receiver is found by stored name
 * through Data.players. Checks then run in order: valid amount, known receiver, enough balance.
 * Only after all three pass are both balances rewritten and saved once, and then the payer and, if
 * online, the receiver are told.
 */
package braneno.vmultieconomies.InGameCommands;

import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

import braneno.vmultieconomies.MultiEconomies;
import braneno.vmultieconomies.utils.Data;

public class EconomiesPay implements Listener {

    private final MultiEconomies main;

    public EconomiesPay(MultiEconomies main) {
        this.main = main;
    }

    /**
     * "/<economy> pay <name> <amount>" moves the amount from the payer to a registered player, the
     * first whose stored name is the given one, ignoring case. Both are told, the receiver if online.
     */
    public void commands(String commandSection, FileConfiguration information, String getCommand, Player player) {
        String[] splitCommand = getCommand.split(" ");
        if (!main.chat.permitted(player, commandSection, information, "pay")) return;
        // Four words are needed: the economy command, pay, the name and the amount.
        if (splitCommand.length < 4) {
            main.chat.economyMessage(player, commandSection, information, "Pay.economy-pay-incorrect");
            return;
        }
        FileConfiguration data = main.getPlayerdata();
        String payerPath = "Players." + player.getUniqueId() + "." + commandSection;
        double balance = Double.parseDouble(data.getString(payerPath));
        double amount;
        try {
            amount = Double.parseDouble(splitCommand[3]);
        } catch (NumberFormatException e) {
            // An amount that cannot be parsed becomes 0, so it fails the same check as a zero or
            // negative one.
            amount = 0;
        }
        List<String> receivers = new Data(main).players(splitCommand[2]);

        // Example: a balance of 10 and an amount of 15 pass the first two checks and stop at not
        // enough.
        if (amount <= 0) {
            main.chat.economyMessage(player, commandSection, information, "Others.economy-invalid-arguments");
        } else if (receivers.isEmpty()) {
            main.chat.economyMessage(player, commandSection, information, "Others.economy-player-not-registed", "%player%", splitCommand[2]);
        } else if (balance < amount) {
            main.chat.economyMessage(player, commandSection, information, "Others.economy-not-enough");
        } else {
            String receiverPath = "Players." + receivers.get(0) + "." + commandSection;
            // The payer is written before the receiver is read, so paying oneself first lowers the
            // balance and then adds the amount back.
            data.set(payerPath, String.valueOf(new BigDecimal(balance - amount)));
            data.set(receiverPath, String.valueOf(new BigDecimal(Double.parseDouble(data.getString(receiverPath)) + amount)));
            main.savePlayerdata();

            String receiverName = data.getString("Players." + receivers.get(0) + ".name");
            // The messages repeat the typed amount text, not the parsed number.
            main.chat.economyMessage(player, commandSection, information, "Pay.economy-pay", "%amount%", splitCommand[3], "%player%", receiverName);
            Player receiver = Bukkit.getPlayer(UUID.fromString(receivers.get(0)));
            if (receiver != null) main.chat.economyMessage(receiver, commandSection, information, "Pay.economy-pay-received", "%amount%", splitCommand[3], "%player%", player.getName());
        }
    }
}
