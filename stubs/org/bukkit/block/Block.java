// Bukkit API stand-in.
package org.bukkit.block;
public interface Block {
    org.bukkit.World getWorld();
    int getX();
    int getY();
    int getZ();
}
