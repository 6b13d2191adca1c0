package com.garnorel.Crafting;

import com.garnorel.RaindropQuests;

// Not written (size limit)
public class Stone {
    public Stone(RaindropQuests plugin) {
    }

    public void registerStoneRecipes() {
    }
}
