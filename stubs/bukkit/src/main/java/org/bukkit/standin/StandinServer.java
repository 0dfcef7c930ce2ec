// Stand-in server (stubs/bukkit): a plain host that loads plug-ins and takes console lines; not a game server.
package org.bukkit.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads plug-ins, runs their commands, events and repeating tasks, and takes console lines:
 * join NAME, op NAME, as NAME LINE, tab NAME LINE, kill NAME TYPE, click NAME SLOT, stop; any
 * other line is a console command.
 */
public class StandinServer implements Server, PluginManager, BukkitScheduler {
    /**
     * Each permission node of the plugin.yml files with its default: true, false or op.
     */
    public final Map<String, String> permissionDefaults = new HashMap<>();
    final Set<String> ops = new HashSet<>();
    private final File folder;
    private final PrintStream out;
    private final ConsoleCommandSender console = new Console();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, StandinPlayer> players = new LinkedHashMap<>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    public StandinServer(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        Bukkit.setServer(this);
    }

    /**
     * Loads plugins/*.jar of the working folder, then runs console lines between ticks of 50 ms
     * until stop or the end of input.
     */
    public static void main(String[] args) throws Exception {
        StandinServer server = new StandinServer(new File("."), System.out);
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(jar);
        }
        server.start();
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try {
                new BufferedReader(new InputStreamReader(System.in)).lines().forEach(lines::add);
            } finally {
                lines.add("stop");
            }
        });
        reader.setDaemon(true);
        reader.start();
        long nextTick = System.currentTimeMillis() + 50;
        while (true) {
            String line = lines.poll(nextTick - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
            if (line == null) {
                server.tick();
                nextTick += 50;
            } else if (!server.run(line)) {
                break;
            }
        }
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : Collections.emptyMap();
    }

    /**
     * Creates the main class of a plug-in jar or class folder, as its plugin.yml names it.
     */
    public void load(File file) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = map(new Yaml().load(in));
        }
        Map<String, PluginCommand> own = new HashMap<>();
        map(description.get("commands")).keySet().forEach(name -> own.put(name.toLowerCase(), new PluginCommand()));
        map(description.get("permissions")).forEach((node, value) ->
                permissionDefaults.put(node, String.valueOf(map(value).get("default"))));
        JavaPlugin plugin = Class.forName((String) description.get("main"), true, loader)
                .asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(new File(folder, "plugins"), (String) description.get("name")), own);
        commands.putAll(own);
        plugins.add(plugin);
        print("Loaded " + description.get("name"));
    }

    /**
     * Calls onLoad on every plug-in, then onEnable on every plug-in.
     */
    public void start() {
        plugins.forEach(JavaPlugin::onLoad);
        plugins.forEach(plugin -> guard(plugin::onEnable));
        print("Done");
    }

    public void stop() {
        plugins.forEach(plugin -> guard(plugin::onDisable));
    }

    private void guard(Runnable step) {
        try {
            step.run();
        } catch (RuntimeException e) {
            e.printStackTrace(out);
        }
    }

    /**
     * Advances one tick and runs the tasks that are due.
     */
    public void tick() {
        currentTick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.next <= currentTick) {
                task.next += task.period;
                guard(task.runnable);
            }
        }
    }

    /**
     * Runs one console line.
     *
     * @return false for stop
     */
    public boolean run(String line) {
        String[] words = line.split(" ", 3);
        try {
            switch (words[0]) {
                case "stop":
                    return false;
                case "join":
                    players.putIfAbsent(words[1].toLowerCase(), new StandinPlayer(this, words[1]));
                    print(words[1] + " joined");
                    break;
                case "op":
                    ops.add(words[1].toLowerCase());
                    print(words[1] + " is an operator");
                    break;
                case "as":
                    dispatchCommand(player(words[1]), words[2]);
                    break;
                case "tab":
                    print("Completions: " + tabComplete(player(words[1]), words[2]));
                    break;
                case "kill":
                    callEvent(new EntityDeathEvent(new StandinEntity(this, EntityType.valueOf(words[2].toUpperCase()),
                            words[2], UUID.randomUUID(), player(words[1]))));
                    break;
                case "click":
                    click(words[1], Integer.parseInt(words[2]));
                    break;
                default:
                    if (!line.trim().isEmpty()) {
                        dispatchCommand(console, line.trim());
                    }
            }
        } catch (RuntimeException e) {
            print("Error: " + e);
        }
        return true;
    }

    private StandinPlayer player(String name) {
        StandinPlayer player = players.get(name.toLowerCase());
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    /**
     * The player clicks a slot of the inventory they have open.
     */
    public InventoryClickEvent click(String name, int slot) {
        StandinPlayer player = player(name);
        if (player.open == null) {
            throw new IllegalStateException(name + " has no inventory open");
        }
        InventoryClickEvent event = new InventoryClickEvent(player.open, player, slot, player.open.getItem(slot));
        callEvent(event);
        return event;
    }

    private List<String> tabComplete(CommandSender sender, String line) {
        String[] words = line.split(" ", -1);
        PluginCommand command = commands.get(words[0].toLowerCase());
        return command == null ? Collections.emptyList()
                : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        print(sender.getName() + " issued command: /" + commandLine);
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are scanned, and the priority and ignoreCancelled settings of
        // EventHandler are ignored, so handlers run in the order they were registered; Bukkit also
        // picks up a listener's own non-public handler methods and calls handlers in priority
        // order.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                method.setAccessible(true);
                handlers.add(new AbstractMap.SimpleEntry<>(listener, method));
            }
        }
    }

    /**
     * An exception in one handler is printed and the others still run.
     */
    @Override
    public void callEvent(Event event) {
        for (Map.Entry<Listener, Method> handler : new ArrayList<>(handlers)) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getValue().invoke(handler.getKey(), event);
                } catch (ReflectiveOperationException e) {
                    print("Could not pass " + event.getClass().getSimpleName() + " to " + handler.getKey().getClass().getName());
                    (e.getCause() == null ? e : e.getCause()).printStackTrace(out);
                }
            }
        }
    }

    /**
     * The plugin argument is ignored, and the id is just the number of tasks so far; in Bukkit a
     * task belongs to its plug-in and is cancelled when that plug-in is disabled.
     */
    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Task(task, currentTick + Math.max(1, delay), Math.max(1, period)));
        return tasks.size();
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    /**
     * Only an exact, case-insensitive name matches here; Bukkit's getPlayer(String) also falls
     * back to the online player whose name best starts with the given text.
     */
    @Override
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableCollection(players.values());
    }

    /**
     * The holder is dropped and any size is accepted, whereas Bukkit keeps the holder and rejects
     * a size that is not a multiple of nine.
     */
    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new StandinInventory(size, title);
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    void print(String text) {
        out.println(ChatColor.stripColor(text));
    }

    private static final class Task {
        private final Runnable runnable;
        private final long period;
        private long next;

        Task(Runnable runnable, long next, long period) {
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }

    private final class Console implements ConsoleCommandSender {
        @Override
        public void sendMessage(String message) {
            print(message);
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public boolean isOp() {
            return true;
        }

        @Override
        public boolean hasPermission(String node) {
            return true;
        }
    }
}
