package com.garnorel.Listeners;

import com.garnorel.RaindropQuests;

// Not written (size limit)
public class Brewer implements org.bukkit.event.Listener {
    public Brewer(RaindropQuests plugin) {
    }
}
