// Bukkit stand-in: the server, and the console host that runs the plug-in.
package org.bukkit;

import java.nio.file.Path;
import java.util.*;
import me.zombie_striker.qg.exp.cars.VehicleEntity;
import me.zombie_striker.qg.exp.cars.api.QualityArmoryVehicles;
import me.zombie_striker.qg.exp.cars.api.events.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    final Map<UUID, Player> players = new HashMap<>();
    final List<VehicleEntity> vehicles = new ArrayList<>();
    final PluginManager pluginManager = new PluginManager();
    JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        new Server().play(new Scanner(System.in), Path.of("plugins"));
    }

    public static UUID id(String name) {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Player getPlayer(UUID id) {
        return players.get(id);
    }

    public Player getOfflinePlayer(UUID id) {
        // Unknown ids give a Player with null name and inventory; Bukkit gives an OfflinePlayer.
        return players.getOrDefault(id, new Player(null, null, null));
    }

    public void play(Scanner in, Path root) throws Exception {
        Map<String, ?> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.server = this;
        plugin.configFile = root.resolve(yml.get("name") + "/config.yml");
        ((Map<String, ?>) yml.get("commands")).keySet().forEach(name -> plugin.commands.put(name, new Command()));
        plugin.onEnable();
        while (in.hasNextLine()) {
            try {
                run(in.nextLine().trim().split(" +"));
            } catch (Exception e) {
                System.out.println(e.getCause() == null ? e : e.getCause());
            }
        }
        plugin.onDisable();
    }

    void run(String[] words) throws Exception {
        switch (words[0]) {
            case "" -> { }
            case "join" -> players.put(id(words[1]), new Player(words[1], words.length > 2 ? words[2] : null, new PlayerInventory()));
            case "spawn" -> {
                vehicles.add(new VehicleEntity(vehicles.size(), id(words[1])));
                pluginManager.callEvent(new VehicleSpawnEvent(vehicles.get(vehicles.size() - 1)));
            }
            case "click" -> {
                Player player = players.get(id(words[1]));
                QualityArmoryVehicles.looking.put(words[1], words.length > 2 ? vehicles.get(Integer.parseInt(words[2])) : null);
                pluginManager.callEvent(new PlayerInteractEvent(player, player.getInventory().stream().findFirst().orElse(null)));
            }
            case "destroy" -> pluginManager.callEvent(new VehicleDestroyEvent(vehicles.set(Integer.parseInt(words[1]), null)));
            default -> {
                Command command = plugin.getCommand(words[1].substring(1));
                // On false, prints Usage: with the typed command; Bukkit sends the plugin.yml
                // usage text to the sender.
                if (!command.executor.onCommand(players.get(id(words[0])), command, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length))) System.out.println("Usage: " + words[1]);
            }
        }
    }
}
