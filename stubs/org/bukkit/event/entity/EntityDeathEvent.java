// Bukkit API stand-in.
package org.bukkit.event.entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.*;
public class EntityDeathEvent extends Event {
    final LivingEntity entity;
    public EntityDeathEvent(LivingEntity entity) { this.entity = entity; }
    public LivingEntity getEntity() { return entity; }
}
