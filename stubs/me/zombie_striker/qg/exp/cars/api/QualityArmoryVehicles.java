// Vehicles plug-in stand-in.
package me.zombie_striker.qg.exp.cars.api;

import java.util.*;
import me.zombie_striker.qg.exp.cars.VehicleEntity;
import org.bukkit.entity.Player;

public class QualityArmoryVehicles {
    public static final Map<String, VehicleEntity> looking = new HashMap<>();

    public static VehicleEntity getVehiclePlayerIsLookingAt(Player player, double eyeHeight) {
        return looking.get(player.getName());
    }
}
