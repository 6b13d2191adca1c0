/*
 * Packs a collection of strings into text chunks for storage and unpacks them again. Each string
 * is written followed by a semicolon, so no string may contain one.
 */
package com.garnorel.Handlers;

import com.garnorel.RaindropQuests;

import java.util.*;

public class BlockHandler {
    private final RaindropQuests plugin;

    public BlockHandler(RaindropQuests plugin) { this.plugin = plugin; }

    public List<String> convertBlockData(Collection<String> blocks) {
        List<String> chunks = new ArrayList<>(List.of(""));
        for (String block : blocks) {
            // The check runs before appending, so a chunk stays at or under 1024 characters unless
            // one string alone is that long; new chunks go in at index 0.
            if (chunks.get(0).length() + block.length() >= 1024) chunks.add(0, "");
            chunks.set(0, chunks.get(0) + block + ";");
        }
        return chunks;
    }

    public List<String> readBlockData(List<String> chunks) {
        // Every chunk ends in a semicolon, so chunks joined in any order split into the same
        // strings; an empty input gives an empty list.
        List<String> blocks = new ArrayList<>(List.of(String.join("", chunks).split(";")));
        blocks.remove("");
        return blocks;
    }
}
