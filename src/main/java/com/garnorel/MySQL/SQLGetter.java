package com.garnorel.MySQL;

import com.garnorel.RaindropQuests;
import com.garnorel.SQLite.SQLite;

import java.sql.Connection;

public class SQLGetter extends SQLite {
    private final RaindropQuests plugin;

    public SQLGetter(RaindropQuests plugin) {
        super(plugin);
        this.plugin = plugin;
    }

    @Override
    public Connection getSQLConnection() { return plugin.settings.sql.getConnection(); }

    public void createTable() { load(); }
}
