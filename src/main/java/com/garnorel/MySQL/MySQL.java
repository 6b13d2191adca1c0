package com.garnorel.MySQL;

import java.sql.*;

public class MySQL {
    private final String url, username, password;
    private Connection connection;

    public MySQL(String host, String port, String username, String password, String database, String useSSL, String allowPublicKeyRetrieval) {
        url = "jdbc:mysql://" + host + ":" + port + "/" + database + "?useSSL=" + useSSL + "&allowPublicKeyRetrieval=" + allowPublicKeyRetrieval;
        this.username = username;
        this.password = password;
    }

    public void connect() throws ClassNotFoundException, SQLException {
        Class.forName("com.mysql.cj.jdbc.Driver");
        connection = DriverManager.getConnection(url, username, password);
    }

    public boolean isConnected() { return connection != null; }

    public void disconnect() {
        try {
            connection.close();
        } catch (SQLException ignored) {
        }
    }

    public Connection getConnection() { return connection; }
}
