/*
 * A daemon thread that keeps the day's random quests current. Once a minute it compares today with
 * the random table's last_run and, on a new day, stores a fresh draw with one flag per quest. As a
 * daemon it does not keep the JVM alive, and an interrupt ends the loop.
 */
package com.garnorel.Quests;

import com.garnorel.RaindropQuests;

import java.time.LocalDate;
import java.util.*;

public class RandomQuestsRunnable extends Thread {
    private final RaindropQuests plugin;

    public RandomQuestsRunnable(RaindropQuests plugin) {
        this.plugin = plugin;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (true) {
            String today = LocalDate.now().toString();
            // Once a day: quest i is on when bit i of the draw is set
            if (!today.equals(plugin.settings.database().getRandom("last_run"))) {
                int random = plugin.getRand();
                Map<String, Integer> drawn = new LinkedHashMap<>();
                // Example: a draw of 6, binary 110, turns quest 0 off and quests 1 and 2 on,
                // following questNames order.
                for (int i = 0; i < plugin.settings.numberOfQuests; i++) drawn.put(plugin.settings.questNames.get(i), random >> i & 1);
                plugin.settings.database().setRandom(random, today, drawn);
            }
            try {
                sleep(60000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
