// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;

public class PlayerInventory extends ArrayList<ItemStack> {
    /**
     * Always appends; Bukkit stacks items and returns leftovers.
     */
    public void addItem(ItemStack item) {
        add(item);
    }
}
