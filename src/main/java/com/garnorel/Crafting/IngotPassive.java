package com.garnorel.Crafting;

import com.garnorel.RaindropQuests;

import static org.bukkit.Material.*;

public class IngotPassive {
    private final RaindropQuests plugin;

    public IngotPassive(RaindropQuests plugin) { this.plugin = plugin; }

    public void registerIngotRecipes() {
        CraftSlices.add(plugin, "iron_passive/iron_ingot", IRON_INGOT, RAW_IRON);
        CraftSlices.add(plugin, "gold_passive/gold_ingot", GOLD_INGOT, RAW_GOLD);
    }
}
