package com.garnorel.Listeners;

import com.garnorel.RaindropQuests;

// Not written (size limit)
public class DeathManager implements org.bukkit.event.Listener {
    public DeathManager(RaindropQuests plugin) {
    }
}
