// Stand-in for a Bukkit server host: loads plug-in jars and plays players and commands from
// console lines. No world, network or rendering; see README.md for the lines it takes.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Plays the Bukkit server for plug-ins loaded from jars. load reads each plugin.yml, registers the
 * commands and aliases by lower-case name, and enables the plug-in. handle then turns console
 * lines into joins, chat, damage and commands, firing events through the one plugin manager.
 * Players stay in one map once seen, and stop disables the plug-ins in load order.
 */
public class Host implements Server, ConsoleCommandSender {
	private final File pluginsFolder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Plugin> plugins = new ArrayList<>();
	/** Every player seen, online or not, by lower-case name. */
	private final Map<String, HostPlayer> players = new LinkedHashMap<>();
	final World world = location -> print("[world] lightning at " + location);

	/** A server whose plugins folder lies in the working folder, printing to out. */
	public Host(File folder, PrintStream out) {
		this.pluginsFolder = new File(folder, "plugins");
		this.out = out;
		pluginsFolder.mkdirs();
		Bukkit.setServer(this);
	}

	/** Loads each plug-in jar named, then handles console lines until stop or the end of input. */
	public static void main(String[] jars) throws Exception {
		Host host = new Host(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		for (String jar : jars) {
			host.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, Host.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			host.handle(line);
		}
		host.stop();
	}

	/** Creates and enables the plug-in that the loader's plugin.yml names, with its commands. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		JavaPlugin.loading(new File(pluginsFolder, (String) description.get("name")));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor()
				.newInstance();
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			Map<String, Object> properties = entry.getValue() == null ? new HashMap<>() : entry.getValue();
			PluginCommand command = new PluginCommand((String) properties.getOrDefault("usage", "/<command>"), plugin);
			commands.put(entry.getKey().toLowerCase(), command);
			for (Object alias : (List<Object>) properties.getOrDefault("aliases", new ArrayList<>())) {
				commands.putIfAbsent(alias.toString().toLowerCase(), command);
			}
		}
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void stop() {
		plugins.forEach(Plugin::onDisable);
	}

	/** Handles one console line; see README.md. */
	public void handle(String line) {
		line = line.trim();
		String[] words = line.split("\\s+");
		try {
			if (words[0].endsWith(":") && words.length > 1) {
				online(words[0].substring(0, words[0].length() - 1)).chat(line.substring(words[0].length()).trim());
				return;
			}
			switch (words[0]) {
			case "":
				return;
			case "join":
				join(words[1]);
				return;
			case "quit":
				online(words[1]).quit();
				return;
			case "op":
			case "deop":
				known(words[1]).op = words[0].equals("op");
				return;
			case "damage":
				damage(online(words[1]), Double.parseDouble(words[2]));
				return;
			case "hunger":
				HostPlayer hungry = online(words[1]);
				hungry.foodLevel = Math.max(0, hungry.foodLevel - Integer.parseInt(words[2]));
				return;
			case "give":
				online(words[1]).inventory.add(words[2]);
				return;
			case "look":
				look(known(words[1]));
				return;
			default:
				dispatch(this, line.startsWith("/") ? line.substring(1) : line);
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			print("Cannot do that: " + e.getMessage());
		} catch (Exception e) {
			e.printStackTrace(out);
		}
	}

	private HostPlayer known(String name) {
		return (HostPlayer) getOfflinePlayer(name);
	}

	private HostPlayer online(String name) {
		HostPlayer player = (HostPlayer) getPlayerExact(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private void join(String name) {
		if (getPlayerExact(name) != null) {
			throw new IllegalArgumentException(name + " is already online");
		}
		AsyncPlayerPreLoginEvent login = new AsyncPlayerPreLoginEvent(name, HostPlayer.offlineId(name));
		call(login);
		if (login.getLoginResult() != AsyncPlayerPreLoginEvent.Result.ALLOWED) {
			print("[kick " + name + "] " + login.getKickMessage());
			return;
		}
		HostPlayer player = known(name);
		player.online = true;
		PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game");
		call(event);
		broadcastUnlessNull(event.getJoinMessage());
	}

	private void damage(HostPlayer player, double amount) {
		player.health = Math.max(0, player.health - amount);
		if (player.health == 0) {
			PlayerDeathEvent event = new PlayerDeathEvent(player, player.getName() + " died");
			call(event);
			broadcastUnlessNull(event.getDeathMessage());
			player.health = player.getMaxHealth();
		}
	}

	private void look(HostPlayer p) {
		print(p.getName() + ": " + (p.online ? "online" : "offline") + ", op " + p.op + ", health " + p.health + "/"
				+ p.getMaxHealth() + ", food " + p.foodLevel + ", allow flight " + p.allowFlight + ", flying "
				+ p.flying + ", effects " + p.effects.values() + ", inventory " + p.inventory + ", location "
				+ p.getLocation() + ", banned " + p.banned);
	}

	/** Runs a command line as the sender, as a server does, by the name or alias ignoring case. */
	void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command");
			return;
		}
		try {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			e.printStackTrace(out);
		}
	}

	void call(Object event) {
		try {
			pluginManager.callEvent(event);
		} catch (InvocationTargetException | IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	void broadcastUnlessNull(String message) {
		if (message != null) {
			broadcastMessage(message);
		}
	}

	void print(String line) {
		out.println(line);
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return this;
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public void broadcastMessage(String message) {
		// This only prints the line, while Bukkit also sends it to every online player, so no
		// player's sendMessage receives it.
		print("[broadcast] " + message);
	}

	@Override
	public Player getPlayerExact(String name) {
		HostPlayer player = players.get(name.toLowerCase());
		return player != null && player.online ? player : null;
	}

	@Override
	public Player getPlayer(String name) {
		Player exact = getPlayerExact(name);
		if (exact != null) {
			return exact;
		}
		// This takes the first online player, in the order first seen, whose name starts with the
		// text, while Bukkit picks the match with the shortest name.
		for (HostPlayer player : players.values()) {
			if (player.online && player.getName().toLowerCase().startsWith(name.toLowerCase())) {
				return player;
			}
		}
		return null;
	}

	/** The known player of that name, ignoring case, else a new offline one. */
	@Override
	public OfflinePlayer getOfflinePlayer(String name) {
		return players.computeIfAbsent(name.toLowerCase(), key -> new HostPlayer(this, name));
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	@Override
	public void sendMessage(String message) {
		print("[console] " + message);
	}

	@Override
	public boolean hasPermission(String node) {
		return true;
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}
}
