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
    int updatePort = 9;

    // (Re)starts the plug-in on config.yml with (from, to) edits; Ann joins
    void start(String... edits) throws Exception {
        if (server != null) server.console("stop", null);
        Path config = dir.resolve("RaindropQuests/config.yml");
        String text = Files.exists(config) ? Files.readString(config) : new String(getClass().getResourceAsStream("/config.yml").readAllBytes());
        for (int i = 0; i < edits.length; i += 2) text = text.replace(edits[i], edits[i + 1]);
        Files.createDirectories(config.getParent());
        Files.writeString(config, text.replace("https://api.spigotmc.org", "http://localhost:" + updatePort));
        server = new StandInServer(dir.toFile());
        plugin = (RaindropQuests) server.load();
        server.tick();
        server.console("join Ann", null);
        ann = server.players.get("Ann");
        db = plugin.settings.database();
    }

    @AfterEach
    void stop() {
        server.console("stop", null);
    }

    int get(String table, String column) {
        return db.getInt(table, column, ann);
    }

    void as(StandInServer.Player player, String command) {
        server.console(command, player);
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

    @Test
    void startStopAndUpdateCheck() throws Exception {
        HttpServer web = HttpServer.create(new InetSocketAddress(0), 0);
        web.createContext("/", x -> {
            x.sendResponseHeaders(200, 3);
            x.getResponseBody().write("2.0".getBytes());
            x.close();
        });
        web.start();
        List<String> log = new Vector<>();
        Logger.getLogger("RaindropQuests").addHandler(new StreamHandler() {
            public void publish(LogRecord record) { log.add(record.getMessage()); }
        });
        updatePort = web.getAddress().getPort();
        start();
        for (String table : List.of("RaindropQuests", "quest_last", "quests_tally", "block_data", "passives", "counter", "potions", "random"))
            assertFalse(db.columns(table).isEmpty());
        assertEquals(28, server.recipes.size());
        assertNotNull(server.permissions.get("RaindropQuests.command.quests.Zombies"));
        as(ann, "rq");
        assertEquals(List.of("You have 0 raindrops."), ann.messages);
        server.callEvent(new BlockPlaceEvent(block(STONE, 3), ann));
        // a quest added to config.yml gets its columns, and the placed block stays
        start("Spiders:", "Creepers: {Mob: SPIDER}\n  Spiders:");
        assertTrue(db.columns("quests_tally").contains("creepers") && plugin.settings.blocks.contains("world,1,2,3"));
        assertTrue(log.contains("Update available! Current version 1.0 New version: 2.0"));
        web.stop(0);
    }

    @Test
    void quests() throws Exception {
        start("RandomQuests: false", "RandomQuests: true");
        String today = LocalDate.now().toString();
        Thread.sleep(500);
        assertEquals(today, db.getRandom("last_run"));
        db.setRandom(6, today, Map.of("Zombies", 1, "Skeletons", 1, "Spiders", 0));
        db.set("counter", "ZOMBIE", ann, 12);
        for (String quest : List.of("zombies", "Zombies", "Skeletons", "Spiders", "Nothing")) as(ann, "rq quests " + quest);
        as(ann, "rq passive Mixologist");
        assertEquals(List.of("Zombies done: 5 raindrops.", "You have done Zombies today.", "Skeletons needs 10 more SKELETON kills.",
                "Spiders is not one of today's quests.", "You have no quest Nothing.", "Mixologist costs 20 raindrops."), ann.messages);
        assertEquals(List.of(5, 1, 1, 2), List.of(get("RaindropQuests", "currency"), get("RaindropQuests", "quests"), get("quests_tally", "Zombies"), get("counter", "ZOMBIE")));
        assertEquals(today, db.get("quest_last", "Zombies", ann));
        db.set("RaindropQuests", "currency", ann, 25);
        as(ann, "rq passive Mixologist");
        assertEquals(List.of(1, 5), List.of(get("RaindropQuests", "mixologist"), get("RaindropQuests", "currency")));
        StandInServer.Player bob = new StandInServer.Player("Bob", false), console = new StandInServer.Player("console", true);
        as(bob, "rq quests Zombies");
        plugin.getCommand("rq").execute(console::sendMessage, "rq", new String[0]);
        assertEquals(List.of("You have no quest Zombies.", "Usage, as a player: /rq [quests <name> | passive <name>]"), List.of(bob.messages.get(0), console.messages.get(0)));
        server.registerEvents(new NPCManager(plugin), plugin);
        db.set("counter", "SKELETON", ann, 10);
        server.callEvent(new NPCRightClickEvent(() -> "Skeletons", ann));
        assertEquals(1, get("quests_tally", "Skeletons"));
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
        ItemStack potion = new ItemStack(POTION);
        potion.setItemMeta((PotionMeta) () -> PotionType.HEALING);
        server.callEvent(new PlayerItemConsumeEvent(ann, potion));
        assertEquals(List.of(1, 1, 1), List.of(get("counter", "ZOMBIE"), get("counter", "SkeletonKing"), get("potions", "HEALING")));
        // a melon that a player placed drops as usual; one that grew gives a melon block
        server.callEvent(new BlockPlaceEvent(block(MELON, 1), ann));
        BlockBreakEvent placed = new BlockBreakEvent(block(MELON, 1), ann), grown = new BlockBreakEvent(block(MELON, 2), ann);
        server.callEvent(placed);
        server.tick();
        server.callEvent(grown);
        assertTrue(placed.isDropItems() && !grown.isDropItems() && plugin.settings.blocks.isEmpty() && ann.inventory.get(0).getType() == MELON);
        // without and with the passives: netherite tools, mcMMO brewing, transmutation
        Block cobblestone = block(COBBLESTONE, 3);
        for (int on = 0; on < 2; on++) {
            CraftItemEvent craft = new CraftItemEvent(server.recipes.get("raindropquests:craftnethertools/netherite_pickaxe"), ann);
            McMMOPlayerBrewEvent brew = new McMMOPlayerBrewEvent(ann);
            server.callEvent(craft);
            server.callEvent(brew);
            server.callEvent(new PlayerInteractEvent(ann, Action.RIGHT_CLICK_BLOCK, cobblestone));
            assertEquals(List.of(on == 0, on == 0, on == 0 ? COBBLESTONE : STONE), List.of(craft.isCancelled(), brew.isCancelled(), cobblestone.getType()));
            for (String passive : List.of("craftnethertools", "mixologist", "transmutation")) db.set("RaindropQuests", passive, ann, 1);
        }
        start(" Primary: true", " Primary: false");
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
        String html = "text/html";
        assertTrue(get("/api/tree", html).matches("\\[\\{\"rankID\":\"member\".*\"vip\".*"));
        assertTrue(get("/VIP.html", html).contains("<h1>VIP</h1>") && get("/index.html", html).contains("ranks.js"));
        assertTrue(get("/ranks.js", "application/javascript").contains("/api/tree"));
        assertTrue(get("/api/player/data", html).matches(".*\"highest\":\"VIP\",\"name\":\"Ann\".*"));
        assertTrue(get("/api/player/ranks", html).contains("Splash Potion of healing"));
        assertEquals("[\"group.vip\"]", get("/api/player/permissions", html));
        server.players.clear();
        assertEquals("\"Player not found\"", get("/api/player/data", html));
    }

    @Test
    void mysqlAndFallback() throws Exception {
        start("Database: SQLite", "Database: MySQL");
        assertEquals("MySQL", plugin.settings.dbType);
        plugin.settings.sql.getConnection().createStatement().execute("ALTER TABLE RaindropQuests DROP COLUMN crystallize");
        server.callEvent(new BlockPlaceEvent(block(STONE, 4), ann));
        start();
        assertTrue(db.columns("RaindropQuests").contains("crystallize") && plugin.settings.blocks.contains("world,1,2,4") && db.get("counter", "uuid", ann) != null);
        start("'3306'", "'1'");
        assertEquals("SQLite", plugin.settings.dbType);
    }
}
