/*
 * The constructor, registerPrimaries and registerQuasiPrimaries all have empty bodies and change
 * nothing.
 */
package com.garnorel.Crafting;

import com.garnorel.RaindropQuests;

// Not written (size limit)
public class Dyes {
    public Dyes(RaindropQuests plugin) {
    }

    public void registerPrimaries() {
    }

    public void registerQuasiPrimaries() {
    }
}
