/*
 * Holds the plug-in's configuration and shared objects, which other classes reach through
 * plugin.settings. loadFiles reads config.yml into plain fields and builds the quests, passives,
 * melon settings and rank objects. It also notes which optional plug-ins are loaded. The storage
 * and crafting fields are not assigned in this class, so data or db must be set before database()
 * is used.
 */
package com.garnorel.Settings;

import com.garnorel.Crafting.*;
import com.garnorel.Handlers.BlockHandler;
import com.garnorel.Listeners.NPCManager;
import com.garnorel.MySQL.*;
import com.garnorel.NanoHTTPD.App;
import com.garnorel.Quests.Quest;
import com.garnorel.RaindropQuests;
import com.garnorel.Ranks.*;
import com.garnorel.SQLite.*;
import com.garnorel.Utilities.DataCheck;

import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public class Settings {
    private final RaindropQuests plugin;
    public PrintManager pm = new PrintManager();
    public String dbType, prefix;
    public Map<String, String> mysql = new HashMap<>();
    public boolean sync, random, citizens, mythicMobs, mcMMO;
    public int interval, numberOfQuests;
    /**
     * quests and questNames share indexes, and the daily draw maps bit i to questNames entry i.
     */
    public List<Quest> quests = new ArrayList<>();
    public List<String> questNames = new ArrayList<>(), allMobTypes;
    /**
     * Keyed by the exact config key, so the command's passive lookup is case-sensitive.
     */
    public Map<String, Passive> passives = new HashMap<>();
    public AutoMelonsConfig autoMelonsConfig;
    public RankManager ranks;
    public RankHTML rankHTML;
    /**
     * world,x,y,z keys of placed blocks, kept current by BlockEvents and saved in chunks.
     */
    public Set<String> blocks = new HashSet<>();
    public Plugin[] pluginArray;
    public MySQL sql;
    public SQLGetter data;
    public UpdateSchema updateSchema;
    public SQLite db;
    public DataCheck dataChecker;
    public BlockHandler blockHandler;
    public NPCManager npcManager;
    public App app;
    public IngotPassive ingots;
    public Dirt dirt;
    public Stone stone;
    public Transmog transmog;
    public NetherTools netherTools;
    public NetherWeapons netherWeapons;
    public NetherArmor netherArmor;
    public WheatSeedsGrown wsg;
    public Crystallize crystallize;
    public Dyes dyes;
    public GoldenCraft goldenCraft;
    public RegisterCustomItems rci;

    public Settings(RaindropQuests plugin) {
        this.plugin = plugin;
    }

    /**
     * Run once per Settings object: quests, questNames and passives are appended to, not cleared.
     */
    public void loadFiles() {
        FileConfiguration c = plugin.getConfig();
        prefix = c.getString("Prefix");
        dbType = c.getString("Database");
        sync = c.getBoolean("Sync.Enabled");
        interval = c.getInt("Sync.Interval");
        random = c.getBoolean("RandomQuests");
        allMobTypes = c.getStringList("MobTypes");
        // A missing Quests or Passives section makes getConfigurationSection return null, and this
        // loop throws.
        for (String q : c.getConfigurationSection("Quests").getKeys(false)) {
            // An absent Amount or Reward reads as 0, so such a quest needs no kills or pays
            // nothing.
            quests.add(new Quest(plugin, q, c.getString("Quests." + q + ".Mob"), c.getInt("Quests." + q + ".Amount"), c.getInt("Quests." + q + ".Reward")));
            questNames.add(q);
        }
        // numberOfQuests equals the length of both lists and bounds the draw loop.
        numberOfQuests = quests.size();
        for (String p : c.getConfigurationSection("Passives").getKeys(false)) {
            String path = "Passives." + p + ".";
            passives.put(p, new Passive(c.getString(path + "Column"), c.getInt(path + "Cost"), c.getBoolean(path + "Primary"), c.getBoolean(path + "QuasiPrimary")));
        }
        autoMelonsConfig = new AutoMelonsConfig(c.getBoolean("AutoMelons.Enabled"), c.getBoolean("AutoMelons.Craft"), c.getInt("AutoMelons.Amount"));
        ranks = new RankManager(plugin);
        rankHTML = new RankHTML(plugin);
        // Each flag is true when a plug-in by that name is loaded; only citizens changes what this
        // method builds.
        citizens = Bukkit.getPluginManager().getPlugin("Citizens") != null;
        mythicMobs = Bukkit.getPluginManager().getPlugin("MythicMobs") != null;
        mcMMO = Bukkit.getPluginManager().getPlugin("mcMMO") != null;
        if (citizens) npcManager = new NPCManager(plugin);
    }

    public Database database() {
        // Any dbType other than MySQL, in any case, selects db; a missing Database key leaves
        // dbType null and this throws.
        return dbType.equalsIgnoreCase("MySQL") ? data : db;
    }

    /**
     * Each getter reads the config the plug-in currently holds rather than a cached copy.
     */
    public class PrintManager {
        public boolean getDebug() { return plugin.getConfig().getBoolean("Print.Debug"); }

        public boolean getExtendedDebug() { return plugin.getConfig().getBoolean("Print.ExtendedDebug"); }

        public boolean getDisable() { return plugin.getConfig().getBoolean("Print.Disable"); }
    }

    /**
     * column is the RaindropQuests column that a purchase sets to 1, and cost is in raindrops.
     */
    public record Passive(String column, int cost, boolean primary, boolean quasiPrimary) {
    }

    public record AutoMelonsConfig(boolean enabled, boolean craftEnabled, int amount) {
    }
}
