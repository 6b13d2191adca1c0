/*
 * Registers one shapeless recipe, keyed wheat, that turns one wheat seeds and one bone meal into
 * one wheat.
 */
package com.garnorel.Crafting;

import com.garnorel.RaindropQuests;

import static org.bukkit.Material.*;

public class WheatSeedsGrown {
    private final RaindropQuests plugin;

    public WheatSeedsGrown(RaindropQuests plugin) { this.plugin = plugin; }

    public void registerRecipes() { CraftSlices.add(plugin, "wheat", WHEAT, WHEAT_SEEDS, BONE_MEAL); }
}
