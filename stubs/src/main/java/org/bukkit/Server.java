package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for a server that loads plug-ins through the server API. Started in a folder that
 * holds plugins/, it loads every plugins/*.jar, enables it and then reads typed lines:
 * "join NAME [NODE ...]", "NAME /LABEL [ARG ...]" and "stop". Whatever a player gets is printed
 * as "[NAME] text".
 */
public class Server {

	private final Map<String, Player> players = new LinkedHashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		run(jars == null ? new File[0] : jars, new InputStreamReader(System.in, StandardCharsets.UTF_8));
	}

	public static void run(File[] pluginFiles, Reader input) throws Exception {
		Server server = new Server();
		Bukkit.server = server;
		for (File file : pluginFiles) {
			server.load(file);
		}
		BufferedReader lines = new BufferedReader(input);
		String line;
		while ((line = lines.readLine()) != null && !line.trim().equals("stop")) {
			server.type(line.trim().split("\\s+"));
		}
		for (JavaPlugin plugin : server.plugins) {
			plugin.onDisable();
		}
	}

	private void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, Server.class.getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description);
		plugins.add(plugin);
		plugin.onEnable();
	}

	private void type(String[] words) {
		Player player = words.length > 1 ? getPlayer(words[0]) : null;
		if (words[0].equals("join") && words.length > 1) {
			players.put(words[1].toLowerCase(), new Player(words[1], Arrays.asList(words).subList(2, words.length), this));
			System.out.println(words[1] + " joined the game");
		} else if (player != null && words[1].startsWith("/")) {
			String label = words[1].substring(1);
			String[] args = Arrays.copyOfRange(words, 2, words.length);
			for (JavaPlugin plugin : plugins) {
				PluginCommand command = plugin.getCommand(label);
				if (command != null) {
					try {
						command.execute(player, label, args);
					} catch (RuntimeException e) {
						player.sendMessage(ChatColor.RED + "An internal error occurred while performing this command");
						System.out.println("Exception in /" + label + " of " + plugin.getDescription().getName() + ": " + e);
					}
					return;
				}
			}
			player.sendMessage("Unknown command.");
		} else {
			System.out.println("Not understood; type join NAME [NODE ...], NAME /LABEL [ARG ...] or stop");
		}
	}

	/**
	 * Only an exact name, in any case, is found here; Bukkit's getPlayer also falls back to the
	 * closest online name starting with it.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	/**
	 * Each joined player gets it here, with no permission check, console copy or returned count as
	 * in Bukkit.
	 */
	public void broadcastMessage(String message) {
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
	}
}
