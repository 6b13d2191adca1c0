package com.garnorel.Listeners;

import com.garnorel.RaindropQuests;

import io.lumine.mythic.bukkit.events.MythicMobDeathEvent;
import org.bukkit.entity.Player;
import org.bukkit.event.*;

public class MythicDeathManager implements Listener {
    private final RaindropQuests plugin;

    public MythicDeathManager(RaindropQuests plugin) { this.plugin = plugin; }

    @EventHandler
    public void onMythicDeath(MythicMobDeathEvent e) {
        String type = e.getMobType().getInternalName();
        if (e.getKiller() instanceof Player killer && plugin.settings.allMobTypes.contains(type))
            plugin.settings.database().add("counter", type, killer, 1);
    }
}
