/*
 * The constructor and registerIngotRecipes have empty bodies and change nothing.
 */
package com.garnorel.Crafting;

import com.garnorel.RaindropQuests;

// Not written (size limit)
public class IngotPassive {
    public IngotPassive(RaindropQuests plugin) {
    }

    public void registerIngotRecipes() {
    }
}
