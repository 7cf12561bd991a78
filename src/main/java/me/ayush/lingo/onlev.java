/*
 * Replaces the default quit message with a broadcast built from the configured prefix, the leaving
 * player's name in green and the configured quitmessage text.
 */
package me.ayush.lingo;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class onlev implements Listener{

	lin plugin;
	public onlev(lin instance) {
		
		plugin = instance;
		
	}
	
	@EventHandler
	public void onquit(PlayerQuitEvent e){
		String prefix = plugin.getConfig().getString("prefix");
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		String qm = plugin.getConfig().getString("quitmessage");
		qm = ChatColor.translateAlternateColorCodes('&', qm);
		
		Bukkit.getServer().broadcastMessage(prefix+" "+ChatColor.GREEN+e.getPlayer().getName()+" "+ChatColor.RESET+qm);
		
		// Null removes the server's own quit line, so players see only the broadcast above.
		e.setQuitMessage(null);
		
	}
	
}
