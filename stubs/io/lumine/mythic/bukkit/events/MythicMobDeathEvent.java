// MythicMobs API stand-in.
package io.lumine.mythic.bukkit.events;
import io.lumine.mythic.api.mobs.MythicMob;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.*;
public class MythicMobDeathEvent extends Event {
    final LivingEntity killer;
    final MythicMob type;
    public MythicMobDeathEvent(LivingEntity killer, MythicMob type) { this.killer = killer; this.type = type; }
    public LivingEntity getKiller() { return killer; }
    public MythicMob getMobType() { return type; }
}
