// Stand-in for the Bukkit API's Inventory.
package org.bukkit.inventory;

public class Inventory {
    private final String title;

    public Inventory(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }
}
