/*
 * Renders a small HTML page for the rank whose id matches ignoring case, with its name as the
 * heading and its cost entries joined by commas, for example Cost: diamond:10, splash_healing:2;
 * returns null when no rank matches.
 */
package com.garnorel.Ranks;

import com.garnorel.RaindropQuests;

public class RankHTML {
    private final RaindropQuests plugin;

    public RankHTML(RaindropQuests plugin) { this.plugin = plugin; }

    public String getRankPage(String id) {
        for (Rank rank : plugin.settings.ranks.ranks.values())
            if (rank.rankID.equalsIgnoreCase(id)) return "<html><body><h1>" + rank.rankName + "</h1><p>Cost: " + String.join(", ", rank.cost) + "</p></body></html>";
        return null;
    }
}
