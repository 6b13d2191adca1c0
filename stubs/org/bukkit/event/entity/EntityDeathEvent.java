// Bukkit API stand-in.
package org.bukkit.event.entity;
import org.bukkit.entity.LivingEntity;
public class EntityDeathEvent extends org.bukkit.event.Event {
    final LivingEntity entity;
    public EntityDeathEvent(LivingEntity entity) { this.entity = entity; }
    public LivingEntity getEntity() { return entity; }
}
