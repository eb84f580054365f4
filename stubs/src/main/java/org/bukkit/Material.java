// Stand-in for the Bukkit API's Material: air and a few item types to hold.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, STICK, PAPER, BOW, DIAMOND, DIAMOND_SWORD
}
