/*
 * Extends SQLite and passes the plug-in up unchanged; createTable has an empty body.
 */
package com.garnorel.MySQL;

import com.garnorel.RaindropQuests;
import com.garnorel.SQLite.SQLite;

// Not written (size limit)
public class SQLGetter extends SQLite {
    public SQLGetter(RaindropQuests plugin) {
        super(plugin);
    }

    public void createTable() {
    }
}
