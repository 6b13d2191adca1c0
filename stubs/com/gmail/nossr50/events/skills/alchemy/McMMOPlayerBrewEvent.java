// mcMMO API stand-in.
package com.gmail.nossr50.events.skills.alchemy;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
public class McMMOPlayerBrewEvent extends Event implements Cancellable {
    final Player player;
    public McMMOPlayerBrewEvent(Player player) { this.player = player; }
    public Player getPlayer() { return player; }
    boolean cancelled;
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
