/*
 * A connection holder whose connect always throws SQLException with a fixed message. isConnected
 * always reports false, getConnection returns null, and disconnect does nothing.
 */
package com.garnorel.MySQL;

import java.sql.*;

// Not written (size limit): start() stays on SQLite
public class MySQL {
    public MySQL(String host, String port, String username, String password, String database, String useSSL, String allowPublicKeyRetrieval) {
    }

    public void connect() throws ClassNotFoundException, SQLException {
        throw new SQLException("MySQL storage is not written");
    }

    public boolean isConnected() { return false; }

    public void disconnect() {
    }

    public Connection getConnection() { return null; }
}
