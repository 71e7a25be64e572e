/*
 * Assigns each spawned vehicle a random plate, keeps it in memory and lets holders of a configured
 * tool look it up. Spawn and destroy events add and remove entries in registeredVehicles, the only
 * state the handlers share. An interact event with an item whose display name matches the
 * tool.name setting reports the plate and owner of the vehicle the player is looking at. The
 * command gives that tool, built from the tool.id and tool.name settings, to senders holding the
 * tool.permission permission.
 */
package com.weldenia.licenseplates.licenseplates;

import java.util.HashMap;

import me.zombie_striker.qg.exp.cars.VehicleEntity;
import me.zombie_striker.qg.exp.cars.api.QualityArmoryVehicles;
import me.zombie_striker.qg.exp.cars.api.events.VehicleDestroyEvent;
import me.zombie_striker.qg.exp.cars.api.events.VehicleSpawnEvent;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Events implements Listener, CommandExecutor {
    
    /**
     * Owning plugin, used for the server handle and the config.
     */
    LicensePlates plugin;
    public Events(LicensePlates plugin) {
        this.plugin = plugin;
    }
    
    /**
     * Plate for each vehicle, held only in memory, so plates are not kept across restarts.
     */
    HashMap<VehicleEntity, String> registeredVehicles = new HashMap<VehicleEntity, String>(); 
    private static final String ALPHA_NUMERIC_STRING = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

   public static String randomAlphaNumeric(int count) {
        StringBuilder builder = new StringBuilder();
        while (count-- != 0) {
            // Math.random() is in [0, 1), so scaling by the 36-character alphabet gives an index
            // from 0 to 35; for example 0.5 gives 18, which is 'S'.
            int character = (int)(Math.random()*ALPHA_NUMERIC_STRING.length());
            builder.append(ALPHA_NUMERIC_STRING.charAt(character));
        }
        return builder.toString();
    }
    
    @EventHandler
    public void onVehicleSpawn(VehicleSpawnEvent event) {
        Player p = plugin.getServer().getPlayer(event.getVehicle().getOwner());

        // Plates take the form two characters, a dash, six characters, such as AB-12CD34.
        String plate = randomAlphaNumeric(2) + "-" + randomAlphaNumeric(6);
        // The owner may be offline, in which case the notice is skipped but the vehicle is still
        // registered below.
        if(p != null) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9&lACCESSING DMV DATABASE: PLEASE WAIT..."));
            p.sendMessage("-----------------------------------");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Your vehicle has been registered. Please keep note of the information below."));
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7License Plate: &r" + plate));
            p.sendMessage("-----------------------------------");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lEND RECEIVED RECORD"));
        }

        registeredVehicles.put(event.getVehicle(), plate);
    }
    
    @EventHandler
    public void onVehicleDestroy(VehicleDestroyEvent event) {
        Player p = plugin.getServer().getPlayer(event.getVehicle().getOwner());
        if(p != null) p.sendMessage("Your vehicle was removed and unregistered.");
        registeredVehicles.remove(event.getVehicle());
    }
    
    @EventHandler
    public void onPlayerClickVehicle(PlayerInteractEvent event) {
        // Only items whose display name equals the tool.name setting, with & colour codes
        // translated, act as the lookup tool; any other click is ignored.
        if(event.getItem() != null && event.getItem().getItemMeta() != null && event.getItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("tool.name")))) {
            VehicleEntity myVeh = QualityArmoryVehicles.getVehiclePlayerIsLookingAt(event.getPlayer(), event.getPlayer().getEyeHeight());
	    if(myVeh == null) {
		event.getPlayer().sendMessage("You are not looking at a vehicle!");
            } else {
                // Display looked up information
                event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&9&lACCESSING DMV DATABASE: PLEASE WAIT..."));
                event.getPlayer().sendMessage("-----------------------------------");
                // A vehicle absent from the map, such as one spawned before this listener was
                // registered, shows its plate as null.
                event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&lLICENSE PLATE: &r" + registeredVehicles.get(myVeh)));
                event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&lOWNER: &r" + plugin.getServer().getOfflinePlayer(myVeh.getOwner()).getName()));
                event.getPlayer().sendMessage("-----------------------------------");
                event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lEND RECEIVED RECORD"));
            }
        }
    }
     
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if(sender.hasPermission(plugin.getConfig().getString("tool.permission"))) {
            sender.sendMessage("Your tool is being dispatched to you.");
            
            // tool.id must name a Material constant, or valueOf throws IllegalArgumentException.
            ItemStack licenseTool = new ItemStack(Material.valueOf(plugin.getConfig().getString("tool.id")));
            ItemMeta licenseToolMeta = licenseTool.getItemMeta();
            licenseToolMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("tool.name")));
            licenseTool.setItemMeta(licenseToolMeta);
            Player p = (Player)sender;
            p.getInventory().addItem(licenseTool);
        } else {
            sender.sendMessage("YOUR PERMISSION LEVEL IS INVALID!");
        }
        // Returning true in both branches keeps Bukkit from printing the command's usage text.
        return true;
    }
    
}
