package com.garnorel.Listeners;

import com.garnorel.RaindropQuests;

import com.gmail.nossr50.events.skills.alchemy.McMMOPlayerBrewEvent;
import org.bukkit.event.*;

public class Brewer implements Listener {
    private final RaindropQuests plugin;

    public Brewer(RaindropQuests plugin) { this.plugin = plugin; }

    @EventHandler
    public void onBrew(McMMOPlayerBrewEvent e) { if (!plugin.settings.database().hasPassive(e.getPlayer(), "mixologist")) e.setCancelled(true); }
}
