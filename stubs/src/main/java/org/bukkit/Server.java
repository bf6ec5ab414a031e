// Stand-in for a Minecraft server running Bukkit plug-ins: it loads the plug-in jars and reads console
// lines that join players, set up their state and type commands. It is not a game server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File folder;
	private final PrintStream out;
	private final CommandSender console;
	private final World world = new World();
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, Player> players = new HashMap<>();
	private final List<Player> online = new ArrayList<>();
	private final Set<String> ops = new HashSet<>();

	/** A server whose plug-ins keep their data under folder/plugins, printing to out. */
	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		this.console = new CommandSender("console", out);
		Bukkit.server = this;
	}

	/** java -jar server-standin.jar PLUGIN.jar...: loads the plug-ins, then reads the console. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		for (String jar : args) {
			server.load(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, Server.class.getClassLoader()));
		}
		server.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}

	/** Builds the plug-in that the loader's plugin.yml names, and enables it. */
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> yml;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(this, yml, new File(folder, "plugins/" + yml.get("name")), loader);
		plugins.add(plugin);
		plugin.onEnable();
	}

	/** Runs each line until stop or the end of input, then disables the plug-ins. */
	public void run(BufferedReader in) throws IOException {
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				handle(line);
			} catch (RuntimeException e) {
				e.printStackTrace(out);
			}
		}
		plugins.forEach(JavaPlugin::onDisable);
	}

	/** Runs one console line. */
	public void handle(String line) {
		String[] words = line.trim().split("\\s+");
		Player player = words.length > 1 ? getPlayer(words[words[1].startsWith("/") ? 0 : 1]) : null;
		if (line.isBlank()) {
			return;
		} else if (words[0].startsWith("/")) {
			dispatch(console, words);
		} else if (words[0].equals("join") && words.length == 2 && player == null) {
			Player joining = players.computeIfAbsent(words[1].toLowerCase(), key -> new Player(words[1], this, out));
			joining.join();
			online.add(joining);
			pluginManager.callEvent(new PlayerJoinEvent(joining));
		} else if (words[0].equals("op") && words.length == 2) {
			ops.add(words[1].toLowerCase());
		} else if (player == null) {
			out.println("Unknown line, or the player is not online: " + line);
		} else if (words[1].startsWith("/")) {
			dispatch(player, Arrays.copyOfRange(words, 1, words.length));
		} else if (words[0].equals("leave")) {
			// Only drops the player from the online list; Bukkit would fire a PlayerQuitEvent,
			// which never happens here.
			online.remove(player);
		} else if (words[0].equals("hurt")) {
			player.setHealth(5);
			player.setFoodLevel(5);
			player.setFireTicks(100);
		} else if (words[0].equals("move") && words.length == 5) {
			player.teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
		} else if (words[0].equals("info")) {
			List<String> unseenBy = new ArrayList<>();
			online.stream().filter(other -> !other.canSee(player)).forEach(other -> unseenBy.add(other.getName()));
			out.println(player + ", unseen by " + unseenBy);
		} else {
			out.println("Unknown line: " + line);
		}
	}

	private void dispatch(CommandSender sender, String[] words) {
		String label = words[0].substring(1);
		for (JavaPlugin plugin : plugins) {
			Command command = plugin.getCommand(label.toLowerCase());
			if (command != null) {
				command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		out.println("Unknown command");
	}

	int broadcast(String message) {
		online.forEach(player -> player.sendMessage(message));
		console.sendMessage(message);
		return online.size() + 1;
	}

	public PrintStream getOut() {
		return out;
	}

	public boolean isOp(String name) {
		return ops.contains(name.toLowerCase());
	}

	public World getWorld() {
		return world;
	}

	/** The online player of that name, ignoring case, else null. */
	public Player getPlayer(String name) {
		// Only whole names match here, ignoring case. Bukkit's getPlayer also accepts a name
		// prefix, so "Ste" would find Steve there but gives null here.
		return online.stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	public Collection<Player> getOnlinePlayers() {
		// Returns the live list itself; Bukkit hands out a view that cannot be modified.
		return online;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
