/*
 * Finds which configured ranks a player belongs to from their permissions. A rank id counts when
 * the effective permissions grant group.<id>; getPermissions keeps only nodes whose value is true,
 * so a node set to false never matches.
 */
package com.garnorel.Ranks;

import com.garnorel.RaindropQuests;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.permissions.PermissionAttachmentInfo;

public class LuckPermsManager {
    private final RaindropQuests plugin;

    public LuckPermsManager(RaindropQuests plugin) { this.plugin = plugin; }

    public List<String> getPlayerGroups(Player player) {
        List<String> groups = new ArrayList<>(plugin.settings.ranks.ranks.keySet()), permissions = getPermissions(player);
        // The match is case-sensitive, so rank id vip needs the node group.vip; the order follows
        // the rank map's iteration.
        groups.removeIf(id -> !permissions.contains("group." + id));
        return groups;
    }

    public List<String> getPermissions(Player player) { return player.getEffectivePermissions().stream().filter(PermissionAttachmentInfo::getValue).map(PermissionAttachmentInfo::getPermission).toList(); }
}
