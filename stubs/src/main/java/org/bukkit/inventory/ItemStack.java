// Stand-in for Bukkit's ItemStack, which can't be had here: type, amount, durability, meta, and
// the NBT tags that the NBTItem stand-in reads and puts back.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private int amount;
    private final short durability;
    private ItemMeta meta = new ItemMeta();
    private final Map<String, Object> tags = new HashMap<>();

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public ItemMeta getItemMeta() {
        return meta;
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta;
        return true;
    }

    /** The item's NBT tags (stand-in only: the server keeps them inside the item). */
    public Map<String, Object> getTags() {
        return tags;
    }
}
