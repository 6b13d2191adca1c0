package com.garnorel.Crafting;

import com.garnorel.RaindropQuests;

import static org.bukkit.Material.*;

public class NetherTools {
    private final RaindropQuests plugin;

    public NetherTools(RaindropQuests plugin) { this.plugin = plugin; }

    public void registerCraftingRecipes() { upgrade(plugin, "craftnethertools", "PICKAXE", "AXE", "SHOVEL", "HOE"); }

    // Each diamond piece with a netherite ingot makes its netherite piece
    static void upgrade(RaindropQuests plugin, String column, String... pieces) {
        for (String piece : pieces)
            CraftSlices.add(plugin, column + "/netherite_" + piece.toLowerCase(), valueOf("NETHERITE_" + piece), valueOf("DIAMOND_" + piece), NETHERITE_INGOT);
    }
}
