/*
 * Holds one configured quest: the counter column it spends kills from, how many kills it costs and
 * the raindrops it pays. complete runs its checks in order and replies with the first that fails;
 * on success it updates four player tables.
 */
package com.garnorel.Quests;

import com.garnorel.RaindropQuests;
import com.garnorel.SQLite.Database;

import java.time.LocalDate;

import org.bukkit.entity.Player;

public class Quest {
    private final RaindropQuests plugin;
    private final String name, mob;
    private final int amount, reward;

    public Quest(RaindropQuests plugin, String name, String mob, int amount, int reward) {
        this.plugin = plugin;
        this.name = name;
        this.mob = mob;
        this.amount = amount;
        this.reward = reward;
    }

    public String getName() { return name; }

    // Once a day: amount kills of mob for reward raindrops
    public void complete(Player player) {
        Database db = plugin.settings.database();
        String today = LocalDate.now().toString();
        int kills = db.getInt("counter", mob, player);
        // With random quests on, the quest counts only if the stored draw is today's and its flag
        // column reads 1; with random off this check is skipped.
        if (plugin.settings.random && !(today.equals(db.getRandom("last_run")) && "1".equals(db.getRandom(name)))) {
            player.sendMessage(name + " is not one of today's quests.");
        } else if (today.equals(db.get("quest_last", name, player))) {
            player.sendMessage("You have done " + name + " today.");
        } else if (kills < amount) {
            player.sendMessage(name + " needs " + (amount - kills) + " more " + mob + " kills.");
        } else {
            // Kills above the amount carry over: 12 kills against a quest costing 10 leave 2.
            db.add("counter", mob, player, -amount);
            db.add("RaindropQuests", "currency", player, reward);
            db.add("RaindropQuests", "quests", player, 1);
            db.add("quests_tally", name, player, 1);
            db.set("quest_last", name, player, today);
            player.sendMessage(name + " done: " + reward + " raindrops.");
        }
    }
}
