/*
 * Registers as an event listener but declares no handlers, and its constructor body is empty.
 */
package com.garnorel.Listeners;

import com.garnorel.RaindropQuests;

// Not written (size limit)
public class HarvestListener implements org.bukkit.event.Listener {
    public HarvestListener(RaindropQuests plugin) {
    }
}
