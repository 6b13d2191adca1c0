package com.garnorel.Listeners;

import com.garnorel.RaindropQuests;

import com.garnorel.Crafting.PotionID;
import org.bukkit.Material;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.meta.PotionMeta;

public class Potions implements Listener {
    private final RaindropQuests plugin;

    public Potions(RaindropQuests plugin) { this.plugin = plugin; }

    @EventHandler
    public void onDrink(PlayerItemConsumeEvent e) {
        if (e.getItem().getType() != Material.POTION) return;
        String type = ((PotionMeta) e.getItem().getItemMeta()).getBasePotionType().name();
        for (PotionID potion : PotionID.values())
            if (potion.name().equals(type)) plugin.settings.database().add("potions", type, e.getPlayer(), 1);
    }
}
