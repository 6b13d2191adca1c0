// Bukkit API stand-in.
package org.bukkit.inventory;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
public class ItemStack {
    final Material type;
    final int amount;
    ItemMeta meta;
    public ItemStack(Material type) { this(type, 1); }
    public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }
    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public ItemMeta getItemMeta() { return meta; }
    public boolean setItemMeta(ItemMeta itemMeta) { meta = itemMeta; return true; }
}
