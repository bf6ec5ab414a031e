// Stand-in for the Bukkit server API: whoever types a command; as it is, the console.
package org.bukkit.command;

import java.io.PrintStream;

public class CommandSender {
	private final String name;
	private final PrintStream out;

	public CommandSender(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	/** The console holds every permission node. */
	public boolean hasPermission(String permission) {
		return true;
	}
}
