// Stand-in for NBT-API's NBTItem, which can't be had here: a copy of an item's NBT tags, which
// applyNBT puts back on an item, with which they then travel.
package de.tr7zw.nbtapi;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

public class NBTItem {

    private final Map<String, Object> tags;

    public NBTItem(ItemStack item) {
        tags = new HashMap<>(item.getTags());
    }

    public boolean hasKey(String key) {
        return tags.containsKey(key);
    }

    /** The text under the key, or null. */
    public String getString(String key) {
        return tags.get(key) instanceof String value ? value : null;
    }

    public void setString(String key, String value) {
        tags.put(key, value);
    }

    /** The number under the key, or 0. */
    public Double getDouble(String key) {
        return tags.get(key) instanceof Double value ? value : 0.0;
    }

    public void setDouble(String key, Double value) {
        tags.put(key, value);
    }

    public void applyNBT(ItemStack item) {
        item.getTags().clear();
        item.getTags().putAll(tags);
    }
}
