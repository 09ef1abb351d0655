// The stand-in Minecraft server: loads the plug-ins in plugins/ and acts on the console lines it reads.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.vehicle.VehicleExitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.yaml.snakeyaml.Yaml;

public class StandInServer extends Server {
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, JavaPlugin> commandOwners = new HashMap<>();
	private final Map<String, String> usages = new HashMap<>();
	private final CommandSender console = message -> System.out.println(message);

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %4$s: %5$s%n");
		StandInServer server = new StandInServer();
		for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar")))
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (boolean running = true; running;) {
			try {
				running = server.line(Objects.requireNonNullElse(in.readLine(), "stop"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** Reads the plug-in's plugin.yml, creates its main class, takes its commands and enables it. */
	public JavaPlugin load(ClassLoader loader) throws Exception {
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		// Creates and enables the plug-in at once, without the onLoad call that Bukkit makes
		// before enabling.
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
		plugin.name = (String) yml.get("name");
		Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) yml.getOrDefault("commands", Map.of());
		for (String command : commands.keySet()) {
			commandOwners.put(command, plugin);
			usages.put(command, commands.get(command).get("usage"));
		}
		plugins.add(plugin);
		plugin.onEnable();
		System.out.println("Enabled " + plugin.name);
		return plugin;
	}

	/** Acts on one console line; false once the server stops. */
	public boolean line(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split(" +");
		switch (words[0]) {
		case "join" -> {
			// Every join starts at this fixed spot, while Bukkit puts a returning player back
			// where they left.
			Player player = new Player(words[1], new Location(world, 8.5, 64, 8.5, 0, 0));
			players.put(words[1], player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		}
		case "quit" -> {
			Player player = players.get(words[1]);
			pluginManager.callEvent(new PlayerQuitEvent(player));
			players.remove(words[1]);
			player.remove();
		}
		case "tick" -> {
			for (int i = Integer.parseInt(words[1]); i > 0; i--)
				scheduler.tick();
		}
		case "tp" -> {
			double[] at = Arrays.stream(words, 2, words.length).mapToDouble(Double::parseDouble).toArray();
			players.get(words[1]).location = new Location(world, at[0], at[1], at[2], at.length > 3 ? (float) at[3] : 0, at.length > 4 ? (float) at[4] : 0);
		}
		case "look" -> look(players.get(words[1]));
		case "hit" -> System.out.println("cancelled: " + pluginManager.callEvent(new EntityDamageEvent(entity(words[1]))).cancelled);
		case "pickup" -> System.out.println("cancelled: " + pluginManager.callEvent(new PlayerPickupItemEvent((Item) entity(words[2]))).cancelled);
		case "dismount" -> {
			Player player = players.get(words[1]);
			pluginManager.callEvent(new VehicleExitEvent(player));
			player.leaveVehicle();
		}
		case "stop" -> {
			// Disables plug-ins in load order, whereas Bukkit's plugin manager disables them in
			// reverse load order.
			for (JavaPlugin plugin : plugins)
				plugin.onDisable();
			return false;
		}
		default -> {
			if (line.startsWith("/"))
				command(console, line.substring(1));
			else
				command(players.get(words[0]), line.substring(line.indexOf('/') + 1));
		}
		}
		return true;
	}

	/** Hands a typed command to the plug-in that declares it; the sender gets the usage when it returns false. */
	private void command(CommandSender sender, String typed) {
		String[] words = typed.trim().split(" +");
		// Looks the label up exactly as typed, whereas Bukkit matches command labels
		// case-insensitively.
		JavaPlugin plugin = commandOwners.get(words[0]);
		// The usage goes out exactly as written, and even when none is declared, unlike Bukkit,
		// which replaces <command> with the label and sends nothing for an empty usage.
		if (plugin == null)
			sender.sendMessage("Unknown command.");
		else if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length)))
			sender.sendMessage(usages.get(words[0]));
	}

	private Entity entity(String typedId) {
		int id = Integer.parseInt(typedId);
		return world.entities.stream().filter(entity -> entity.id == id).findFirst().orElseThrow();
	}

	private void look(Player player) {
		System.out.println(player.getName() + " at " + player.location + (player.isInsideVehicle() ? " riding " + player.getVehicle().id : ""));
		if (player.scoreboard != null)
			for (Objective objective : player.scoreboard.getObjectives())
				if (objective.getDisplaySlot() == DisplaySlot.SIDEBAR)
					objective.scores.forEach((name, score) -> System.out.println("sidebar " + name + ": " + score.score));
		for (Entity entity : world.entities)
			System.out.println("entity " + entity);
		Chunk chunk = player.getLocation().getChunk();
		Map<String, Integer> counts = new TreeMap<>();
		for (Block block : world.blocks.values())
			if (block.id != 0 && block.x >> 4 == chunk.x && block.z >> 4 == chunk.z)
				counts.merge(block.id + ":" + block.data, 1, Integer::sum);
		System.out.println("blocks in chunk " + counts);
	}
}
