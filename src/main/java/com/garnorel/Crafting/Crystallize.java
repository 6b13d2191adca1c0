package com.garnorel.Crafting;

import com.garnorel.RaindropQuests;

import static org.bukkit.Material.*;

public class Crystallize {
    private final RaindropQuests plugin;

    public Crystallize(RaindropQuests plugin) { this.plugin = plugin; }

    public void registerRecipes() { CraftSlices.add(plugin, "crystallize/quartz", QUARTZ, GLASS, GLASS, GLASS, GLASS); }
}
