package com.garnorel.Crafting;

import com.garnorel.RaindropQuests;

import static org.bukkit.Material.*;

public class NetherArmor {
    private final RaindropQuests plugin;

    public NetherArmor(RaindropQuests plugin) { this.plugin = plugin; }

    public void registerCraftingRecipes() { NetherTools.upgrade(plugin, "craftnetherarmor", "HELMET", "CHESTPLATE", "LEGGINGS", "BOOTS"); }
}
