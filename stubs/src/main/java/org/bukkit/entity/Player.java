package org.bukkit.entity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for the server API: a player who joined the stand-in server with some permission
 * nodes. What the player gets is printed as "[NAME] text".
 */
public class Player implements CommandSender {

	private final String name;
	private final Set<String> nodes = new HashSet<>();
	private final Server server;
	private double health = 20;

	public Player(String name, List<String> nodes, Server server) {
		this.name = name;
		this.server = server;
		for (String node : nodes) {
			this.nodes.add(node.toLowerCase());
		}
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String node) {
		return nodes.contains(node.toLowerCase());
	}

	@Override
	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public double getHealth() {
		return health;
	}

	public void damage(double amount) {
		health = Math.max(0, health - amount);
		System.out.println(name + " takes " + amount + " damage, health left: " + health);
	}

	public boolean isOnline() {
		return server.getPlayer(name) == this;
	}

	public Server getServer() {
		return server;
	}
}
