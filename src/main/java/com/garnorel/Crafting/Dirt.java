/*
 * Registers one shapeless recipe, keyed dirt, that turns one gravel and one bone meal into one
 * dirt.
 */
package com.garnorel.Crafting;

import com.garnorel.RaindropQuests;

import static org.bukkit.Material.*;

public class Dirt {
    private final RaindropQuests plugin;

    public Dirt(RaindropQuests plugin) { this.plugin = plugin; }

    public void registerDirtRecipes() { CraftSlices.add(plugin, "dirt", DIRT, GRAVEL, BONE_MEAL); }
}
