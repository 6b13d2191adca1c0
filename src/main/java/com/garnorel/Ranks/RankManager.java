/*
 * Reads each key under Ranks in config.yml into a Rank keyed by that id, taking its Name, Weight
 * and Cost. It then creates the LuckPermsManager that checks players against these ranks.
 */
package com.garnorel.Ranks;

import com.garnorel.RaindropQuests;

import java.util.*;

import org.bukkit.configuration.file.FileConfiguration;

public class RankManager {
    public Map<String, Rank> ranks = new HashMap<>();
    public LuckPermsManager lpm;

    public RankManager(RaindropQuests plugin) {
        FileConfiguration config = plugin.getConfig();
        // A missing Ranks section makes getConfigurationSection return null, and the constructor
        // throws.
        for (String id : config.getConfigurationSection("Ranks").getKeys(false)) {
            String path = "Ranks." + id + ".";
            // A missing Weight reads as 0 and a missing Cost as an empty list.
            ranks.put(id, new Rank(id, config.getString(path + "Name"), config.getInt(path + "Weight"), new ArrayList<>(config.getStringList(path + "Cost"))));
        }
        lpm = new LuckPermsManager(plugin);
    }
}
