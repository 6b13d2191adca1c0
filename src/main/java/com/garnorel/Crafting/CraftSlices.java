/*
 * Builds shapeless recipes keyed under the plug-in's namespace. recipe adds each listed material
 * as one ingredient, and add wraps a plain result material and registers the recipe with the
 * server. slicesRecipe builds one from a single melon without registering it.
 */
package com.garnorel.Crafting;

import com.garnorel.RaindropQuests;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;

public class CraftSlices {

    public ShapelessRecipe slicesRecipe(RaindropQuests plugin, ItemStack slices) { return recipe(plugin, "melon_slice", slices, Material.MELON); }

    public static ShapelessRecipe recipe(RaindropQuests plugin, String key, ItemStack result, Material... ingredients) {
        ShapelessRecipe recipe = new ShapelessRecipe(new NamespacedKey(plugin, key), result);
        // A material listed twice needs two items in the grid, so four ICE entries need four ice.
        for (Material ingredient : ingredients) recipe.addIngredient(ingredient);
        return recipe;
    }

    public static void add(RaindropQuests plugin, String key, Material result, Material... ingredients) { Bukkit.addRecipe(recipe(plugin, key, new ItemStack(result), ingredients)); }
}
