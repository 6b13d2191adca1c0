package com.garnorel;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import com.garnorel.Listeners.*;
import com.garnorel.SQLite.Database;
import com.gmail.nossr50.events.skills.alchemy.McMMOPlayerBrewEvent;
import com.sun.net.httpserver.HttpServer;
import io.lumine.mythic.bukkit.events.MythicMobDeathEvent;
import java.net.*;
import java.nio.file.*;
import java.time.LocalDate;
import java.util.*;
import java.util.logging.*;
import net.citizensnpcs.api.event.NPCRightClickEvent;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.plugin.java.StandInServer;
import org.bukkit.potion.PotionType;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class RaindropQuestsTest {
    @TempDir
    Path dir;
    StandInServer server;
    RaindropQuests plugin;
    StandInServer.Player ann;
    Database db;
    final List<String> log = new Vector<>();
    int updatePort = 9;

    // Starts the plug-in with config.yml edited (from, to, ...), and lets Ann join
    void start(String... edits) throws Exception {
        Path config = dir.resolve("RaindropQuests/config.yml");
        String text = Files.exists(config) ? Files.readString(config) : new String(getClass().getResourceAsStream("/config.yml").readAllBytes());
        for (int i = 0; i < edits.length; i += 2) text = text.replace(edits[i], edits[i + 1]);
        text = text.replace("https://api.spigotmc.org", "http://localhost:" + updatePort);
        Files.createDirectories(config.getParent());
        Files.writeString(config, text);
        server = new StandInServer(dir.toFile());
        plugin = (RaindropQuests) server.load();
        server.tick();
        server.console("join Ann");
        ann = server.players.get("Ann");
        db = plugin.settings.database();
    }

    void restart(String... edits) throws Exception {
        server.console("stop");
        start(edits);
    }

    @AfterEach
    void stop() {
        server.console("stop");
    }

    Block block(Material type, int z) {
        Material[] material = {type};
        return new Block() {
            public World getWorld() { return () -> "world"; }
            public int getX() { return 1; }
            public int getY() { return 2; }
            public int getZ() { return z; }
            public Material getType() { return material[0]; }
            public void setType(Material type) { material[0] = type; }
        };
    }

    String last(StandInServer.Player player) {
        return player.messages.get(player.messages.size() - 1);
    }

    @Test
    void startStopAndUpdateCheck() throws Exception {
        HttpServer web = HttpServer.create(new InetSocketAddress(0), 0);
        web.createContext("/", x -> {
            x.sendResponseHeaders(200, 3);
            x.getResponseBody().write("2.0".getBytes());
            x.close();
        });
        web.start();
        Logger.getLogger("RaindropQuests").addHandler(new Handler() {
            public void publish(LogRecord r) { log.add(r.getMessage()); }
            public void flush() {}
            public void close() {}
        });
        updatePort = web.getAddress().getPort();
        start();
        for (String table : List.of("RaindropQuests", "quest_last", "quests_tally", "block_data", "passives", "counter", "potions", "random"))
            assertFalse(db.columns(table).isEmpty(), table);
        assertTrue(db.columns("counter").contains("skeletonking") && db.columns("quests_tally").contains("spiders"));
        assertEquals(28, server.recipes.size());
        assertTrue(server.permissions.containsKey("RaindropQuests.command.quests.Zombies"));
        server.console("as Ann rq");
        assertEquals("You have 0 raindrops.", last(ann));
        server.callEvent(new BlockPlaceEvent(block(STONE, 3), ann));
        // a quest added to config.yml gets its columns; the placed block comes back
        restart("Spiders:", "Creepers: {Mob: CREEPER, Amount: 1, Reward: 1}\n  Spiders:");
        assertTrue(db.columns("quest_last").contains("creepers"));
        assertEquals(Set.of("world,1,2,3"), plugin.settings.blocks);
        for (int i = 0; i < 100 && !log.contains("Update available! Current version 1.0 New version: 2.0"); i++) Thread.sleep(50);
        assertTrue(log.contains("Update available! Current version 1.0 New version: 2.0"));
        web.stop(0);
    }

    @Test
    void questsAndPassives() throws Exception {
        start("RandomQuests: false", "RandomQuests: true");
        String today = LocalDate.now().toString();
        for (int i = 0; i < 100 && !today.equals(db.getRandom("last_run")); i++) Thread.sleep(50);
        assertEquals(String.valueOf(Integer.parseInt(db.getRandom("random")) & 1), db.getRandom("Zombies"));
        db.setRandom(6, today, Map.of("Zombies", 1, "Skeletons", 1, "Spiders", 0));
        server.console("as Ann rq quests Zombies");
        assertEquals("Zombies needs 10 more ZOMBIE kills.", last(ann));
        db.set("counter", "ZOMBIE", ann, 12);
        server.console("as Ann rq quests zombies");
        assertEquals(List.of(5, 1, 2), List.of(db.getInt("RaindropQuests", "currency", ann), db.getInt("quests_tally", "Zombies", ann), db.getInt("counter", "ZOMBIE", ann)));
        assertEquals(today, db.get("quest_last", "Zombies", ann));
        server.console("as Ann rq quests Zombies");
        assertEquals("You have done Zombies today.", last(ann));
        server.console("as Ann rq quests Spiders");
        assertEquals("Spiders is not one of today's quests.", last(ann));
        server.console("as Ann rq quests Nothing");
        assertEquals("You have no quest Nothing.", last(ann));
        server.players.put("Bob", new StandInServer.Player("Bob", false));
        server.console("as Bob rq quests Skeletons");
        assertEquals("You have no quest Skeletons.", last(server.players.get("Bob")));
        List<String> console = new ArrayList<>();
        plugin.getCommand("rq").execute(console::add, "rq", new String[0]);
        assertEquals(List.of("Usage, as a player: /rq [quests <name> | passive <name>]"), console);
        server.console("as Ann rq passive Mixologist");
        assertEquals("Mixologist costs 20 raindrops.", last(ann));
        db.set("RaindropQuests", "currency", ann, 25);
        server.console("as Ann rq passive Mixologist");
        assertEquals(List.of(1, 5), List.of(db.getInt("RaindropQuests", "mixologist", ann), db.getInt("RaindropQuests", "currency", ann)));
        // Citizens: an NPC named like a quest turns it in
        server.registerEvents(new NPCManager(plugin), plugin);
        db.set("counter", "SKELETON", ann, 10);
        server.callEvent(new NPCRightClickEvent(() -> "Skeletons", ann));
        assertEquals(1, db.getInt("quests_tally", "Skeletons", ann));
    }

    @Test
    void listenersAndRecipes() throws Exception {
        start();
        server.registerEvents(new MythicDeathManager(plugin), plugin);
        server.registerEvents(new Brewer(plugin), plugin);
        StandInServer.Player zombie = new StandInServer.Player("zombie", false), spawned = new StandInServer.Player("spawned", false);
        zombie.type = spawned.type = EntityType.ZOMBIE;
        zombie.killer = spawned.killer = ann;
        server.callEvent(new CreatureSpawnEvent(spawned, CreatureSpawnEvent.SpawnReason.SPAWNER));
        server.callEvent(new EntityDeathEvent(spawned));
        server.callEvent(new EntityDeathEvent(zombie));
        server.callEvent(new MythicMobDeathEvent(ann, () -> "SkeletonKing"));
        assertEquals(List.of(1, 1), List.of(db.getInt("counter", "ZOMBIE", ann), db.getInt("counter", "SkeletonKing", ann)));
        // a melon that a player placed drops as usual; one that grew gives a melon block
        server.callEvent(new BlockPlaceEvent(block(MELON, 1), ann));
        BlockBreakEvent placed = new BlockBreakEvent(block(MELON, 1), ann), grown = new BlockBreakEvent(block(MELON, 2), ann);
        server.callEvent(placed);
        server.tick();
        server.callEvent(grown);
        assertTrue(placed.isDropItems() && !grown.isDropItems() && plugin.settings.blocks.isEmpty());
        assertEquals(MELON, ann.inventory.get(0).getType());
        ItemStack potion = new ItemStack(POTION);
        potion.setItemMeta((PotionMeta) () -> PotionType.HEALING);
        server.callEvent(new PlayerItemConsumeEvent(ann, potion));
        assertEquals(1, db.getInt("potions", "HEALING", ann));
        // passives: netherite tools, transmutation, mcMMO brewing
        CraftItemEvent craft = new CraftItemEvent(server.recipes.get("raindropquests:craftnethertools/netherite_pickaxe"), ann);
        McMMOPlayerBrewEvent brew = new McMMOPlayerBrewEvent(ann);
        Block cobblestone = block(COBBLESTONE, 3);
        server.callEvent(craft);
        server.callEvent(brew);
        server.callEvent(new PlayerInteractEvent(ann, Action.RIGHT_CLICK_BLOCK, cobblestone));
        assertTrue(craft.isCancelled() && brew.isCancelled() && cobblestone.getType() == COBBLESTONE);
        for (String passive : List.of("craftnethertools", "mixologist", "transmutation")) db.set("RaindropQuests", passive, ann, 1);
        craft = new CraftItemEvent(craft.getRecipe(), ann);
        brew = new McMMOPlayerBrewEvent(ann);
        server.callEvent(craft);
        server.callEvent(brew);
        server.callEvent(new PlayerInteractEvent(ann, Action.RIGHT_CLICK_BLOCK, cobblestone));
        assertFalse(craft.isCancelled() || brew.isCancelled() || cobblestone.getType() != STONE);
        restart(" Primary: true", " Primary: false");
        assertTrue(server.recipes.containsKey("raindropquests:mixologist/white_dye") && !server.recipes.containsKey("raindropquests:mixologist/red_dye"));
    }

    String get(String path, String type) throws Exception {
        URLConnection connection = new URL("http://localhost:8080" + path).openConnection();
        assertEquals(type, connection.getContentType());
        return new String(connection.getInputStream().readAllBytes());
    }

    @Test
    void web() throws Exception {
        start();
        ann.permissions.put("group.vip", true);
        String json = "text/html";
        assertTrue(get("/api/tree", json).matches("\\[\\{\"rankID\":\"member\".*\"vip\".*"));
        assertTrue(get("/VIP.html", json).contains("<h1>VIP</h1>"));
        assertTrue(get("/index.html", "text/html").contains("ranks.js"));
        assertTrue(get("/ranks.js", "application/javascript").contains("/api/tree"));
        assertTrue(get("/api/player/data", json).matches(".*\"highest\":\"VIP\",\"name\":\"Ann\".*"));
        assertTrue(get("/api/player/ranks", json).contains("Splash Potion of healing"));
        assertEquals("[\"group.vip\"]", get("/api/player/permissions", json));
        server.players.clear();
        assertEquals("\"Player not found\"", get("/api/player/data", json));
    }

    @Test
    void mysqlAndFallback() throws Exception {
        start("Database: SQLite", "Database: MySQL");
        assertEquals("MySQL", plugin.settings.dbType);
        plugin.settings.sql.getConnection().createStatement().execute("ALTER TABLE RaindropQuests DROP COLUMN crystallize");
        db.set("counter", "ZOMBIE", ann, 10);
        server.console("as Ann rq quests Zombies");
        server.callEvent(new BlockPlaceEvent(block(STONE, 4), ann));
        restart();
        assertTrue(db.columns("RaindropQuests").contains("crystallize") && plugin.settings.blocks.contains("world,1,2,4"));
        assertTrue(db.getInt("RaindropQuests", "currency", ann) >= 5);
        restart("'3306'", "'1'");
        assertEquals("SQLite", plugin.settings.dbType);
    }
}
