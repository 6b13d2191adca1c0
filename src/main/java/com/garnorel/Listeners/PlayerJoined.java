/*
 * On every join, passes the player to Database.addPlayer, which gives them a row in each player
 * table that lacks one.
 */
package com.garnorel.Listeners;

import com.garnorel.RaindropQuests;

import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoined implements Listener {
    private final RaindropQuests plugin;

    public PlayerJoined(RaindropQuests plugin) { this.plugin = plugin; }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) { plugin.settings.database().addPlayer(e.getPlayer()); }
}
