/*
 * Changes display names with /nick while enable-nick is on. One argument renames the sender and
 * needs the Nick-permission node. Two arguments rename the named online player and need
 * NickOther-permission. The two permission checks are separate, so a player who holds only one of
 * them can still use the form it covers.
 */
package me.rens4000.essentials.commands;

import me.rens4000.essentials.Main;
import me.rens4000.essentials.utils.ChatUtils;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Nick implements CommandExecutor {

	private Main pl;

	public Nick(Main plugin) {
		pl = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		Player p = sender instanceof Player ? (Player) sender : null;

		if (sender instanceof Player) {
			if (cmd.getName().equalsIgnoreCase("nick")) {
				if (pl.getConfig().getBoolean("enable-nick")) {
				if (p.hasPermission(pl.getConfig().getString("Nick-permission"))) {
					if (args.length == 0) {
						p.sendMessage(ChatUtils.Error + "Wrong usage of command! Usage: /nick <Player> <NickName>");
					} 
					
					if (args.length == 1) {
						String nonColor = args[0];
						// Codes written with & become colours, so &aBob shows as Bob in green.
						String Colored = (ChatColor.translateAlternateColorCodes('&', nonColor));
						p.setDisplayName(Colored);
						// Appending white after the name stops its colour from carrying into any
						// text that follows.
						p.sendMessage(ChatUtils.Command + "Your nickname has changed to: " + Colored + ChatColor.WHITE);
					}
				} 
				if (p.hasPermission(pl.getConfig().getString("NickOther-permission"))) {
					if (args.length == 2) {
						// args[0] picks the target and args[1] is the new name, so a nickname
						// containing spaces cannot be given.
						Player target = p.getServer().getPlayer(args[0]);
						if (target != null) {
							String nonColor = args[1];
							String Colored = (ChatColor.translateAlternateColorCodes('&', nonColor));
							target.setDisplayName(Colored);
							target.sendMessage(ChatUtils.Command + "Your nickname has changed to: " + Colored + ChatColor.WHITE);
						} else if (target == null) {
							p.sendMessage(ChatUtils.Error + "User is not online or doesn't exists!");
						}
					}

				}
				}
			}
		} else {
			sender.sendMessage(ChatUtils.Error + "You need to be a Player!");
		}
		return true;
	}
}
