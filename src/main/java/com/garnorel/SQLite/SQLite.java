/*
 * Builds the CREATE TABLE statements for the plugin's SQLite store and opens one shared connection
 * to its database file. The constructor completes the fixed statement prefixes by appending one
 * column per configured quest, per mob type and per potion constant, so those settings must be
 * loaded before it runs. load() gets the connection through getSQLConnection(), runs all eight
 * statements in a fixed order on one Statement, then hands over to initialize(). The inherited
 * connection field is cached and reused for as long as it stays open.
 */
package com.garnorel.SQLite;

import com.garnorel.Crafting.PotionID;
import com.garnorel.Crafting.SplashPotionID;
import com.garnorel.RaindropQuests;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;

public class SQLite extends Database {
    private final RaindropQuests plugin;
    public String dbname;
    /**
     * Prefix for the counter table; it is not valid SQL until the constructor appends one int(7)
     * column per mob type and the closing primary key clause.
     */
    public StringBuilder counterTableToken = new StringBuilder("CREATE TABLE IF NOT EXISTS counter (`uuid` varchar(255) NOT NULL,");
    /**
     * Prefix for the potions table; it gets one int(9) column per PotionID constant and then per
     * SplashPotionID constant, in enum declaration order.
     */
    public StringBuilder potionTableToken = new StringBuilder("CREATE TABLE IF NOT EXISTS potions (  `uuid` varchar(255) NOT NULL,");
    /**
     * Prefix for quest_last, which gets one varchar(32) column per quest name, keyed by uuid.
     */
    public StringBuilder questsTableToken = new StringBuilder("CREATE TABLE IF NOT EXISTS quest_last (`uuid` varchar(255) NOT NULL,`player` varchar(255) NOT NULL,");
    /**
     * Prefix for quests_tally, built with exactly the same quest columns as quest_last.
     */
    public StringBuilder questsCompleteTableToken = new StringBuilder("CREATE TABLE IF NOT EXISTS quests_tally (`uuid` varchar(255) NOT NULL,`player` varchar(255) NOT NULL,");
    /**
     * Prefix for the random table: three fixed columns plus one int(1) column per quest. The
     * constructor makes enabled the primary key, so the table holds at most one row per enabled
     * value.
     */
    public StringBuilder randomTableToken = new StringBuilder("CREATE TABLE IF NOT EXISTS random (enabled int(1) NOT NULL,")
                                                                      .append("random int(9) NOT NULL,")
                                                                      .append("last_run varchar(64) NOT NULL,");
    /**
     * Because of IF NOT EXISTS, an existing table is left as is; DataCheck adds the columns of
     * quests and mob types added to the config later.
     */
    public StringBuilder mainTableToken = new StringBuilder("CREATE TABLE IF NOT EXISTS RaindropQuests (`uuid` varchar(255) NOT NULL,"
                                                                    + "`player` varchar(255) NOT NULL,"
                                                                    + "`currency` int(11) NOT NULL,"
                                                                    + "`quests` int(11) NOT NULL,"
                                                                    + "`wood_passive` int(1) NOT NULL,"
                                                                    + "`iron_passive` int(1) NOT NULL,"
                                                                    + "`gold_passive` int(1) NOT NULL,"
                                                                    + "`diamond_passive` int(1) NOT NULL,"
                                                                    + "`nether_passive` int(1) NOT NULL,"
                                                                    + "`bonus_passive` int(1) NOT NULL,"
                                                                    + "`potion_return` int(1) NOT NULL,"
                                                                    + "`potion_extend` int(1) NOT NULL,"
                                                                    + "`potion_strength` int(1) NOT NULL,"
                                                                    + "`superheat` int(1) NOT NULL,"
                                                                    + "`transmogrification` int(1) NOT NULL,"
                                                                    + "`craftnethertools` int(1) NOT NULL,"
                                                                    + "`craftnetherweapons` int(1) NOT NULL,"
                                                                    + "`craftnetherarmor` int(1) NOT NULL,"
                                                                    + "`condense` int(1) NOT NULL,"
                                                                    + "`expedire` int(1) NOT NULL,"
                                                                    + "`mixologist` int(1) NOT NULL,"
                                                                    + "`transmutation` int(1) NOT NULL,"
                                                                    + "`crystallize` int(1),"
                                                                    + "`passive19` int(1),"
                                                                    + "PRIMARY KEY (`uuid`));");
    /**
     * Already complete as written, so the constructor leaves it untouched; rows are keyed by the
     * numeric id.
     */
    public StringBuilder blockTableToken = new StringBuilder("CREATE TABLE IF NOT EXISTS block_data (`id` int(64) NOT NULL,"
                                                                     + "`blockdata` varchar(1024) NOT NULL,"
                                                                     + "PRIMARY KEY (`id`));");
    /**
     * Uses the same passive column names as the main table but stores each as varchar(255);
     * crystallize and passive19 may be null here as well.
     */
    public StringBuilder passivesTableToken = new StringBuilder("CREATE TABLE IF NOT EXISTS passives (" +
                                                                        "`uuid` varchar(255) NOT NULL," +
                                                                        "`player` varchar(255) NOT NULL," +
                                                                        "`wood_passive` varchar(255) NOT NULL," +
                                                                        "`iron_passive` varchar(255) NOT NULL," +
                                                                        "`gold_passive` varchar(255) NOT NULL," +
                                                                        "`diamond_passive` varchar(255) NOT NULL," +
                                                                        "`nether_passive` varchar(255) NOT NULL," +
                                                                        "`bonus_passive` varchar(255) NOT NULL," +
                                                                        "`potion_return` varchar(255) NOT NULL," +
                                                                        "`potion_extend` varchar(255) NOT NULL," +
                                                                        "`potion_strength` varchar(255) NOT NULL," +
                                                                        "`superheat` varchar(255) NOT NULL," +
                                                                        "`transmogrification` varchar(255) NOT NULL," +
                                                                        "`craftnethertools` varchar(255) NOT NULL," +
                                                                        "`craftnetherweapons` varchar(255) NOT NULL," +
                                                                        "`craftnetherarmor` varchar(255) NOT NULL," +
                                                                        "`condense` varchar(255) NOT NULL," +
                                                                        "`expedire` varchar(255) NOT NULL," +
                                                                        "`mixologist` varchar(255) NOT NULL," +
                                                                        "`transmutation` varchar(255) NOT NULL," +
                                                                        "`crystallize` varchar(255)," +
                                                                        "`passive19` varchar(255)," +
                                                                        "PRIMARY KEY (`uuid`));");

