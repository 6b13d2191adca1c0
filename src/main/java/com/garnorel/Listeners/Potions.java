package com.garnorel.Listeners;

import com.garnorel.RaindropQuests;

import org.bukkit.event.Listener;

// Not written (size limit)
public class Potions implements Listener {
    public Potions(RaindropQuests plugin) {
    }
}
