package com.garnorel.Listeners;

import com.garnorel.RaindropQuests;

// Not written (size limit)
public class Crafting implements org.bukkit.event.Listener {
    public Crafting(RaindropQuests plugin) {
    }
}
