/*
 * Runs the plug-in's command for players: with no arguments it reports the raindrop balance. With
 * quests <name> it passes a matching quest to Quest.complete, and with passive <name> it spends
 * raindrops to set that passive's column to 1. Console senders and any other argument shape get
 * the usage line.
 */
package com.garnorel.Commands;

import com.garnorel.Quests.Quest;
import com.garnorel.RaindropQuests;
import com.garnorel.SQLite.Database;
import com.garnorel.Settings.Settings.Passive;

import org.bukkit.command.*;
import org.bukkit.entity.Player;

public class CommandManager implements CommandExecutor {
    private final RaindropQuests plugin;

    public CommandManager(RaindropQuests plugin) { this.plugin = plugin; }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Database db = plugin.settings.database();
        Player player = sender instanceof Player p ? p : null;
        // sub stays empty unless a player gave exactly two arguments, which sends every other
        // shape to the usage line.
        String sub = player != null && args.length == 2 ? args[0] : "";
        String name = sub.isEmpty() ? "" : args[1];
        Quest quest = plugin.settings.quests.stream().filter(q -> q.getName().equalsIgnoreCase(name)).findAny().orElse(null);
        // Passive keys match exactly, case included, while the quest lookup above ignores case; an
        // unknown passive falls through to the usage line.
        Passive passive = plugin.settings.passives.get(name);
        if (player != null && args.length == 0) {
            player.sendMessage("You have " + db.getInt("RaindropQuests", "currency", player) + " raindrops.");
        } else if (sub.equals("quests")) {
            // The node uses the configured quest name, so "quests zombies" checks the node ending
            // in Zombies; a missing quest and a missing permission get the same reply.
            if (quest != null && player.hasPermission("RaindropQuests.command.quests." + quest.getName())) quest.complete(player);
            else player.sendMessage("You have no quest " + args[1] + ".");
        } else if (sub.equals("passive") && passive != null) {
            // Example: a balance of 5 against a cost of 20 is refused; at 25 the purchase leaves
            // 5.
            if (db.getInt("RaindropQuests", "currency", player) < passive.cost()) {
                player.sendMessage(args[1] + " costs " + passive.cost() + " raindrops.");
            } else {
                db.add("RaindropQuests", "currency", player, -passive.cost());
                db.set("RaindropQuests", passive.column(), player, 1);
                player.sendMessage("You bought " + args[1] + ".");
            }
        } else {
            sender.sendMessage("Usage, as a player: /" + label + " [quests <name> | passive <name>]");
        }
        return true;
    }
}
