/*
 * Takes a plug-in and an amount but keeps neither, and registerTransmogRecipes has an empty body.
 */
package com.garnorel.Crafting;

import com.garnorel.RaindropQuests;

// Not written (size limit)
public class Transmog {
    public Transmog(RaindropQuests plugin, int amount) {
    }

    public void registerTransmogRecipes() {
    }
}
