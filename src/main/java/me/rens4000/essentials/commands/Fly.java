/*
 * Toggles flight for a player who runs /fly, but only while the enable-fly switch is on and the
 * player holds the node named by Fly-permission. With no arguments, a grounded player gets flight
 * allowed and started, and a flying player has both switched off.
 */
package me.rens4000.essentials.commands;

import me.rens4000.essentials.Main;
import me.rens4000.essentials.utils.ChatUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly implements CommandExecutor{

	/**
	 * The last toggle made through this executor. Whether a player flies is read from that player.
	 */
	public boolean Fly = false;
	
	private Main pl;

	public Fly(Main plugin) {
		this.pl = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = sender instanceof Player ? (Player) sender : null;
		
		if (sender instanceof Player && label.equalsIgnoreCase("fly")) {
			if (pl.getConfig().getBoolean("enable-fly")) {
				if (p.hasPermission(pl.getConfig().getString("Fly-permission"))) {
					if (args.length == 0) {
						if (!p.isFlying()) {
							Fly = true;
							// The server refuses setFlying(true) while flight is not allowed.
							p.setAllowFlight(true);
							p.setFlying(true);
						} else {
							// Flight is stopped before it is disallowed, the reverse of the order
							// used when turning it on.
							Fly = false;
							p.setFlying(false);
							p.setAllowFlight(false);
						}
						if (args.length == 1) {
							if (!Fly) {
								Fly = true;
								p.setFlying(true);
							} else if (Fly) {
								Fly = false;
								p.setFlying(false);
							}
						}
					}
				}
			} else {
				// The reply goes through p, which is never null here because only players reach
				// this branch.
				p.sendMessage(ChatUtils.Error + "This feature is disabled by the Operators!");
			}
		
		
		
	} else {
		sender.sendMessage(ChatUtils.Error + "You need to be a Player!");
	} return true;
}
}
