/*
 * Handles /tp for players who hold the node named by Teleport-permission; unlike the other
 * commands, it reads no enable switch. One name moves the sender to that player. Two names move
 * the first player to the second, and the sender need not be either of them.
 */
package me.rens4000.essentials.commands;

import me.rens4000.essentials.Main;
import me.rens4000.essentials.utils.ChatUtils;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Teleport implements CommandExecutor {

	private Main pl;
	
	public Teleport(Main plugin) {
		pl = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = sender instanceof Player ? (Player) sender : null;
		
			if (sender instanceof Player) {
				if (cmd.getName().equalsIgnoreCase("tp")) {
					if (p.hasPermission(pl.getConfig().getString("Teleport-permission"))) {
						if (args.length == 0) {
							p.sendMessage(ChatUtils.Error + "Wrong arguments, Usage: /tp <Player> <targetPlayer>");
					} else if (args.length == 1) {
						Player targetPlayer = p.getServer().getPlayer(args[0]);
						if (targetPlayer != null) {
							Location targetPlayerLoc = targetPlayer.getLocation();
							p.teleport(targetPlayerLoc);
							p.sendMessage(ChatUtils.Command + "You have been teleported to: " + targetPlayer.getName());
					} else if (targetPlayer == null) {
						p.sendMessage(ChatUtils.Error + "User is not online or doesn't exists!");
						
					}
					} else if (args.length == 2) {
						// Both names are looked up before either is checked, and the move happens
						// only when both players are online.
						Player targetPlayer = p.getServer().getPlayer(args[0]);
						Player targetPlayer1 = p.getServer().getPlayer(args[1]);
						if (targetPlayer != null && targetPlayer1 != null) {
							Location targetPlayer1Loc = targetPlayer1.getLocation();
							// Only the player who is moved gets a message; the sender who ran the
							// command gets no confirmation.
							targetPlayer.teleport(targetPlayer1Loc);
							targetPlayer.sendMessage(ChatUtils.Command + "You have been teleported to: " + targetPlayer1.getName());
					} else if (targetPlayer == null || targetPlayer1 == null) {
						// One shared error covers either name being missing and does not say which
						// one it was.
						p.sendMessage(ChatUtils.Error + "User is not online or doesn't exists!");
				}
			
		} 
			} else {
				// Unlike the other commands, a missing permission here gets an explicit reply.
				p.sendMessage(ChatUtils.Error + "Sorry, you don't have permissions for that!");
			}
			} 
			} else {
				sender.sendMessage(ChatUtils.Error + "You need to be a Player!");
			}
		// Every path ends here with true, including three or more arguments, which match no
		// branch, so no usage text is shown.
		return true;
		}

			
		}
