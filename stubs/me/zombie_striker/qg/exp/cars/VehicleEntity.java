// Vehicles plug-in stand-in.
package me.zombie_striker.qg.exp.cars;

import java.util.UUID;

public record VehicleEntity(int number, UUID getOwner) {}
