package com.garnorel.Crafting;

import com.garnorel.RaindropQuests;

import static org.bukkit.Material.*;

public class NetherWeapons {
    private final RaindropQuests plugin;

    public NetherWeapons(RaindropQuests plugin) { this.plugin = plugin; }

    public void registerCraftingRecipes() { NetherTools.upgrade(plugin, "craftnetherweapons", "SWORD"); }
}
