// Bukkit API stand-in.
package org.bukkit.inventory;
public class ItemStack {
    public ItemStack(org.bukkit.Material type) {}
    /**
     * Both arguments are dropped, unlike Bukkit's ItemStack.
     */
    public ItemStack(org.bukkit.Material type, int amount) {}
}
