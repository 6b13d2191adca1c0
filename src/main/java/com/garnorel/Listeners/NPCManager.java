/*
 * Completes a quest when a player right-clicks a Citizens NPC whose name equals the quest name,
 * ignoring case. The player must hold RaindropQuests.quests.<name>, which is not the node the
 * command checks.
 */
package com.garnorel.Listeners;

import com.garnorel.RaindropQuests;

import com.garnorel.Quests.Quest;
import net.citizensnpcs.api.event.NPCRightClickEvent;
import org.bukkit.event.*;

public class NPCManager implements Listener {
    private final RaindropQuests plugin;

    public NPCManager(RaindropQuests plugin) { this.plugin = plugin; }

    @EventHandler
    public void onRightClick(NPCRightClickEvent e) {
        for (Quest quest : plugin.settings.quests)
            if (quest.getName().equalsIgnoreCase(e.getNPC().getName()) && e.getClicker().hasPermission("RaindropQuests.quests." + quest.getName()))
                quest.complete(e.getClicker());
    }
}
