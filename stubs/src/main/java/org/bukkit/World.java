// Stand-in for the Bukkit API's World: a flat world, ground below y = 64, that records lightning strikes.
package org.bukkit;

public class World {
    private final String name;

    public World(String name) {
        this.name = name;
    }

    public void strikeLightning(Location location) {
        Bukkit.getServer().print("Lightning strikes at " + location);
    }

    @Override
    public String toString() {
        return name;
    }
}
