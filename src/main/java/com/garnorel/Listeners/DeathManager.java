package com.garnorel.Listeners;

import com.garnorel.RaindropQuests;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.*;
import org.bukkit.event.entity.EntityDeathEvent;

public class DeathManager implements Listener {
    private final RaindropQuests plugin;

    public DeathManager(RaindropQuests plugin) { this.plugin = plugin; }

    @EventHandler
    public void onDeath(EntityDeathEvent e) {
        LivingEntity mob = e.getEntity();
        String type = mob.getType().name();
        if (!plugin.settings.spawnerMobs.remove(mob.getUniqueId()) && mob.getKiller() != null && plugin.settings.allMobTypes.contains(type))
            plugin.settings.database().add("counter", type, mob.getKiller(), 1);
    }
}
