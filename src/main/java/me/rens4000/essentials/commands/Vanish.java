package me.rens4000.essentials.commands;

import java.util.HashSet;
import java.util.Set;

import me.rens4000.essentials.Main;
import me.rens4000.essentials.utils.ChatUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Hides the sender from every other online player, and shows them again when typed a second time.
 */
public class Vanish implements CommandExecutor {

	/**
	 * Names of the players who are vanished now, so each player toggles on their own.
	 */
	private Set<String> vanished = new HashSet<String>();

	private Main pl;

	public Vanish(Main plugin) {
		pl = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = sender instanceof Player ? (Player) sender : null;

		if (sender instanceof Player) {
			if (cmd.getName().equalsIgnoreCase("vanish")) {
				if (pl.getConfig().getBoolean("enable-vanish")) {
					if (p.hasPermission(pl.getConfig().getString("Vanish-permission"))) {
						boolean vanish = vanished.add(p.getName());
						if (!vanish) {
							vanished.remove(p.getName());
						}
						for (Player other : p.getServer().getOnlinePlayers()) {
							if (vanish) {
								other.hidePlayer(pl, p);
							} else {
								other.showPlayer(pl, p);
							}
						}
						p.sendMessage(ChatUtils.Command + (vanish ? "You have vanished!" : "You are visible again!"));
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
