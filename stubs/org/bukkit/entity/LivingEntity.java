// Bukkit API stand-in.
package org.bukkit.entity;
public interface LivingEntity {
    java.util.UUID getUniqueId();
    EntityType getType();
    Player getKiller();
}
