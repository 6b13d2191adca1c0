/*
 * The constructor and updateSchemaMySQL have empty bodies and change nothing.
 */
package com.garnorel.MySQL;

import com.garnorel.RaindropQuests;

// Not written (size limit)
public class UpdateSchema {
    public UpdateSchema(RaindropQuests plugin) {
    }

    public void updateSchemaMySQL() {
    }
}
