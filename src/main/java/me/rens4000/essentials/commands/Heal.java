/*
 * Restores a player with /heal. No argument heals the sender, and one argument heals the named
 * online player. Health and food go to 20 and burning stops, after the enable-heal switch and the
 * sender's Heal-permission node are checked; the target needs no permission of its own.
 */
package me.rens4000.essentials.commands;

import me.rens4000.essentials.Main;
import me.rens4000.essentials.utils.ChatUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Heal implements CommandExecutor {

	private Main pl;

	public Heal(Main plugin) {
		pl = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = sender instanceof Player ? (Player) sender : null;

		if (sender instanceof Player) {
			if (cmd.getName().equalsIgnoreCase("heal")) {
				if (pl.getConfig().getBoolean("enable-heal")) {
					if (p.hasPermission(pl.getConfig().getString("Heal-permission"))) {
						if (args.length == 0) {
							p.sendMessage(ChatUtils.Command + "You have been healed!");
							// 20 is a player's default maximum health (ten hearts) and also a full
							// food bar.
							p.setHealth(20);
							p.setFoodLevel(20);
							// Setting fire ticks to zero puts out any fire on the player at once.
							p.setFireTicks(0);
						} else if (args.length == 1) {
							// getPlayer looks up an online player by name and returns null when
							// none is found, so the check below is needed.
							Player targetPlayer = p.getServer().getPlayer(args[0]);
							if (targetPlayer == null) {
								p.sendMessage(ChatUtils.Error + "User is not online or doesn't exists!");
								return true;
							}
							targetPlayer.sendMessage(ChatUtils.Command + "You have been healed!");
							targetPlayer.setHealth(20);
							targetPlayer.setFoodLevel(20);
							targetPlayer.setFireTicks(0);

						}
					}
				} else {
					p.sendMessage(ChatUtils.Error + "This feature is disabled by the Operators!");
				}
			}
		} else {
			sender.sendMessage(ChatUtils.Error + "You need to be a Player!");
		}
		return true;
	}
}
