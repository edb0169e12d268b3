package org.bukkit;

/**
 * Stand-in for the server API: the way to the running server.
 */
public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}
}
