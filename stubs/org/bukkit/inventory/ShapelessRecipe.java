// Bukkit API stand-in.
package org.bukkit.inventory;
public class ShapelessRecipe implements Recipe, org.bukkit.Keyed {
    final org.bukkit.NamespacedKey key;
    public ShapelessRecipe(org.bukkit.NamespacedKey key, ItemStack result) { this.key = key; }
    /**
     * The ingredient and the result are dropped, unlike Bukkit, which stores them.
     */
    public ShapelessRecipe addIngredient(org.bukkit.Material ingredient) { return this; }
    public org.bukkit.NamespacedKey getKey() { return key; }
}
