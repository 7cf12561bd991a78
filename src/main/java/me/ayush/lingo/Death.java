package me.ayush.lingo;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Death implements org.bukkit.event.Listener {
   lin plugin;

  public Death(lin instance)
  {
    this.plugin = instance;
  }

     @org.bukkit.event.EventHandler
     public void onDeath(PlayerDeathEvent e){
    	 // prefix and deathmessage come from the plugin config, with '&' codes turned into colors.
    	 String prefix = plugin.getConfig().getString("prefix");
 		prefix = net.md_5.bungee.api.ChatColor.translateAlternateColorCodes('&', prefix);
 		String deathmes = plugin.getConfig().getString("deathmessage");
 		deathmes = net.md_5.bungee.api.ChatColor.translateAlternateColorCodes('&', deathmes);
    	// Null suppresses the vanilla death line so only the broadcast below appears.
    	e.setDeathMessage(null);
    	 Player player = e.getEntity();
   	    Bukkit.broadcastMessage(prefix + " "+ net.md_5.bungee.api.ChatColor.RED + player.getName() + deathmes);
     }

}
