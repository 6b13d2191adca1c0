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
        String sub = player != null && args.length == 2 ? args[0] : "";
        if (player != null && args.length == 0) {
            player.sendMessage("You have " + db.getInt("RaindropQuests", "currency", player) + " raindrops.");
        } else if (sub.equals("quests")) {
            Quest quest = plugin.settings.quests.stream().filter(q -> q.getName().equalsIgnoreCase(args[1])).findFirst().orElse(null);
            if (quest == null || !player.hasPermission("RaindropQuests.command.quests." + quest.getName())) player.sendMessage("You have no quest " + args[1] + ".");
            else quest.complete(player);
        } else if (sub.equals("passive") && plugin.settings.passives.containsKey(args[1])) {
            Passive passive = plugin.settings.passives.get(args[1]);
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
