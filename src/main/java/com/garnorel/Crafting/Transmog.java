package com.garnorel.Crafting;

import com.garnorel.RaindropQuests;

import java.util.Arrays;

import org.bukkit.Material;

import static org.bukkit.Material.*;

public class Transmog {
    private final RaindropQuests plugin;
    private final int amount;

    public Transmog(RaindropQuests plugin, int amount) {
        this.plugin = plugin;
        this.amount = amount;
    }

    public void registerTransmogRecipes() {
        Material[] chain = {COBBLESTONE, ANDESITE, DIORITE, GRANITE};
        for (int i = 1; i < chain.length; i++) {
            Material[] ingredients = new Material[amount];
            Arrays.fill(ingredients, chain[i - 1]);
            CraftSlices.add(plugin, "transmogrification/" + chain[i].name().toLowerCase(), chain[i], ingredients);
        }
    }
}
