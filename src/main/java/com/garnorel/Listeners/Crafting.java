package com.garnorel.Listeners;

import com.garnorel.RaindropQuests;

import org.bukkit.Keyed;
import org.bukkit.event.*;
import org.bukkit.event.inventory.CraftItemEvent;

public class Crafting implements Listener {
    private final RaindropQuests plugin;

    public Crafting(RaindropQuests plugin) { this.plugin = plugin; }

    @EventHandler
    public void onCraft(CraftItemEvent e) {
        String[] key = e.getRecipe() instanceof Keyed recipe ? recipe.getKey().getKey().split("/") : new String[0];
        if (key.length == 2 && !plugin.settings.database().hasPassive(e.getWhoClicked(), key[0])) e.setCancelled(true);
    }
}
