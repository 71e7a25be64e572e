// Vehicles plug-in stand-in.
package me.zombie_striker.qg.exp.cars.api.events;

import me.zombie_striker.qg.exp.cars.VehicleEntity;

public record VehicleDestroyEvent(VehicleEntity getVehicle) {}
