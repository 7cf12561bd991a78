/*
 * Replaces the server's death announcement with a broadcast built from the config's prefix and
 * deathmessage entries, with '&' color codes translated.
 */
package me.ayush.lingo;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Death implements Listener {
   lin plugin;

  public Death(lin instance)
  {
    this.plugin = instance;
  }

     @EventHandler
     public void onDeath(PlayerDeathEvent e){
    	 String prefix = plugin.getConfig().getString("prefix");
 		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
 		String deathmes = plugin.getConfig().getString("deathmessage");
 		deathmes = ChatColor.translateAlternateColorCodes('&', deathmes);
    	// Clearing the default message means the death is announced only once, by the broadcast
    	// below.
    	e.setDeathMessage(null);
    	 Player player = e.getEntity();
   	    // The deathmessage text follows the name with no space added, so name Steve and text '
   	    // died' give 'Steve died'.
   	    Bukkit.broadcastMessage(prefix + " "+ ChatColor.RED + player.getName() + deathmes);
     }

}
