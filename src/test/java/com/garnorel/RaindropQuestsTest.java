/*
 * Tests the plug-in end to end. Each test boots it on StandInServer with a config.yml in a temp
 * directory, then drives it with console commands and events. It checks the database, replies, log
 * and web endpoints.
 */
package com.garnorel;

import static org.junit.jupiter.api.Assertions.*;

import com.garnorel.SQLite.Database;
import java.net.*;
import java.nio.file.*;
import java.time.LocalDate;
import java.util.*;
import java.util.logging.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class RaindropQuestsTest {
    @TempDir
    Path dir;
    StandInServer server;
    RaindropQuests plugin;
    StandInServer.Player ann;
    Database db;

    // (Re)starts the plug-in on config.yml with (from, to) edits; Ann joins
    void start(String... edits) throws Exception {
        // A later start stops the running server first, so edits take effect on a fresh load while
        // files in dir, database included, persist.
        if (server != null) server.console("stop", null);
        Path config = dir.resolve("RaindropQuests/config.yml");
        // Reusing the written file lets edits from earlier start calls in the same test add up.
        String text = Files.exists(config) ? Files.readString(config) : new String(getClass().getResourceAsStream("/config.yml").readAllBytes());
        // Edits come in (from, to) pairs, and String.replace changes every occurrence of from.
        for (int i = 0; i < edits.length; i += 2) text = text.replace(edits[i], edits[i + 1]);
        Files.createDirectories(config.getParent());
        // The regex runs from https to the last = on a line, so the update URL becomes the temp
        // directory URI, and UpdateChecker reads a file named by the resource id there.
        Files.writeString(config, text.replaceAll("https.*=", "" + dir.toUri()));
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

    @Test
    void startStopAndUpdateCheck() throws Exception {
        // This is the file the update check reads; 2.0 against the running 1.0 gives the verdict
        // awaited below.
        Files.writeString(dir.resolve("106370"), "2.0");
        List<String> log = new Vector<>();
        // Collects root-logger messages into a Vector, since the update verdict is logged from an
        // async task.
        Logger.getLogger("").addHandler(new StreamHandler() {
            public void publish(LogRecord record) { log.add(record.getMessage()); }
        });
        start("Skeletons:", "Order:");
        // All eight tables must be readable after startup.
        for (String table : List.of("RaindropQuests", "quest_last", "quests_tally", "block_data", "passives", "counter", "potions", "random"))
            assertFalse(db.columns(table).isEmpty());
        assertEquals(7, server.recipes.size());
        assertNotNull(server.permissions.get("RaindropQuests.command.quests.Zombies"));
        // A proxy Block answering world for getWorld, 3 for getZ and 1 for every other method, so
        // BlockEvents stores world,1,1,3.
        server.callEvent(new BlockPlaceEvent((Block) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Block.class},
                (proxy, method, args) -> method.getName().equals("getWorld") ? (World) () -> "world" : method.getName().equals("getZ") ? 3 : 1), ann));
        // a quest added to config.yml gets its columns, and the placed block stays
        start("Spiders:", "Creepers: {Mob: SPIDER}\n  Spiders:");
        // creepers is lower-case because columns lower-cases names; the block survives the restart
        // through block_data.
        assertTrue(db.columns("quests_tally").contains("creepers") && plugin.settings.blocks.contains("world,1,1,3"));
        String verdict = "Update available! Current version 1.0 New version: 2.0";
        // Polls for up to five seconds, 50 times 100 ms, because the check runs asynchronously.
        for (int i = 0; i < 50 && !log.contains(verdict); i++) Thread.sleep(100);
        assertTrue(log.contains(verdict));
    }

    @Test
    void quests() throws Exception {
        start("RandomQuests: false", "RandomQuests: true");
        String today = LocalDate.now().toString();
        // Waits up to five seconds for the draw thread to write today's last_run.
        for (int i = 0; i < 50 && !today.equals(db.getRandom("last_run")); i++) Thread.sleep(100);
        assertEquals(today, db.getRandom("last_run"));
        // Replaces the draw so Zombies and Skeletons are on and Spiders is off, whatever was
        // drawn.
        db.setRandom(6, today, Map.of("Zombies", 1, "Skeletons", 1, "Spiders", 0));
        // twelve kills by Ann, one with no killer
        java.util.stream.IntStream.range(0, 13).forEach(i -> server.callEvent(new org.bukkit.event.entity.EntityDeathEvent(new LivingEntity() {
            public EntityType getType() { return EntityType.ZOMBIE; }
            public Player getKiller() { return i > 0 ? ann : null; }
        })));
        // zombies finds the Zombies quest because the lookup ignores case.
        for (String quest : List.of("zombies", "Zombies", "Skeletons", "Spiders", "Nothing")) server.console("rq quests " + quest, ann);
        server.console("rq passive Mixologist", ann);
        assertEquals(List.of("Zombies done: 5 raindrops.", "You have done Zombies today.", "Skeletons needs 10 more SKELETON kills.",
                "Spiders is not one of today's quests.", "You have no quest Nothing.", "Mixologist costs 20 raindrops."), ann.messages);
        // Twelve zombie kills pay a quest costing 10, which leaves a counter of 12 minus 10, so 2,
        // plus 5 raindrops, one quest and one tally.
        assertEquals(List.of(5, 1, 1, 2, today), List.of(get("RaindropQuests", "currency"), get("RaindropQuests", "quests"), get("quests_tally", "Zombies"), get("counter", "ZOMBIE"), db.get("quest_last", "Zombies", ann)));
        // With 25 raindrops the Mixologist passive, costing 20, is bought, leaving 5 and setting
        // its column to 1.
        db.set("RaindropQuests", "currency", ann, 25);
        server.console("rq passive Mixologist", ann);
        server.console("rq", ann);
        assertEquals(List.of(1, "You have 5 raindrops."), List.of(get("RaindropQuests", "mixologist"), ann.messages.get(ann.messages.size() - 1)));
        // The Zombies quest exists, so Bob's no-quest reply comes from the failed permission
        // check.
        StandInServer.Player bob = new StandInServer.Player("Bob", false);
        server.console("rq quests Zombies", bob);
        // A sender built from a method reference is not a Player, so even the bare command gets
        // the usage line.
        server.console("rq", bob.messages::add);
        assertEquals(List.of("You have no quest Zombies.", "Usage, as a player: /rq [quests <name> | passive <name>]"), bob.messages);
        // The NPC path checks RaindropQuests.quests.Skeletons, not the command's node, and
        // Skeletons is on in today's draw.
        server.registerEvents(new com.garnorel.Listeners.NPCManager(plugin), plugin);
        // Exactly the 10 kills the Skeletons quest needs, as the earlier "needs 10 more" reply
        // showed.
        db.set("counter", "SKELETON", ann, 10);
        server.callEvent(new net.citizensnpcs.api.event.NPCRightClickEvent(() -> "Skeletons", ann));
        assertEquals(1, get("quests_tally", "Skeletons"));
    }

    String fetch(String path) throws Exception {
        // Returns the content type, a space, then the body, so one string checks both.
        URLConnection connection = new URL("http://localhost:8080" + path).openConnection();
        return connection.getContentType() + " " + new String(connection.getInputStream().readAllBytes());
    }

    @Test
    void web() throws Exception {
        start("Filename: RaindropQuests", "Filename: no/such"); // no database: the site still starts
        // Granting group.vip puts ann in the vip rank as LuckPermsManager reads it.
        ann.permissions.put("group.vip", true);
        assertTrue(fetch("/api/tree").matches("text/html \\[\\{\"rankID\":\"member\".*\"vip\".*"));
        // This text is what SplashPotionID.getFriendlyName gives for SPLASH_HEALING.
        assertTrue(fetch("/api/player/ranks").contains("Splash Potion of healing"));
        assertTrue(fetch("/VIP.html").contains("<h1>VIP</h1><p>Cost: diamond:10, splash_healing:2") && fetch("/index.html").contains("ranks.js"));
        assertTrue(fetch("/ranks.js").startsWith("application/javascript"));
        assertTrue(fetch("/api/player/data").contains("\"highest\":\"VIP\",\"name\":\"Ann\""));
        assertEquals("text/html [\"group.vip\"]", fetch("/api/player/permissions"));
        // With the players map emptied, the data endpoint returns its not-found text.
        server.players.clear();
        assertEquals("text/html \"Player not found\"", fetch("/api/player/data"));
    }
}
