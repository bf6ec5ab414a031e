/*
 * Sends each joining player the configured MOTD text, prefixed with the welcome tag, when the
 * enabled-MOTD flag is true.
 */
package me.rens4000.essentials.events;

import me.rens4000.essentials.Main;
import me.rens4000.essentials.utils.ChatUtils;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class MOTD implements Listener {

    private Main plugin;

    public MOTD(Main plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e){
        String c = (plugin.getConfig().getString("MOTD"));
        // Turns '&' colour codes written in the config, such as &a, into chat colour codes; this
        // runs even when the feature is off.
        String coloredText = ChatColor.translateAlternateColorCodes('&', c);
        if(plugin.getConfig().getBoolean("enabled-MOTD")){
            Player p = e.getPlayer();
            p.sendMessage(ChatUtils.Welcome + coloredText);
        }
    }
}
