// Bukkit API stand-in.
package org.bukkit.entity;
public interface HumanEntity extends LivingEntity {
    String getName();
    org.bukkit.inventory.PlayerInventory getInventory();
}
