// Stand-in for the Bukkit API's Player: keeps its state and prints each change the plugin makes.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
    private final String name;
    private final UUID id;
    private final Set<String> permissions;
    private final Set<Player> hidden = new HashSet<>();
    private final Inventory enderChest;
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight, flying;
    private double health = 20;
    private int foodLevel = 20;
    private ItemStack itemInHand = new ItemStack(Material.AIR);

    /** A player who joins at that spot, with the live set of permission nodes the server keeps for him. */
    public Player(String name, Location spawn, Set<String> permissions) {
        this.name = name;
        this.id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.location = spawn;
        this.permissions = permissions;
        this.enderChest = new Inventory("ender chest of " + name);
    }

    public void hold(Material type) {
        itemInHand = new ItemStack(type);
        print("holds " + type);
    }

    private void print(String change) {
        Bukkit.getServer().print(name + ": " + change);
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().print(name + " <- " + message);
    }

    public boolean hasPermission(String node) {
        // A "*" node grants every node in this stub, a wildcard that Bukkit's own permission check
        // does not honour.
        return permissions.contains("*") || permissions.contains(node);
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return id;
    }

    public Location getLocation() {
        return location;
    }

    public boolean teleport(Location to) {
        location = to;
        print("teleported to " + to);
        return true;
    }

    public World getWorld() {
        return location.world;
    }

    public void setGameMode(GameMode mode) {
        print("game mode " + gameMode + " -> " + (gameMode = mode));
    }

    public void setAllowFlight(boolean allow) {
        print("allow flight " + allowFlight + " -> " + (allowFlight = allow));
    }

    public void setFlying(boolean value) {
        print("flying " + flying + " -> " + (flying = value));
    }

    public void setHealth(double value) {
        // Any value is taken here, unlike Bukkit, which throws IllegalArgumentException for health
        // below 0 or above the maximum.
        print("health " + health + " -> " + (health = value));
    }

    public double getMaxHealth() {
        // Fixed at 20 in this stub, whereas Bukkit reports the player's max-health attribute.
        return 20;
    }

    public void setFoodLevel(int value) {
        print("food level " + foodLevel + " -> " + (foodLevel = value));
    }

    public ItemStack getItemInHand() {
        return itemInHand;
    }

    public Inventory getEnderChest() {
        return enderChest;
    }

    public void openInventory(Inventory inventory) {
        print("opens " + inventory);
    }

    public void hidePlayer(Player other) {
        if (other != this && hidden.add(other)) {
            print("no longer sees " + other.getName());
        }
    }

    public void showPlayer(Player other) {
        if (hidden.remove(other)) {
            print("sees " + other.getName() + " again");
        }
    }

    /** The block the player looks at: the ground (below y = 64) within that distance, else the block at that distance. */
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        // The transparent set is ignored and the world is flat here, unlike Bukkit, which walks
        // the real blocks along the line of sight.
        double yaw = Math.toRadians(location.yaw), pitch = Math.toRadians(location.pitch);
        double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
        double eye = location.y + 1.62;
        boolean ground = dy < 0 && (eye - 64) / -dy <= maxDistance;
        double distance = ground ? (eye - 64) / -dy : maxDistance;
        return new Block(new Location(location.world, Math.floor(location.x + dx * distance),
                ground ? 63 : Math.floor(eye + dy * distance), Math.floor(location.z + dz * distance), 0, 0));
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {
        public void sendMessage(BaseComponent component) {
            String click = component.getClickEvent() == null ? "" : " (" + component.getClickEvent().getValue() + ")";
            Player.this.sendMessage(component.toPlainText() + click);
        }
    }
}
