/*
 * Moves the placed-block set to and from the block_data table through BlockHandler. loadBlocks
 * adds to the set without clearing it, and saveBlocks replaces every stored chunk.
 */
package com.garnorel.Settings;

import com.garnorel.RaindropQuests;

public class Miscellaneous {
    private final RaindropQuests plugin;

    public Miscellaneous(RaindropQuests plugin) { this.plugin = plugin; }

    public void loadBlocks() { plugin.settings.blocks.addAll(plugin.settings.blockHandler.readBlockData(plugin.settings.database().getBlockData())); }

    public void saveBlocks() { plugin.settings.database().updateBlockData(plugin.settings.blockHandler.convertBlockData(plugin.settings.blocks)); }
}
