// Bukkit API stand-in.
package org.bukkit.event.inventory;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Recipe;
import org.bukkit.event.*;
public class CraftItemEvent extends Event implements Cancellable {
    final Recipe recipe;
    final HumanEntity who;
    public CraftItemEvent(Recipe recipe, HumanEntity who) { this.recipe = recipe; this.who = who; }
    public Recipe getRecipe() { return recipe; }
    public HumanEntity getWhoClicked() { return who; }
    boolean cancelled;
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
