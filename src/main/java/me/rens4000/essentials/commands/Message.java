/*
 * Sends a private message with /message <player> <text>, only from a player, only while
 * enable-message is on, and only if the sender holds the node named by Message-permission. The
 * words after the target are joined into one line and & colour codes in it become chat colours.
 * The target sees the line with the sender's name, and the sender gets a confirmation.
 */
package me.rens4000.essentials.commands;

import me.rens4000.essentials.Main;
import me.rens4000.essentials.utils.ChatUtils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Message implements CommandExecutor {

	private Main pl;

	public Message(Main plugin) {
		pl = plugin;
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = sender instanceof Player ? (Player) sender : null;

		if (!(sender instanceof Player)) {

			sender.sendMessage(ChatUtils.Error + "You must be a player to use that!");

		} else if (cmd.getName().equalsIgnoreCase("message")) {
			if (pl.getConfig().getBoolean("enable-message")) {
				if (p.hasPermission(pl.getConfig().getString("Message-permission"))) {
					// Neither zero nor one argument supplies any text, so both cases reply with
					// the same usage line.
					if (args.length == 0) {
						p.sendMessage(ChatUtils.Error + "Wrong usage of command! Usage: /message <Player> <Text>");
					} else if (args.length == 1) {
						p.sendMessage(ChatUtils.Error + "Wrong usage of command! Usage: /message <Player> <Text>");
					} else if (args.length > 1) {
						Player targetPlayer = p.getServer().getPlayer(args[0]);
						if (targetPlayer != null) {

							StringBuilder str = new StringBuilder();
							for (int i = 1; i < args.length; i++) {
								// Each word gets a trailing space and trim removes the last one,
								// so the words hi and there become "hi there".
								str.append(args[i] + " ");
							}
							String c = str.toString().trim();
							// With '&' as the marker, "&cHi" turns into Hi shown in red; this call
							// uses the bungee ChatColor.
							String color = ChatColor.translateAlternateColorCodes('&', c);
							targetPlayer.sendMessage(ChatUtils.Msg + p.getName()+ " has sent you the message: "+ color);
							p.sendMessage(ChatUtils.Command + "Message sented!");
							return true;

						} else if (targetPlayer == null) {

							p.sendMessage(ChatUtils.Error + "User is not online or doesn't exists!");
						}
					}
				}
			} else {
				p.sendMessage(ChatUtils.Error + "This feature is disabled by the Operators!");
			}
		}
		return true;
	}
}