    public SQLite(RaindropQuests plugin) {
        super(plugin);
        this.plugin = plugin;
        // The ".db" extension is added in getSQLConnection(), so the config value is a bare name;
        // with no SQLite.Filename entry the file is RaindropQuests.db.
        dbname = plugin.getConfig().getString("SQLite.Filename", "RaindropQuests");

        for (int i = 0; i < plugin.settings.numberOfQuests - 1; i++) {//Build Quest & Quest complete Database String
            questsTableToken.append("`").append(plugin.settings.quests.get(i).getName()).append("` varchar(32) NOT NULL,");
            questsCompleteTableToken.append("`").append(plugin.settings.quests.get(i).getName()).append("` varchar(32) NOT NULL,");
            randomTableToken.append("`").append(plugin.settings.quests.get(i).getName()).append("` int(1) NOT NULL,");
        }
        // Quest names are wrapped in backticks, so a name may contain characters that are not
        // valid in a bare identifier.
        questsTableToken.append("`").append(plugin.settings.quests.get(plugin.settings.numberOfQuests - 1).getName()).append("` varchar(32) NOT NULL,PRIMARY KEY (`uuid`));");
        questsCompleteTableToken.append("`").append(plugin.settings.quests.get(plugin.settings.numberOfQuests - 1).getName()).append("` varchar(32) NOT NULL,PRIMARY KEY (`uuid`));");
        randomTableToken.append("`").append(plugin.settings.quests.get(plugin.settings.numberOfQuests - 1).getName()).append("` int(1) NOT NULL, PRIMARY KEY (enabled));");


        for (String s : plugin.settings.allMobTypes)//Get mobID
            counterTableToken.append(s).append(" int(7) NOT NULL,");
        counterTableToken.append("PRIMARY KEY (uuid));");

        // Potion columns use the enum constant names, so renaming a constant changes the column
        // name the statement declares.
        for (PotionID p : PotionID.values())
            potionTableToken.append(p.name()).append(" int(9) NOT NULL,");

        for (SplashPotionID s : SplashPotionID.values())
            potionTableToken.append(s.name()).append(" int(9) NOT NULL,");
        potionTableToken.append("PRIMARY KEY (uuid));");

    }

