package com.garnorel.Listeners;

import com.garnorel.RaindropQuests;

import org.bukkit.event.*;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class MobManager implements Listener {
    private final RaindropQuests plugin;

    public MobManager(RaindropQuests plugin) { this.plugin = plugin; }

    @EventHandler
    public void onSpawn(CreatureSpawnEvent e) { if (e.getSpawnReason() == CreatureSpawnEvent.SpawnReason.SPAWNER) plugin.settings.spawnerMobs.add(e.getEntity().getUniqueId()); }
}
