/*
 * The constructor and registerCraftingRecipes have empty bodies and change nothing.
 */
package com.garnorel.Crafting;

import com.garnorel.RaindropQuests;

// Not written (size limit)
public class NetherArmor {
    public NetherArmor(RaindropQuests plugin) {
    }

    public void registerCraftingRecipes() {
    }
}
