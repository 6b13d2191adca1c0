// Bukkit API stand-in.
package org.bukkit.event.player;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.event.*;
public class PlayerItemConsumeEvent extends Event {
    final Player player;
    final ItemStack item;
    public PlayerItemConsumeEvent(Player player, ItemStack item) { this.player = player; this.item = item; }
    public Player getPlayer() { return player; }
    public ItemStack getItem() { return item; }
}
