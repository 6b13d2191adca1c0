/*
 * The constructor and registerRecipes both have empty bodies, so neither has any effect.
 */
package com.garnorel.Crafting;

import com.garnorel.RaindropQuests;

// Not written (size limit)
public class Crystallize {
    public Crystallize(RaindropQuests plugin) {
    }

    public void registerRecipes() {
    }
}
