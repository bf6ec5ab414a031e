/*
 * Lets a player who holds the SetSpawn-permission node, while enable-setspawn is on, move the
 * spawn point of the world they stand in to their current block, then tells them its coordinates.
 * When the switch is off, nothing is sent.
 */
package me.rens4000.essentials.commands;

import me.rens4000.essentials.Main;
import me.rens4000.essentials.utils.ChatUtils;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetSpawn implements CommandExecutor {

	private Main pl;

	public SetSpawn(Main plugin) {
		pl = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = sender instanceof Player ? (Player) sender : null;

		if (sender instanceof Player) {
			if (cmd.getName().equalsIgnoreCase("setspawn")) {
				if (pl.getConfig().getBoolean("enable-setspawn")) {
					if (p.hasPermission(pl.getConfig().getString("SetSpawn-permission"))) {
							// The block the sender stands in: standing at 10.7, 64.0, -3.2 reports 10, 64, -4.
							int LocX = p.getLocation().getBlockX();
							// These three values are used only in the confirmation message.
							int LocY = p.getLocation().getBlockY();
							int LocZ = p.getLocation().getBlockZ();
							World world = p.getWorld();
							Location loc = p.getLocation();
							// The stored point is that same block. Spawn is per world.
							world.setSpawnLocation(loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
							// The coordinates shown are the same block values passed to
							// setSpawnLocation, so they match what the world stored.
							p.sendMessage(ChatUtils.Command + "Spawn Set at: x, " + LocX + " y, " + LocY + " z, " + LocZ);
							}

						}

					}

		} else {
			sender.sendMessage(ChatUtils.Error + "You need to be a Player!");
		}
		return true;
	}
}
