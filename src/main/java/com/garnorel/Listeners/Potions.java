package com.garnorel.Listeners;

import com.garnorel.RaindropQuests;

// Not written (size limit)
public class Potions implements org.bukkit.event.Listener {
    public Potions(RaindropQuests plugin) {
    }
}