    /**
     * Ensures the file exists, then returns the cached connection if it is open, or opens a new
     * one and stores it in the shared field. On any failure it logs and returns null, so callers
     * must handle null.
     */
    @Override
    public Connection getSQLConnection() {
        File dbFile = new File(plugin.getDataFolder(), dbname + ".db");
        if (!dbFile.exists()) {
            try {
                // createNewFile returns false if the file appeared in the meantime; success is
                // logged only with extended debug on. An IOException is logged, and a connection
                // is still attempted afterwards.
                boolean created = dbFile.createNewFile();
                if (plugin.settings.pm.getExtendedDebug())
                    if (created)
                        plugin.getLogger().info("SQLite database file created");
            } catch (IOException e) {
                plugin.getLogger().log(Level.SEVERE, "File write error: " + dbname + ".db");
            }
        }
        try {
            // Reuse avoids opening a second connection to the same file while the first is still
            // open.
            if (connection != null && !connection.isClosed()) {
                return connection;
            }
            // Loading the class registers the SQLite JDBC driver with DriverManager; if the
            // library is absent, the ClassNotFoundException branch logs it and null is returned.
            Class.forName("org.sqlite.JDBC");
            // The URL is built from the File's string form, so it points at the data folder path
            // as the plugin reports it.
            connection = DriverManager.getConnection("jdbc:sqlite:" + dbFile);
            return connection;
        } catch (SQLException ex) {
            plugin.getLogger().log(Level.SEVERE, "SQLite exception on initialize", ex);
        } catch (ClassNotFoundException ex) {
            plugin.getLogger().log(Level.SEVERE, "You need the SQLite JBDC library. Please contact the dev on discord!");
        }
        return null;
    }

    @Override
    public void load() {
        // If this returns null, createStatement throws a NullPointerException, which the catch
        // below handles like a SQL failure.
        connection = getSQLConnection();
        try (Statement s = connection.createStatement()) {
            // With extended debug on, the full generated SQL is logged before it runs, which shows
            // the exact column lists built from the config.
            if (plugin.settings.pm.getExtendedDebug()) {
                plugin.getLogger().info(mainTableToken.toString());
                plugin.getLogger().info(questsTableToken.toString());
                plugin.getLogger().info(questsCompleteTableToken.toString());
                plugin.getLogger().info(blockTableToken.toString());
                plugin.getLogger().info(passivesTableToken.toString());
                plugin.getLogger().info(counterTableToken.toString());
                plugin.getLogger().info(potionTableToken.toString());
                plugin.getLogger().info(randomTableToken.toString());
            }
            // The statements run one after another; if one throws, the rest are skipped, because
            // the exception leaves the try block.
            s.executeUpdate(mainTableToken.toString());
            s.executeUpdate(questsTableToken.toString());
            s.executeUpdate(questsCompleteTableToken.toString());
            s.executeUpdate(blockTableToken.toString());
            s.executeUpdate(passivesTableToken.toString());
            s.executeUpdate(counterTableToken.toString());
            s.executeUpdate(potionTableToken.toString());
            s.executeUpdate(randomTableToken.toString());
        } catch (Exception e) {
            // The stack trace goes to standard error rather than the plugin logger, and control
            // then continues to initialize().
            e.printStackTrace();
        }
        // Runs whether or not table creation succeeded, because the exception is caught above.
        initialize();
    }
}
