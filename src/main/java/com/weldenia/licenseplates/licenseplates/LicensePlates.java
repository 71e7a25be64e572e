/*
 * Plugin entry point that writes the default config, then registers one Events instance as the
 * listener and a second, separate instance as the licenseplatetool command executor.
 */
package com.weldenia.licenseplates.licenseplates;

import org.bukkit.plugin.java.JavaPlugin;

public final class LicensePlates extends JavaPlugin {

    @Override
    public void onEnable() {
        System.out.println("Welcome to LicensePlates for DemoCity.");
        System.out.println("This is running the FULL edition.");
        this.saveDefaultConfig();
        getServer().getPluginManager().registerEvents(new Events(this), this);
        getCommand("licenseplatetool").setExecutor(new Events(this));
    }

    @Override
    public void onDisable() {
        System.out.println("The plugin is disabling.");
    }
}
