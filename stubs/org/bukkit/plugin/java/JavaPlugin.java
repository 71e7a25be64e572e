// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    public Server server;
    public Path configFile;
    FileConfiguration config;
    public final Map<String, Command> commands = new HashMap<>();

    public abstract void onEnable();

    public abstract void onDisable();

    public Server getServer() {
        return server;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public void saveDefaultConfig() {
        try {
            Files.createDirectories(configFile.getParent());
            if (Files.notExists(configFile)) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
            config = new FileConfiguration(new Yaml().load(Files.readString(configFile)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Null until saveDefaultConfig loads it; Bukkit's getConfig loads on first call.
     */
    public FileConfiguration getConfig() {
        return config;
    }
}
