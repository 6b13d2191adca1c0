/*
 * Counts player kills in the counter table, in a column named by the entity type's enum name, such
 * as ZOMBIE.
 */
package com.garnorel.Listeners;

import com.garnorel.RaindropQuests;

import org.bukkit.event.*;
import org.bukkit.event.entity.EntityDeathEvent;

public class DeathManager implements Listener {
    private final RaindropQuests plugin;

    public DeathManager(RaindropQuests plugin) { this.plugin = plugin; }

    // A player's kill of a MobTypes mob adds 1 to its counter
    @EventHandler
    public void onDeath(EntityDeathEvent e) {
        String mob = e.getEntity().getType().name();
        // Deaths with no killer are skipped. The type must equal a MobTypes entry exactly, case
        // included.
        if (e.getEntity().getKiller() != null && plugin.settings.allMobTypes.contains(mob)) plugin.settings.database().add("counter", mob, e.getEntity().getKiller(), 1);
    }
}
