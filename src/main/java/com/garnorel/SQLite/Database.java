/*
 * A storage layer over a JDBC connection that subclasses supply through getSQLConnection. Player
 * tables hold one row per player keyed by the uuid column, random holds a single row for the daily
 * draw, and block_data holds text chunks. Every statement goes through run, which binds values as
 * parameters and logs failures instead of throwing. Table and column names are placed into the SQL
 * text in backticks, because parameters can only carry values.
 */
package com.garnorel.SQLite;

import com.garnorel.RaindropQuests;

import java.sql.*;
import java.util.*;
import java.util.logging.Level;

import org.bukkit.entity.Player;

public abstract class Database {
    private final RaindropQuests plugin;
    public Connection connection;

    public Database(RaindropQuests plugin) { this.plugin = plugin; }

    public abstract Connection getSQLConnection();

    public abstract void load();

    /**
     * A table that yields no column names is treated as unreadable; this only logs and throws
     * nothing.
     */
    public void initialize() { if (columns("RaindropQuests").isEmpty()) plugin.getLogger().severe("Unable to read the RaindropQuests table"); }

    // Values go in as parameters; a query gives its first column
    private List<String> run(String sql, Object... values) {
        List<String> rows = new ArrayList<>();
        // Each call asks the subclass for the connection and closes only the statement, which also
        // closes its result set.
        try (PreparedStatement ps = getSQLConnection().prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
            // execute returns true only when there is a result set, so updates return an empty
            // list.
            if (ps.execute()) for (ResultSet rs = ps.getResultSet(); rs.next(); ) rows.add(rs.getString(1));
        } catch (Exception e) {
            // Any failure, including a null connection, is logged with the SQL text and returns
            // the rows read so far, usually none.
            plugin.getLogger().log(Level.SEVERE, sql, e);
        }
        return rows;
    }

    // Lower-case, none when the table doesn't exist
    public List<String> columns(String table) {
        List<String> names = new ArrayList<>();
        try (Statement s = getSQLConnection().createStatement()) {
            // LIMIT 1 still yields column metadata for an empty table; a missing table throws and
            // leaves the list empty.
            ResultSetMetaData meta = s.executeQuery("SELECT * FROM " + table + " LIMIT 1").getMetaData();
            for (int i = 1; i <= meta.getColumnCount(); i++) names.add(meta.getColumnName(i).toLowerCase());
        } catch (Exception ignored) {
        }
        return names;
    }

    public void addColumn(String table, String column, String type) {
        List<String> names = columns(table);
        // A missing table gets nothing, and the lower-case comparison stops a column such as
        // Creepers being added again as creepers.
        if (!names.isEmpty() && !names.contains(column.toLowerCase())) run("ALTER TABLE " + table + " ADD COLUMN `" + column + "` " + type);
    }

    public void updateBlockData(List<String> chunks) {
        // Emptying the table first makes each save replace every stored chunk, with chunk i stored
        // under index i.
        run("DELETE FROM block_data");
        for (int i = 0; i < chunks.size(); i++) run("INSERT INTO block_data VALUES (?, ?)", i, chunks.get(i));
    }

    public List<String> getBlockData() { return run("SELECT blockdata FROM block_data"); }

    // A row in each player table where missing: uuid, name, 0 elsewhere
    public void addPlayer(Player player) {
        for (String table : new String[]{"RaindropQuests", "counter", "potions", "quest_last", "quests_tally"}) {
            // A table that already has a row for this uuid is skipped, so a rejoin adds no second
            // row.
            if (get(table, "uuid", player) != null) continue;
            List<Object> values = new ArrayList<>();
            // Values follow the table's column order: uuid gets the UUID text, player gets the
            // name and every other column gets 0.
            for (String name : columns(table)) values.add(name.equals("uuid") ? player.getUniqueId().toString() : name.equals("player") ? player.getName() : 0);
            // A missing table yields no columns, and repeat(-1) below would throw, so it is
            // skipped.
            if (values.isEmpty()) continue;
            run("INSERT INTO " + table + " VALUES (?" + ", ?".repeat(values.size() - 1) + ")", values.toArray());
        }
    }

    public String get(String table, String column, Player player) { return run("SELECT `" + column + "` FROM " + table + " WHERE uuid = ?", player.getUniqueId().toString()).stream().findAny().orElse(null); }

    public int getInt(String table, String column, Player player) {
        String value = get(table, column, player);
        // A missing row reads as 0; non-numeric text throws NumberFormatException.
        return value == null ? 0 : Integer.parseInt(value);
    }

    /**
     * The increment happens inside one UPDATE, and a negative amount subtracts, as spending does.
     */
    public void add(String table, String column, Player player, int amount) { run("UPDATE " + table + " SET `" + column + "` = `" + column + "` + ? WHERE uuid = ?", amount, player.getUniqueId().toString()); }

    public void set(String table, String column, Player player, Object value) { run("UPDATE " + table + " SET `" + column + "` = ? WHERE uuid = ?", value, player.getUniqueId().toString()); }

    /**
     * Reads the first row returned; setRandom keeps the table at one row.
     */
    public String getRandom(String column) { return run("SELECT `" + column + "` FROM random").stream().findAny().orElse(null); }

    // The one row: the draw, its day and each quest's flag
    public void setRandom(int random, String day, Map<String, Integer> quests) {
        List<Object> values = new ArrayList<>(List.of(1, random, day));
        values.addAll(quests.values());
        run("DELETE FROM random");
        // Column names come from keySet and values from values() of the same map, which iterate in
        // matching order; three quests give three plus three placeholders.
        run("INSERT INTO random (enabled, random, last_run, `" + String.join("`, `", quests.keySet()) + "`) VALUES (?, ?, ?" + ", ?".repeat(quests.size()) + ")", values.toArray());
    }
}
