// Stand-in for the Bukkit server API: a player on the server, with what the plug-in reads and sets.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Player extends CommandSender {
	private final Server server;
	private final Set<Player> hidden = new HashSet<>();
	private Location location;
	private String displayName;
	private double health = 20;
	private int foodLevel = 20, fireTicks, joins;
	private boolean allowFlight, flying;

	public Player(String name, Server server, PrintStream out) {
		super(name, out);
		this.server = server;
		this.displayName = name;
		this.location = server.getWorld().getSpawnLocation();
	}

	/** A player holds a permission node only when an operator. */
	@Override
	public boolean hasPermission(String permission) {
		// Only operators pass here; in Bukkit, players also hold nodes whose default is true or
		// that were granted to them.
		return permission != null && server.isOp(getName());
	}

	public Server getServer() {
		return server;
	}

	/** Counts a join; the server calls it. */
	public void join() {
		joins++;
	}

	public boolean hasPlayedBefore() {
		return joins > 1;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setHealth(double health) {
		if (health < 0 || health > 20) {
			throw new IllegalArgumentException("Health must be between 0 and 20, was " + health);
		}
		this.health = health;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void setFireTicks(int fireTicks) {
		this.fireTicks = fireTicks;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
		flying &= allowFlight;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean flying) {
		if (flying && !allowFlight) {
			throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
		}
		this.flying = flying;
	}

	public void hidePlayer(JavaPlugin plugin, Player player) {
		if (player != this) {
			hidden.add(player);
		}
	}

	/**
	 * Ignores the plugin; Bukkit keeps a player hidden until every plugin that hid them shows them
	 * again.
	 */
	public void showPlayer(JavaPlugin plugin, Player player) {
		hidden.remove(player);
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	@Override
	public String toString() {
		return getName() + " at " + location + ", health " + health + ", food " + foodLevel + ", fire " + fireTicks
				+ ", flying " + flying + ", display name " + displayName;
	}
}
