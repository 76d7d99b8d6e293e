// Stand-in server: not a Minecraft server. It loads the plug-in from its plugin.yml as a server does, keeps
// players, one world, a scheduler run by ticks (20 a second) and the plug-in's listeners and commands, and is
// driven from standard input a line an action. It prints what each player is sent.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class StandInServer implements PluginManager, BukkitScheduler, Messenger, World {
	private final File _runFolder;
	private final PrintStream _out;
	private final List<String> _printed = new ArrayList<>();
	private final Map<String, StandInPlayer> _players = new LinkedHashMap<>();
	private final List<Object[]> _handlers = new ArrayList<>();
	private final List<Task> _tasks = new ArrayList<>();
	final Set<String> _channels = new HashSet<>();
	private JavaPlugin _plugin;
	private boolean _running;
	private long _tick;

	private final CommandSender _console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			print("[console] " + ChatColor.stripColor(message));
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}

		// Grants every permission; in Bukkit the console is an operator, yet it still lacks
		// permissions whose default is false.
		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	public StandInServer(File runFolder, PrintStream out) {
		_runFolder = runFolder;
		_out = out;
	}

	/** Reads plugin.yml from the class path, creates its main class, gives it its data folder and enables it. */
	public void start() throws Exception {
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			PluginDescriptionFile description = new PluginDescriptionFile(in);
			_plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
			_plugin.init(description, new File(_runFolder, "plugins/" + description.getName()));
		}
		Bukkit.setServer(this);
		_running = true;
		_plugin.onEnable();
		print(_plugin.getDescription().getName() + " " + _plugin.getDescription().getVersion() + " enabled");
	}

	public boolean isRunning() {
		return _running;
	}

	/** Runs one line of the console's verbs and answers what it printed. */
	public List<String> run(String line) {
		int from = _printed.size();
		try {
			action(line.trim().split(" +"));
		} catch (RuntimeException ex) {
			print("error: " + ex);
			Logger.getLogger("Server").log(Level.WARNING, "Error on " + line, ex);
		}
		return new ArrayList<>(_printed.subList(from, _printed.size()));
	}

	private void action(String[] w) {
		if (w[0].isEmpty()) return;
		if (w[0].startsWith("/")) {
			command(_console, w, 0);
			return;
		}
		if (w.length > 1 && w[1].startsWith("/")) {
			StandInPlayer p = player(w[0]);
			if (p.isOnline()) command(p, w, 1);
			else print(w[0] + " is not online");
			return;
		}
		switch (w[0]) {
		case "login": {
			StandInPlayer p = player(w[1]);
			p._online = false;
			p._permissions.clear();
			for (int i = 2; i < w.length; i++) p._permissions.add(w[i].toLowerCase());
			PlayerLoginEvent login = new PlayerLoginEvent(p);
			callEvent(login);
			if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
				print(p.getName() + " kicked: " + ChatColor.stripColor(login.getKickMessage()));
				return;
			}
			p._online = true;
			PlayerJoinEvent join = new PlayerJoinEvent(p, p.getName() + " joined the game");
			callEvent(join);
			if (join.getJoinMessage() != null && !join.getJoinMessage().isEmpty()) print(ChatColor.stripColor(join.getJoinMessage()));
			return;
		}
		case "click":
			callEvent(new PlayerInteractEvent(player(w[1]), Action.RIGHT_CLICK_AIR, player(w[1]).getInventory().getItemInMainHand()));
			return;
		case "sneak": {
			PlayerToggleSneakEvent sneak = new PlayerToggleSneakEvent(player(w[1]));
			callEvent(sneak);
			print(w[1] + (sneak.isCancelled() ? " sneak cancelled" : " sneaks"));
			return;
		}
		case "move":
			player(w[1])._location = new Location(this, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]),
					Float.parseFloat(w[5]), Float.parseFloat(w[6]));
			return;
		case "tick":
			for (long i = Long.parseLong(w[1]); i > 0 && _running; i--) tick();
			return;
		case "papi":
			print(PlaceholderAPI.setPlaceholders(player(w[1]), String.join(" ", Arrays.copyOfRange(w, 2, w.length))));
			return;
		case "quit":
			player(w[1])._online = false;
			print(w[1] + " left the game");
			return;
		case "stop":
			shutdown();
			return;
		default:
			print("Unknown action " + w[0] + ": login, NAME /command, click, sneak, move, tick, papi, quit, stop");
		}
	}

	private void command(CommandSender sender, String[] w, int at) {
		String label = w[at].substring(1);
		PluginCommand command = _plugin.getCommand(label);
		if (command == null) print("Unknown command /" + label);
		else command.execute(sender, label, Arrays.copyOfRange(w, at + 1, w.length));
	}

	private void tick() {
		_tick++;
		for (Task t : new ArrayList<>(_tasks)) {
			if (t._cancelled || t._next > _tick) continue;
			t._next += t._period;
			t._task.run();
		}
		_tasks.removeIf(t -> t._cancelled);
	}

	/** The player of that name, known from now on, offline until it logs in; its UUID is the offline-mode one. */
	public StandInPlayer player(String name) {
		return _players.computeIfAbsent(name.toLowerCase(),
				n -> new StandInPlayer(this, name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8))));
	}

	public OfflinePlayer getOfflinePlayer(UUID id) {
		for (StandInPlayer p : _players.values()) if (p.getUniqueId().equals(id)) return p;
		return new StandInPlayer(this, null, id);
	}

	public Collection<? extends Player> getOnlinePlayers() {
		List<Player> online = new ArrayList<>();
		for (StandInPlayer p : _players.values()) if (p.isOnline()) online.add(p);
		return online;
	}

	/** Disables the plug-in and ends the run. */
	public void shutdown() {
		if (!_running) return;
		_running = false;
		_plugin.onDisable();
		print("server stopped");
	}

	void print(String line) {
		_printed.add(line);
		_out.println(line);
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are scanned here; Bukkit also registers the listener class's own
		// non-public handlers.
		for (Method m : listener.getClass().getMethods())
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0]))
				_handlers.add(new Object[] { listener, m });
	}

	@Override
	public void callEvent(Event event) {
		// Handlers run in registration order, ignoring priority and ignoreCancelled; Bukkit orders
		// them by priority and skips ignoreCancelled ones once the event is cancelled.
		for (Object[] handler : new ArrayList<>(_handlers)) {
			Method m = (Method) handler[1];
			if (!m.getParameterTypes()[0].isInstance(event)) continue;
			try {
				m.invoke(handler[0], event);
			} catch (InvocationTargetException ex) {
				print("error: " + ex.getCause());
				Logger.getLogger("Server").log(Level.WARNING, "Could not pass " + event.getClass().getSimpleName(), ex.getCause());
			} catch (IllegalAccessException ex) {
				throw new IllegalStateException(ex);
			}
		}
	}

	@Override
	public boolean isPluginEnabled(String name) {
		// PlaceholderAPI counts as enabled without being loaded; Bukkit answers true only for
		// plug-ins that are loaded and enabled.
		return name.equals("PlaceholderAPI") || _running && name.equals(_plugin.getDescription().getName());
	}

	@Override
	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		Task t = new Task(task, _tick + Math.max(1, delay), Math.max(1, period));
		_tasks.add(t);
		return t;
	}

	@Override
	public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
		// Any name is accepted; Bukkit rejects a malformed channel name.
		_channels.add(channel);
	}

	/** The world spawns fireworks only: one prints its effects where it detonates. */
	@Override
	public <T extends Entity> T spawn(Location location, Class<T> clazz) {
		// Bukkit spawns any spawnable entity class; this world refuses all but fireworks.
		if (clazz != Firework.class) throw new IllegalArgumentException("The stand-in world spawns no " + clazz.getSimpleName());
		FireworkMeta[] meta = { new StandInMeta() };
		return clazz.cast(Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[] { clazz }, (proxy, m, args) -> {
			switch (m.getName()) {
			case "getFireworkMeta":
				return meta[0];
			case "setFireworkMeta":
				meta[0] = (FireworkMeta) args[0];
				return null;
			// Prints the effects at once; Bukkit makes the firework explode at the earliest
			// opportunity.
			case "detonate":
				print("firework " + meta[0].getEffects() + " at " + location);
				return null;
			case "getLocation":
				return location;
			default:
				// Calls beyond these four fail here, where a Bukkit firework answers them.
				throw new UnsupportedOperationException("The stand-in firework has no " + m.getName());
			}
		}));
	}

	private static class Task implements BukkitTask {
		private final Runnable _task;
		private final long _period;
		private long _next;
		private boolean _cancelled;

		Task(Runnable task, long next, long period) {
			_task = task;
			_next = next;
			_period = period;
		}

		@Override
		public void cancel() {
			_cancelled = true;
		}
	}

	/** The start: the run folder is the first argument (default "run"); standard input gives the actions. */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "run"), System.out);
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while (server.isRunning() && (line = in.readLine()) != null) server.run(line);
		server.shutdown();
	}
}
