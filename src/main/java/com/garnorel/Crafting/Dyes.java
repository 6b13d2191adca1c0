package com.garnorel.Crafting;

import com.garnorel.RaindropQuests;

import static org.bukkit.Material.*;

public class Dyes {
    private final RaindropQuests plugin;

    public Dyes(RaindropQuests plugin) { this.plugin = plugin; }

    public void registerPrimaries() {
        CraftSlices.add(plugin, "mixologist/red_dye", RED_DYE, REDSTONE);
        CraftSlices.add(plugin, "mixologist/yellow_dye", YELLOW_DYE, GLOWSTONE_DUST);
        CraftSlices.add(plugin, "mixologist/blue_dye", BLUE_DYE, LAPIS_LAZULI);
    }

    public void registerQuasiPrimaries() {
        CraftSlices.add(plugin, "mixologist/white_dye", WHITE_DYE, QUARTZ);
        CraftSlices.add(plugin, "mixologist/black_dye", BLACK_DYE, COAL);
    }
}
