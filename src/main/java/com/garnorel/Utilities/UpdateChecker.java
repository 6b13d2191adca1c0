/*
 * Fetches version text off the main thread. It appends the resource id to the UpdateURL setting,
 * opens that URL and passes the first whitespace-separated token to the consumer, which runs on
 * the async thread. A failure is logged at info level and the consumer is not called.
 */
package com.garnorel.Utilities;

import com.garnorel.RaindropQuests;

import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;

public class UpdateChecker {
    private final RaindropQuests plugin;
    private final int resourceId;

    public UpdateChecker(RaindropQuests plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    public void getVersion(Consumer<String> consumer) {
        String url = plugin.getConfig().getString("UpdateURL") + resourceId;
        Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
            try (Scanner scanner = new Scanner(new URL(url).openStream())) {
                consumer.accept(scanner.next());
            } catch (Exception e) {
                plugin.getLogger().info("Unable to check for updates: " + e);
            }
        });
    }
}
