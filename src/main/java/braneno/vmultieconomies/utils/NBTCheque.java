/*
 * Wraps the NBT API so string and number tags are written into an item stack and read back by key.
 */
package braneno.vmultieconomies.utils;

import de.tr7zw.nbtapi.NBTItem;

import org.bukkit.inventory.ItemStack;

/** Reads and writes a cheque's tags, its economy and its amount, on the item itself. */
public class NBTCheque {

    public void setChequeKey(ItemStack item, String key, String value) {
        NBTItem nbt = new NBTItem(item);
        nbt.setString(key, value);
        // applyNBT copies the edited tags back onto the passed stack, so callers keep using the
        // same item.
        nbt.applyNBT(item);
    }

    public void setChequeAmount(ItemStack item, String key, double amount) {
        NBTItem nbt = new NBTItem(item);
        nbt.setDouble(key, amount);
        nbt.applyNBT(item);
    }

    public String getChequeKey(ItemStack item, String key) {
        return new NBTItem(item).getString(key);
    }

    public float getChequeAmount(ItemStack item, String key) {
        // The stored double is narrowed to a float on read, so large or precise amounts may round.
        return new NBTItem(item).getDouble(key).floatValue();
    }
}
