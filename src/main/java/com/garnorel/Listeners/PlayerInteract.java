package com.garnorel.Listeners;

import com.garnorel.RaindropQuests;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteract implements Listener {
    private final RaindropQuests plugin;

    public PlayerInteract(RaindropQuests plugin) { this.plugin = plugin; }

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        Block block = e.getClickedBlock();
        if (e.getAction() == Action.RIGHT_CLICK_BLOCK && block.getType() == Material.COBBLESTONE && plugin.settings.database().hasPassive(e.getPlayer(), "transmutation"))
            block.setType(Material.STONE);
    }
}
