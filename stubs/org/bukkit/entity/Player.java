// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public record Player(String getName, String permission, PlayerInventory getInventory) implements CommandSender {
    public void sendMessage(String text) {
        System.out.println("[" + getName + "] " + text);
    }

    /**
     * Only the join permission passes, unlike Bukkit's op defaults.
     */
    public boolean hasPermission(String name) {
        return name.equals(permission);
    }

    public double getEyeHeight() {
        return 1.62;
    }
}
