// Stand-in for the Bukkit server API: the static door to the running server.
package org.bukkit;

public final class Bukkit {
	static Server server;

	public static int broadcastMessage(String message) {
		return server.broadcast(message);
	}
}
