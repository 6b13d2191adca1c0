/*
 * Runs an HTTP server on port 8080 that answers JSON API calls and serves static files for the
 * plugin's web pages. serve first maps the request's remote IP to an online player. Only when one
 * matches are the /api/player/ routes for ranks, permissions and data answered, using that
 * player's groups. Routes that need no player follow: /api/tree with every rank, a generated page
 * for each rank ID ending in .html, then resources under /www chosen by extension. Rank data is
 * read from the plugin's shared settings on each request.
 */
package com.garnorel.NanoHTTPD;

import com.google.gson.Gson;
import com.garnorel.Crafting.SplashPotionID;
import com.garnorel.RaindropQuests;
import com.garnorel.Ranks.Rank;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;
import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.Response.Status;

public class App extends NanoHTTPD {

    /**
     * Gives access to the shared settings, rank map and logger; set once in the constructor.
     */
    private final RaindropQuests plugin;

    public App(RaindropQuests plugin) throws IOException {
        super(8080);
        this.plugin = plugin;
        // start binds the socket and accepts requests on a background thread, and false makes that
        // thread non-daemon; a bind failure throws IOException out of the constructor, which the
        // plugin catches and logs.
        start(SOCKET_READ_TIMEOUT, false);
    }

    // Plain IP of the player's connection, or "" if unknown
    private static String ipOf(Player p) {
        InetSocketAddress socketAddress = p.getAddress();
        // Either null leaves the player unmatched by IP instead of throwing.
        if (socketAddress == null || socketAddress.getAddress() == null) return "";
        return socketAddress.getAddress().getHostAddress();
    }

    @Override
    public Response serve(@NotNull IHTTPSession session) {
        Player player = null;
        Rank highestRank = null;

        ArrayList<Rank> playerRanks = new ArrayList<>();

        ArrayList<String> address = new ArrayList<>();
        for (Player p : Bukkit.getOnlinePlayers()) {
            address.add(ipOf(p));
        }
        // The first pass only tests membership and the second picks the player, so when several
        // online players share one IP the last one in iteration order wins.
        if (address.contains(session.getRemoteIpAddress())) {
            for (Player p : Bukkit.getOnlinePlayers()) {
                if (session.getRemoteIpAddress().equals(ipOf(p))) {
                    player = p;
                }
            }
        }


        if (player != null) {
            // The default group is skipped, so a player in no other group ends with an empty list
            // and a null highestRank, reported below as not yet ranked up.
            for (String s : plugin.settings.ranks.lpm.getPlayerGroups(player)) {
                if (s.equalsIgnoreCase("default")) continue;
                playerRanks.add(plugin.settings.ranks.ranks.get(s));
            }

            // Keeps the rank with the largest weight; only a strictly greater weight replaces the
            // current one, so among equal weights the earliest in group order stays.
            for (Rank rank : playerRanks) {
                if (highestRank == null) {
                    highestRank = rank;
                } else if (highestRank.weight < rank.weight) {
                    highestRank = rank;
                }
            }

            // Sorting after the weight scan puts the returned list in Rank's natural order and has
            // no effect on highestRank.
            Collections.sort(playerRanks);

            if (session.getUri().equals("/api/player/ranks")) {
                Gson gson = new Gson();

                // The Gson round trip builds new Rank objects, so rewriting cost entries below
                // leaves the shared rank map untouched.
                Rank[] copies = gson.fromJson(gson.toJson(playerRanks), Rank[].class);
                for (Rank r : copies) {
                    for (String s : r.cost) {
                        if (s.contains("splash")) {
                            // Each entry containing splash loses its last two characters and gains
                            // the minecraft: prefix before lookup, so "x_splash_ab" is looked up
                            // as "minecraft:x_splash"; the friendly name then replaces the first
                            // equal entry in the list.
                            r.cost.set(r.cost.indexOf(s), SplashPotionID.valueOf(SplashPotionID.getNameByValue("minecraft:" + s.substring(0, s.length() - 2))).getFriendlyName());
                        }
                    }
                }
                return newFixedLengthResponse(gson.toJson(copies));
            } else if (session.getUri().equals("/api/player/permissions")) {
                return newFixedLengthResponse(new Gson().toJson(plugin.settings.ranks.lpm.getPermissions(player)));

            } else if (session.getUri().equals("/api/player/data")) {
                TreeMap<String, String> playerData = new TreeMap<>();

                playerData.put("name", player.getName());
                playerData.put("uuid", player.getUniqueId().toString());
                playerData.put("address", Objects.requireNonNull(player.getAddress()).toString());

                if (highestRank == null) {
                    playerData.put("highest", "Not Yet Ranked Up!");
                } else {
                    playerData.put("highest", highestRank.rankName);
                }

                return newFixedLengthResponse(new Gson().toJson(playerData));
            }
        }

        if (session.getUri().equals("/api/tree")) {
            ArrayList<Rank> ranks = new ArrayList<>(plugin.settings.ranks.ranks.values());
            Collections.sort(ranks);

            return newFixedLengthResponse(new Gson().toJson(ranks));

        }

        for (Rank rank : plugin.settings.ranks.ranks.values()) {
            if (session.getUri().equalsIgnoreCase("/" + rank.rankID + ".html")) {
                // substring drops the leading slash and the five-character .html suffix, so
                // /gold.html passes gold, keeping the request's letter case even though the match
                // ignored case.
                return newFixedLengthResponse(plugin.settings.rankHTML.getRankPage(session.getUri().substring(1, session.getUri().length() - 5)));
            }
        }

        // These checks use contains and run in this order, so a path holding several extensions
        // takes the first matching branch, e.g. /a.js.html is served as JavaScript.
        if (session.getUri().contains(".js")) {
            InputStream in = plugin.getClass().getResourceAsStream("/www" + session.getUri());
            plugin.getLogger().info("Serving: /www" + session.getUri());
            return newChunkedResponse(Status.OK, "application/javascript", in);
        } else if (session.getUri().contains(".html")) {
            InputStream in = plugin.getClass().getResourceAsStream("/www" + session.getUri());
            plugin.getLogger().info("Serving: www" + session.getUri());
            return newChunkedResponse(Status.OK, "text/html", in);
        } else if (session.getUri().contains(".css")) {
            InputStream in = plugin.getClass().getResourceAsStream("/www" + session.getUri());
            plugin.getLogger().info("Serving: /www" + session.getUri());
            return newChunkedResponse(Status.OK, "text/css", in);
        } else if (session.getUri().contains(".jpg")) {
            InputStream in = plugin.getClass().getResourceAsStream("/www" + session.getUri());
            plugin.getLogger().info("Serving: /www" + session.getUri());
            return newChunkedResponse(Status.OK, "image/jpeg", in);
        } else if (player == null) {
            // Reached only when no IP matched and no file branch applied; a matched player asking
            // for an unknown path gets the final message instead.
            return newFixedLengthResponse(new Gson().toJson("Player not found"));
        }

        return newFixedLengthResponse("Wrong URL. Wrompus is sorry :(");
    }
}
