/*
 * Teleports a player to the spawn point of the world they are in, after checking the enable-spawn
 * switch and the Spawn-permission node. Only the current world's spawn is used, which is the point
 * SetSpawn stores for that world.
 */
package me.rens4000.essentials.commands;

import me.rens4000.essentials.Main;
import me.rens4000.essentials.utils.ChatUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Spawn implements CommandExecutor {

	private Main pl;
	
	public Spawn(Main plugin) {
		pl = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = sender instanceof Player ? (Player) sender : null;
		
		if (sender instanceof Player) {
			if (cmd.getName().equalsIgnoreCase("spawn")) {
				if (pl.getConfig().getBoolean("enable-spawn")) {
					if (p.hasPermission(pl.getConfig().getString("Spawn-permission"))) {
					// A player without the permission gets no reply at all.
					p.teleport(p.getWorld().getSpawnLocation());
					}
				} else {
					p.sendMessage(ChatUtils.Error + "This feature is disabled by the Operators!");
				}
				}
			
		}else {
			sender.sendMessage(ChatUtils.Error + "You need to be a Player!");
		}
		return true;
	}

}
