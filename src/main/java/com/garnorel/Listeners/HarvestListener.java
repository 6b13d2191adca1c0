package com.garnorel.Listeners;

import com.garnorel.RaindropQuests;

import org.bukkit.Material;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class HarvestListener implements Listener {
    private final RaindropQuests plugin;

    public HarvestListener(RaindropQuests plugin) { this.plugin = plugin; }

    @EventHandler
    public void onBreak(BlockBreakEvent e) {
        if (plugin.settings.autoMelonsConfig.enabled() && e.getBlock().getType() == Material.MELON && !plugin.settings.blocks.contains(BlockEvents.key(e.getBlock()))) {
            e.setDropItems(false);
            e.getPlayer().getInventory().addItem(new ItemStack(Material.MELON));
        }
    }
}
