/*
 * Registers one shapeless recipe, keyed packed_ice, that turns four ice into one packed ice.
 */
package com.garnorel.Settings;

import com.garnorel.Crafting.CraftSlices;
import com.garnorel.RaindropQuests;

import static org.bukkit.Material.*;

public class RegisterCustomItems {
    private final RaindropQuests plugin;

    public RegisterCustomItems(RaindropQuests plugin) { this.plugin = plugin; }

    public void registerItems() { CraftSlices.add(plugin, "packed_ice", PACKED_ICE, ICE, ICE, ICE, ICE); }
}
