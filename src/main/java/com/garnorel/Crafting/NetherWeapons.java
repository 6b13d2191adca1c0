/*
 * Neither the constructor nor registerCraftingRecipes does anything, since both bodies are empty.
 */
package com.garnorel.Crafting;

import com.garnorel.RaindropQuests;

// Not written (size limit)
public class NetherWeapons {
    public NetherWeapons(RaindropQuests plugin) {
    }

    public void registerCraftingRecipes() {
    }
}
