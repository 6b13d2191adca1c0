// Stand-in for the Minecraft server: loads the plug-in, ticks its scheduler, passes events, reads the console.
package org.bukkit.plugin.java;
import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.Keyed;
import org.bukkit.command.CommandSender;
import org.bukkit.event.*;
import org.bukkit.inventory.*;
import org.bukkit.permissions.*;
import org.bukkit.plugin.*;
import org.bukkit.scheduler.*;
public class StandInServer implements org.bukkit.Server, PluginManager, BukkitScheduler {
    public final Map<String, Recipe> recipes = new HashMap<>();
    public final Map<String, Permission> permissions = new HashMap<>();
    public final Map<String, Player> players = new HashMap<>();
    final Map<String, JavaPlugin> plugins = new HashMap<>();
    final Map<Method, Listener> handlers = new LinkedHashMap<>();
    final List<Object[]> tasks = new CopyOnWriteArrayList<>(); // runnable, {next tick, period}
    final File folder;
    long tick;

    public StandInServer(File folder) {
        this.folder = folder;
        System.setProperty("bstats.relocatecheck", "false"); // bStats' switch for an unrelocated run
        org.bukkit.Bukkit.setServer(this);
    }

    // Loads and enables the plug-in whose plugin.yml is on the class path
    public JavaPlugin load() throws ReflectiveOperationException {
        JavaPlugin plugin = (JavaPlugin) Class.forName(new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml")).getMain()).getConstructor().newInstance();
        plugin.dataFolder = new File(folder, plugin.getName());
        plugins.put(plugin.getName(), plugin);
        plugin.setEnabled(true);
        return plugin;
    }

    // One tick: runs the due sync tasks in order
    public void tick() {
        for (Object[] task : tasks) {
            long[] at = (long[]) task[1];
            if (at[0] > tick) continue;
            // A period of zero runs once here, while in Bukkit runTaskTimer with period zero
            // repeats every tick.
            if (at[1] > 0) at[0] += at[1]; else tasks.remove(task);
            ((Runnable) task[0]).run();
        }
        tick++;
    }

    // join NAME, as NAME COMMAND ARGS..., stop; any other line is a console command
    public void console(String line, CommandSender sender) {
        String[] w = line.trim().split(" +");
        if (w[0].equals("join")) callEvent(new org.bukkit.event.player.PlayerJoinEvent(players.computeIfAbsent(w[1], n -> new Player(n, true))));
        else if (w[0].equals("stop")) plugins.values().forEach(p -> p.setEnabled(false));
        else if (w[0].equals("as")) console(line.trim().split(" +", 3)[2], players.get(w[1]));
        else for (JavaPlugin p : plugins.values()) if (p.getCommand(w[0]) != null) p.getCommand(w[0]).execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("plugins"));
        File metrics = new File("plugins/bStats/config.yml"); // no metrics leave this machine
        if (metrics.getParentFile().mkdirs()) java.nio.file.Files.writeString(metrics.toPath(), "enabled: false\n");
        server.load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = ""; !line.equals("stop"); Thread.sleep(50)) {
            server.tick();
            while (in.ready() && !line.equals("stop")) server.console(line = in.readLine().trim(), System.out::println);
        }
    }

    public Plugin getPlugin(String name) { return plugins.get(name); }
    public Plugin[] getPlugins() { return plugins.values().toArray(new Plugin[0]); }
    public void addPermission(Permission perm) { permissions.put(perm.getName(), perm); }
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public handlers register and the plugin is ignored, unlike Bukkit, which also takes
        // declared methods and ties them to the plugin.
        for (Method m : listener.getClass().getMethods()) if (m.isAnnotationPresent(EventHandler.class)) handlers.put(m, listener);
    }
    public void callEvent(Event event) {
        handlers.forEach((m, listener) -> {
            try {
                if (m.getParameterTypes()[0].isInstance(event)) m.invoke(listener, event);
            } catch (ReflectiveOperationException e) {
                // A failing handler stops the dispatch here, unlike Bukkit, which logs the error
                // and goes on, calling handlers by priority rather than in registration order.
                throw new IllegalStateException(e.getCause());
            }
        });
    }
    public BukkitScheduler getScheduler() { return this; }
    public PluginManager getPluginManager() { return this; }
    public boolean addRecipe(Recipe recipe) { return recipes.putIfAbsent(((Keyed) recipe).getKey().toString(), recipe) == null; }
    public Collection<Player> getOnlinePlayers() { return players.values(); }
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task) { runTask(plugin, task); return tasks.size(); }
    public BukkitTask runTask(Plugin plugin, Runnable task) { return runTaskTimer(plugin, task, 0, 0); }
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Object[]{task, new long[]{tick + delay, period}});
        return new BukkitTask() {};
    }
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        new Thread(task).start();
        return new BukkitTask() {};
    }

    public static class Player implements org.bukkit.entity.Player {
        public final Map<String, Boolean> permissions = new HashMap<>();
        public final List<String> messages = new ArrayList<>();
        final String name;
        final boolean op;
        public Player(String name, boolean op) { this.name = name; this.op = op; }
        public String getName() { return name; }
        public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
        public InetSocketAddress getAddress() { return new InetSocketAddress(InetAddress.getLoopbackAddress(), 25565); }
        public boolean hasPermission(String permission) { return permissions.getOrDefault(permission, op); }
        public void sendMessage(String message) { messages.add(message); System.out.println("[to " + name + "] " + message); }
        public Set<PermissionAttachmentInfo> getEffectivePermissions() {
            return Set.copyOf(permissions.entrySet().stream().map(e -> new PermissionAttachmentInfo(e.getKey(), e.getValue())).toList());
        }
    }
}
