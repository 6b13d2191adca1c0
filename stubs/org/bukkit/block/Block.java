// Bukkit API stand-in.
package org.bukkit.block;
import org.bukkit.Material;
public interface Block {
    org.bukkit.World getWorld();
    int getX();
    int getY();
    int getZ();
    Material getType();
    void setType(Material type);
}
