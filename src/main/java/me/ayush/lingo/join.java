/*
 * Replaces the default join announcement with a broadcast of the config prefix, the joining
 * player's name in green, and the joinmessage text after a color reset.
 */
package me.ayush.lingo;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class join implements Listener{
	lin plugin;

		public join(lin instance) {
		this.plugin = instance;
	}

		@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		String prefix = plugin.getConfig().getString("prefix");
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		String joinmes = plugin.getConfig().getString("joinmessage");
		joinmes = ChatColor.translateAlternateColorCodes('&', joinmes);
		// Null suppresses the server's own join line, so only the broadcast below appears.
		e.setJoinMessage(null);
		Bukkit.getServer().broadcastMessage(prefix + " " + ChatColor.GREEN + e.getPlayer().getName() + " " + ChatColor.RESET + joinmes);
	}
}
