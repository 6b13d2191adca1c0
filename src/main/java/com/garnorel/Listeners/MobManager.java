package com.garnorel.Listeners;

import com.garnorel.RaindropQuests;

// Not written (size limit)
public class MobManager implements org.bukkit.event.Listener {
    public MobManager(RaindropQuests plugin) {
    }
}
