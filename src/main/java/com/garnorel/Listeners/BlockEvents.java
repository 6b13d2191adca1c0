/*
 * Keeps plugin.settings.blocks in step with the world: a placement adds the block's world,x,y,z
 * key and a break removes it, for example world,1,1,3.
 */
package com.garnorel.Listeners;

import com.garnorel.RaindropQuests;

import org.bukkit.block.Block;
import org.bukkit.event.*;
import org.bukkit.event.block.*;

public class BlockEvents implements Listener {
    private final RaindropQuests plugin;

    public BlockEvents(RaindropQuests plugin) { this.plugin = plugin; }

    @EventHandler
    public void onPlace(BlockPlaceEvent e) { plugin.settings.blocks.add(key(e.getBlock())); }

    @EventHandler
    public void onBreak(BlockBreakEvent e) { plugin.settings.blocks.remove(key(e.getBlock())); }

    public static String key(Block block) { return block.getWorld().getName() + "," + block.getX() + "," + block.getY() + "," + block.getZ(); }
}
