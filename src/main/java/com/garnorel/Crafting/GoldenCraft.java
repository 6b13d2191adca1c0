/*
 * Registers three shapeless recipes, each giving one item: apple and gold ingot make a golden
 * apple, and carrot and gold ingot make a golden carrot. Golden apple and gold block make an
 * enchanted golden apple.
 */
package com.garnorel.Crafting;

import com.garnorel.RaindropQuests;

import static org.bukkit.Material.*;

public class GoldenCraft {
    private final RaindropQuests plugin;

    public GoldenCraft(RaindropQuests plugin) { this.plugin = plugin; }

    public void registerGoldenApple() { CraftSlices.add(plugin, "golden_apple", GOLDEN_APPLE, APPLE, GOLD_INGOT); }

    public void registerGoldenCarrot() { CraftSlices.add(plugin, "golden_carrot", GOLDEN_CARROT, CARROT, GOLD_INGOT); }

    public void registerEnchantedGoldenApple() { CraftSlices.add(plugin, "enchanted_golden_apple", ENCHANTED_GOLDEN_APPLE, GOLDEN_APPLE, GOLD_BLOCK); }
}
