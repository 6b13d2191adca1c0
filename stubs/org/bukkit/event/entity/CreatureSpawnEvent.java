// Bukkit API stand-in.
package org.bukkit.event.entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.*;
public class CreatureSpawnEvent extends Event {
    final LivingEntity entity;
    final SpawnReason reason;
    public CreatureSpawnEvent(LivingEntity entity, SpawnReason reason) { this.entity = entity; this.reason = reason; }
    public LivingEntity getEntity() { return entity; }
    public SpawnReason getSpawnReason() { return reason; }
    public enum SpawnReason { NATURAL, SPAWNER }
}
