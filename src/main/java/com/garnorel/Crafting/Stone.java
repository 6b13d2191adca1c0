package com.garnorel.Crafting;

import com.garnorel.RaindropQuests;

import static org.bukkit.Material.*;

public class Stone {
    private final RaindropQuests plugin;

    public Stone(RaindropQuests plugin) { this.plugin = plugin; }

    public void registerStoneRecipes() { CraftSlices.add(plugin, "superheat/stone", STONE, COBBLESTONE); }
}
