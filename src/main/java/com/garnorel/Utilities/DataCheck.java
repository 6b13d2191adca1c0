/*
 * Adds any missing columns that new MobTypes or Quests entries need: one counter column per mob,
 * and a quest_last and a quests_tally column per quest. Columns that already exist are left alone.
 */
package com.garnorel.Utilities;

import com.garnorel.RaindropQuests;
import com.garnorel.SQLite.Database;

public class DataCheck {
    private final RaindropQuests plugin;

    public DataCheck(RaindropQuests plugin) { this.plugin = plugin; }

    public void checkColumns() {
        Database db = plugin.settings.database();
        for (String mob : plugin.settings.allMobTypes) db.addColumn("counter", mob, "int(7) NOT NULL DEFAULT 0");
        for (String quest : plugin.settings.questNames) {
            db.addColumn("quest_last", quest, "varchar(32) NOT NULL DEFAULT '0'");
            db.addColumn("quests_tally", quest, "varchar(32) NOT NULL DEFAULT '0'");
        }
    }
}
