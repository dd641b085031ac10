// Stand-in for Bukkit's PlayerInventory, which can't be had here: 36 slots and a held slot; a stack
// of amount 0 is an empty slot.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {

    private final ItemStack[] slots = new ItemStack[36];
    private int heldSlot;

    /** The stack in the slot, or null where it is empty. */
    public ItemStack getItem(int slot) {
        ItemStack item = slots[slot];
        return item == null || item.getAmount() <= 0 || item.getType() == Material.AIR ? null : item;
    }

    /** The first empty slot, or -1 when the inventory is full. */
    public int firstEmpty() {
        for (int slot = 0; slot < slots.length; slot++) {
            if (getItem(slot) == null) return slot;
        }
        return -1;
    }

    /** Puts each stack into the first empty slot; what finds none is dropped. */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            int slot = firstEmpty();
            if (slot >= 0) slots[slot] = item;
        }
    }

    /** The held stack, or AIR where the hand is empty. */
    public ItemStack getItemInHand() {
        ItemStack item = getItem(heldSlot);
        return item == null ? new ItemStack(Material.AIR, 0) : item;
    }

    public void setItemInHand(ItemStack item) {
        slots[heldSlot] = item;
    }

    /** Puts the stack into the hand; the only one here is the main hand. */
    public void setItem(EquipmentSlot hand, ItemStack item) {
        setItemInHand(item);
    }

    public void setHeldItemSlot(int slot) {
        heldSlot = slot;
    }
}
