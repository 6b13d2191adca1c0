// Bukkit API stand-in.
package org.bukkit.inventory;
import org.bukkit.NamespacedKey;
public class ShapelessRecipe implements Recipe, org.bukkit.Keyed {
    final NamespacedKey key;
    final ItemStack result;
    final java.util.List<ItemStack> ingredients = new java.util.ArrayList<>();
    public ShapelessRecipe(NamespacedKey key, ItemStack result) { this.key = key; this.result = result; }
    public ShapelessRecipe addIngredient(org.bukkit.Material ingredient) { ingredients.add(new ItemStack(ingredient)); return this; }
    public ItemStack getResult() { return result; }
    public NamespacedKey getKey() { return key; }
}
