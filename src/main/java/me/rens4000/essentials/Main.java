/*
 * Plugin entry point: on enable it prepares the shared settings singleton, logs a startup notice,
 * binds each command name to its executor, and creates the MOTD and FirstJoin handlers with the
 * plugin passed in. Each executor keeps the plugin and reads its feature switch and permission
 * node name from the plugin's configuration every time it runs. A command with no executor of its
 * own, such as rensreload, falls through to onCommand here.
 */
package me.rens4000.essentials;

import me.rens4000.essentials.commands.Fly;
import me.rens4000.essentials.commands.Heal;
import me.rens4000.essentials.commands.Message;
import me.rens4000.essentials.commands.Nick;
import me.rens4000.essentials.commands.SetSpawn;
import me.rens4000.essentials.commands.Spawn;
import me.rens4000.essentials.commands.Teleport;
import me.rens4000.essentials.commands.Vanish;
import me.rens4000.essentials.events.FirstJoin;
import me.rens4000.essentials.events.MOTD;
import me.rens4000.essentials.utils.ChatUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	SettingsManager settings = SettingsManager.getInstance();
	
	public void onEnable() {
		settings.setup(this);
		getLogger().info("RensEssentials started successfull!");
		getLogger().warning("//////// RensEssentials \\\\\\\\");
		getLogger().warning("You are using an unofficial version of: RensEssentials V" + getDescription().getVersion() + " !");
		getLogger().warning("This version is made for: Testing purposes ONLY! Please don't share this plugin if you see this!");
		getLogger().warning("There can be bugs!");
		// getCommand returns null for a name that the plugin description does not declare, so
		// every name bound here must be declared there or enabling fails.
		getCommand("tp").setExecutor(new Teleport(this));
		getCommand("heal").setExecutor(new Heal(this));
		getCommand("message").setExecutor(new Message(this));
		getCommand("spawn").setExecutor(new Spawn(this));
		getCommand("setspawn").setExecutor(new SetSpawn(this));
		getCommand("nick").setExecutor(new Nick(this));
		getCommand("vanish").setExecutor(new Vanish(this));
		getCommand("fly").setExecutor(new Fly(this));
		// These handlers are built only for what their constructors do with the plugin; no
		// reference to them is kept here.
		new MOTD(this);
		new FirstJoin(this);
	}
	
	public void onDisable() {
		// saveConfig writes the in-memory configuration back to disk while the plugin shuts down.
		saveConfig();
		getLogger().info("RensEssentials has been disabled!");
		getLogger().warning("If the plugin has been disabled due an error. Please check the error and share it on my Github! https://git.example/plugin-dev/essentials");
	}
		
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
				if (command.getName().equalsIgnoreCase("rensreload")) {
					
				// The permission node is not fixed in code but read from the Reload-permission
				// key, so the server's configuration chooses which node grants a reload.
				if (sender.hasPermission(getConfig().getString("Reload-permission"))) {
					settings.reloadConfig();
					sender.sendMessage(ChatUtils.Command + "RensEssentials Config reloaded!");
					
				} else {
					sender.sendMessage(ChatUtils.Error + "You don't have permission for that command!");
				}
				}
			
		// Returning true for every command, handled or not, stops Bukkit from replying with the
		// usage text from the plugin description.
		return true;
		}

	}
