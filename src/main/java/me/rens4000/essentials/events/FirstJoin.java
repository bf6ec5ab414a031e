/*
 * Announces a player's first join to the whole server when the enable-FirstJoinMessage config flag
 * is true; when the flag is false, every joining player is told the feature is disabled.
 */
package me.rens4000.essentials.events;

import me.rens4000.essentials.Main;
import me.rens4000.essentials.utils.ChatUtils;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class FirstJoin implements Listener {

    private Main plugin;

    public FirstJoin(Main plugin) {
        // Registering in the constructor means creating the object is enough to start receiving
        // join events.
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        if(plugin.getConfig().getBoolean("enable-FirstJoinMessage")) {
            if (!e.getPlayer().hasPlayedBefore()) {
                Bukkit.broadcastMessage(ChatUtils.Welcome + e.getPlayer().getDisplayName() + " Has joined the server for the first time! Give him a warm welcome!");
            }
        }else {
            e.getPlayer().sendMessage(ChatUtils.Error + "This feature is disabled by the Operators!");
        }
    }
}
