/*
 * Plugin entry point that builds the shared Settings object and wires every subsystem to it.
 * Enabling only queues start as a scheduler task. start loads config, then picks MySQL or falls
 * back to SQLite and loads block data. It then registers recipes, custom items, listeners, the
 * command and quest permissions, and finally launches the web server and optional timers. Later
 * steps read settings fields set by earlier ones, so the order in start matters, and onDisable
 * stops the web server and writes block data to whichever database start settled on.
 */
package com.garnorel;

import com.garnorel.Commands.CommandManager;
import com.garnorel.Crafting.CraftSlices;
import com.garnorel.Crafting.Crystallize;
import com.garnorel.Crafting.Dirt;
import com.garnorel.Crafting.Dyes;
import com.garnorel.Crafting.GoldenCraft;
import com.garnorel.Crafting.IngotPassive;
import com.garnorel.Crafting.NetherArmor;
import com.garnorel.Crafting.NetherTools;
import com.garnorel.Crafting.NetherWeapons;
import com.garnorel.Crafting.Stone;
import com.garnorel.Crafting.Transmog;
import com.garnorel.Crafting.WheatSeedsGrown;
import com.garnorel.Handlers.BlockHandler;
import com.garnorel.Listeners.BlockEvents;
import com.garnorel.Listeners.Brewer;
import com.garnorel.Listeners.Crafting;
import com.garnorel.Listeners.DeathManager;
import com.garnorel.Listeners.HarvestListener;
import com.garnorel.Listeners.MobManager;
import com.garnorel.Listeners.MythicDeathManager;
import com.garnorel.Listeners.PlayerInteract;
import com.garnorel.Listeners.PlayerJoined;
import com.garnorel.Listeners.Potions;
import com.garnorel.MySQL.MySQL;
import com.garnorel.MySQL.SQLGetter;
import com.garnorel.NanoHTTPD.App;
import com.garnorel.Quests.RandomQuestsRunnable;
import com.garnorel.SQLite.SQLite;
import com.garnorel.Settings.Miscellaneous;
import com.garnorel.Settings.RegisterCustomItems;
import com.garnorel.Settings.Settings;
import com.garnorel.Utilities.DataCheck;
import com.garnorel.Utilities.UpdateChecker;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.Objects;
import java.util.Random;
import java.util.logging.Level;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class RaindropQuests extends JavaPlugin {

    /**
     * Null until start runs, so onDisable returns at once if shutdown happens before start.
     */
    public Settings settings;
    public Miscellaneous misc;

    @Override
    public void onEnable() {

        // Defers start to a task on the main server thread that runs on a later tick, after
        // onEnable has returned.
        Bukkit.getScheduler().scheduleSyncDelayedTask(this, this::start);
    }

    @Override
    public void onDisable() {
        if (settings == null) return;
        // Shutdown log lines depend on the disable setting, while start's depend on the debug
        // setting.
        if (settings.pm.getDisable()) getLogger().info("Stopping threads...");
        // app is null when the web server failed to start.
        if (settings.app != null) settings.app.stop();
        if (settings.pm.getDisable()) getLogger().info("Saving data and safe exiting...");
        // dbType was rewritten to SQLite if the MySQL connection failed at startup, so this saves
        // to the database actually in use; block data is written before the MySQL connection is
        // closed.
        if (settings.dbType.equalsIgnoreCase("MySQL")) {
            settings.data.updateBlockData(settings.blockHandler.convertBlockData(settings.blocks));
            settings.sql.disconnect();
        } else {
            settings.db.updateBlockData(settings.blockHandler.convertBlockData(settings.blocks));
        }
        if (settings.pm.getDisable()) getLogger().info("Disabling plugin...");
    }

    public void start() {

        new Metrics(this, 16906);

        //Update check
        new UpdateChecker(this, 106370).getVersion(version -> {
            // Versions are compared as text: equal means current, and a local version that sorts
            // after the published one is reported as a developer build, e.g. 2.1 against 2.0.
            if (this.getDescription().getVersion().equals(version)) {
                getLogger().info("Plugin up-to-date.");
            } else if (this.getDescription().getVersion().compareToIgnoreCase(version) > 0) {
                getLogger().info("You are using a developer version: " + this.getDescription().getVersion() + " Stable version: " + version);
            } else {
                getLogger().info("Update available! Current version " + this.getDescription().getVersion() + " New version: " + version);
            }
        });
        misc = new Miscellaneous(this);

        // Setup Config
        saveDefaultConfig(); // Saves a copy of config.yml from resources if it's not already there
        // Every later step reads settings, so it must be created and its files loaded before
        // anything below.
        settings = new Settings(this);
        settings.loadFiles();

        // Setup plugin array
        settings.pluginArray = Bukkit.getPluginManager().getPlugins();

        if (settings.pm.getDebug()) getLogger().info("Configs loaded.");
        if (settings.pm.getDebug()) getLogger().info("Registering database...");

        // Setup MySQL
        if (settings.dbType.equalsIgnoreCase("MySQL")) {
            if (settings.pm.getDebug()) getLogger().info("Connecting to MySQL");
            settings.sql = new MySQL(settings.mysql.get("hostname"), settings.mysql.get("port"), settings.mysql.get("username"), settings.mysql.get("password"), settings.mysql.get("database"), settings.mysql.get("useSSL"), settings.mysql.get("allowPublicKeyRetrieval"));
            // SQLGetter is built before the connection attempt, so it exists even when connect
            // fails.
            settings.data = new SQLGetter(this);
            try {
                settings.sql.connect();
                if (settings.pm.getDebug()) getLogger().info("Connected to MySQL!");
            } catch (ClassNotFoundException | SQLException e) {
                if (settings.pm.getDebug())
                    getLogger().info("Failed to establish connection to MySQL. Switching to SQLite");
                StringWriter errors = new StringWriter();
                e.printStackTrace(new PrintWriter(errors));
                getLogger().info(errors.toString());
            }
            // On failure dbType becomes SQLite and the SQLite block below runs, so these two
            // blocks must stay in this order; schema updates run before createTable.
            if (settings.sql.isConnected()) {
                if (settings.pm.getDebug()) getLogger().info("Checking and updating schema...");
                settings.updateSchema.updateSchemaMySQL();
                if (settings.pm.getDebug()) getLogger().info("Creating tables in MySQL database...");
                settings.data.createTable();
                if (settings.pm.getDebug()) getLogger().info("Tables created in MySQL...");
            } else {
                // Failed to connect to MySQL
                settings.dbType = "SQLite";
            }
        }

        // Setup SQLite
        if (settings.dbType.equalsIgnoreCase("SQLite")) {
            if (settings.pm.getDebug()) getLogger().info("Establishing connection to SQLite..");
            settings.db = new SQLite(this);
            settings.db.load();
            if (settings.pm.getDebug()) getLogger().info("SQLite database connected.");
        }

        // Column checks run once a database has been chosen, whichever one it is.
        settings.dataChecker = new DataCheck(this);
        settings.dataChecker.checkColumns();


        //Load Blocks
        if (settings.pm.getDebug()) getLogger().info("Loading blocks from database...");
        // blockHandler must exist before loadBlocks, and onDisable also uses it when saving.
        settings.blockHandler = new BlockHandler(this);
        misc.loadBlocks();

        if (settings.pm.getDebug()) getLogger().info("Loading player kill data from database...");
        if (settings.pm.getDebug()) getLogger().info("Registering crafting recipes...");
        settings.ingots = new IngotPassive(this);
        settings.ingots.registerIngotRecipes();

        settings.dirt = new Dirt(this);
        settings.dirt.registerDirtRecipes();

        settings.stone = new Stone(this);
        settings.stone.registerStoneRecipes();

        settings.transmog = new Transmog(this, 2);
        settings.transmog.registerTransmogRecipes();

        settings.netherTools = new NetherTools(this);
        settings.netherTools.registerCraftingRecipes();

        settings.netherWeapons = new NetherWeapons(this);
        settings.netherWeapons.registerCraftingRecipes();

        settings.netherArmor = new NetherArmor(this);
        settings.netherArmor.registerCraftingRecipes();

        settings.wsg = new WheatSeedsGrown(this);
        settings.wsg.registerRecipes();

        settings.crystallize = new Crystallize(this);
        settings.crystallize.registerRecipes();

        settings.dyes = new Dyes(this);
        // The two Mixologist passive flags decide independently which dye recipe groups are
        // registered.
        if (settings.passives.get("Mixologist").primary()) {
            settings.dyes.registerPrimaries();
        }
        if (settings.passives.get("Mixologist").quasiPrimary()) {
            settings.dyes.registerQuasiPrimaries();
        }

        settings.goldenCraft = new GoldenCraft(this);
        settings.goldenCraft.registerGoldenApple();
        settings.goldenCraft.registerGoldenCarrot();
        settings.goldenCraft.registerEnchantedGoldenApple();

        if (settings.pm.getDebug()) getLogger().info("Registering AutoMelons plugin...");
        // Both the feature flag and its crafting flag must be on; the configured amount sets how
        // many melon slices the recipe yields.
        if (settings.autoMelonsConfig.craftEnabled() && settings.autoMelonsConfig.enabled()) {
            Bukkit.addRecipe(new CraftSlices().slicesRecipe(this, new ItemStack(Material.MELON_SLICE, settings.autoMelonsConfig.amount())));
        }
        //Register Items
        if (settings.pm.getDebug()) getLogger().info("Registering custom items..");
        settings.rci = new RegisterCustomItems(this);
        settings.rci.registerItems();

        //Register Event Listeners
        if (settings.pm.getDebug()) getLogger().info("Registering event listeners..");
        // Listeners for optional integrations are registered only when the matching flag in
        // settings is set.
        if (settings.citizens) {
            getServer().getPluginManager().registerEvents(settings.npcManager, this);
        }
        if (settings.mythicMobs) {
            getServer().getPluginManager().registerEvents(new MythicDeathManager(this), this);
        }
        getServer().getPluginManager().registerEvents(new DeathManager(this), this);
        getServer().getPluginManager().registerEvents(new Crafting(this), this);
        getServer().getPluginManager().registerEvents(new Potions(this), this);
        getServer().getPluginManager().registerEvents(new PlayerInteract(this), this);
        getServer().getPluginManager().registerEvents(new BlockEvents(this), this);
        getServer().getPluginManager().registerEvents(new PlayerJoined(this), this);
        getServer().getPluginManager().registerEvents(new MobManager(this), this);
        getServer().getPluginManager().registerEvents(new HarvestListener(this), this);
        if (settings.mcMMO) {
            getServer().getPluginManager().registerEvents(new Brewer(this), this);
        }

        //Register base command
        if (settings.pm.getDebug()) getLogger().info("Registering commands..");
        // getCommand returns null when plugin.yml declares no command by the prefix name, and
        // requireNonNull then throws, ending start before permissions and the web server are set
        // up.
        Objects.requireNonNull(getCommand(settings.prefix)).setExecutor(new CommandManager(this));

        //Register permissions
        if (settings.pm.getDebug()) getLogger().info("Registering permissions..");
        PluginManager pm = getServer().getPluginManager();
        // Each quest name yields two permission nodes, one for the quest and one for its command.
        for (String s : settings.questNames) {
            pm.addPermission(new Permission("RaindropQuests.quests." + s));
            pm.addPermission(new Permission("RaindropQuests.command.quests." + s));
        }

        //Start the web site
        try {
            // On failure app stays null and the plugin keeps running without the web site;
            // onDisable then skips stopping it.
            settings.app = new App(this);
        } catch (IOException e) {
            getLogger().log(Level.SEVERE, "Couldn't start the web server", e);
        }

        //Finish startup
        if (settings.pm.getDebug()) getLogger().info("Plugin successfully loaded! Listening for events..");
        //Sync Blocks if enabled

        if (settings.sync) {
            // The period is in ticks at 20 per second, so interval counts minutes: interval 5
            // gives 20 * 300 = 6000 ticks, and delay 0 makes the first save run right away.
            Bukkit.getScheduler().runTaskTimer(this, () -> misc.saveBlocks(), 0L, 20L * (settings.interval * 60L));
        }

        if (settings.random) {
            // Random quests start only when they are enabled in settings.
            new RandomQuestsRunnable(this).start();
        }
    }

    /**
     * Draws from a new Random on each call and returns the absolute value of that int.
     */
    public int getRand() {
        return Math.abs(new Random().nextInt());
    }
}
