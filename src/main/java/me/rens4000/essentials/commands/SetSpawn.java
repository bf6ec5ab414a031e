package me.rens4000.essentials.commands;

import me.rens4000.essentials.Main;
import me.rens4000.essentials.utils.ChatUtils;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Moves the current world's spawn point to where the sender stands.
 */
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
							// The reported numbers are truncated, with x and y shifted by one.
							// Standing at 10.7, 64.0, -3.2 reports 9, 63, -3.
							int LocX = (int) p.getLocation().getX()-1;
							int LocY = (int) p.getLocation().getY()-1;
							int LocZ = (int) p.getLocation().getZ();
							World world = p.getWorld();
							Location loc = p.getLocation();
							// The stored point uses floored block coordinates with y plus one,
							// e.g. 10, 65, -4. Spawn is per world.
							world.setSpawnLocation(loc.getBlockX(), loc.getBlockY()+1, loc.getBlockZ());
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
