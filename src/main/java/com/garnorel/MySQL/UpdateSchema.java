package com.garnorel.MySQL;

import com.garnorel.RaindropQuests;

public class UpdateSchema {
    private final RaindropQuests plugin;

    public UpdateSchema(RaindropQuests plugin) { this.plugin = plugin; }

    public void updateSchemaMySQL() {
        for (String column : new String[]{"crystallize", "passive19"}) {
            plugin.settings.data.addColumn("RaindropQuests", column, "int(1)");
            plugin.settings.data.addColumn("passives", column, "varchar(255)");
        }
    }
}
