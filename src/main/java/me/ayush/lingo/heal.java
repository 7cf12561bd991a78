/*
 * Heal command: with ln.cmd.heal permission, it sets the health of a named online player, or of
 * the sender when no name is given, to that player's maximum and confirms to the sender.
 */
package me.ayush.lingo;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class heal implements CommandExecutor {
	
	lin plugin;
     public heal(lin instance) {
		this.plugin = instance;
	}
	
public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	String prefix = plugin.getConfig().getString("prefix");
	prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		if(sender.hasPermission("ln.cmd.heal")) {
		     if(args.length > 0) {
		  Player target = Bukkit.getServer().getPlayer(args[0]);
		  if (target == null) {
			  sender.sendMessage(prefix + ChatColor.RED + " The Player Is Not Online");
			  return true;
		  }
		// The player's own maximum is used, so a maximum raised to 40 is restored to 40 rather
		// than 20; hunger and effects are not touched.
		double health = target.getMaxHealth();
		  target.setHealth(health);
		  sender.sendMessage(prefix+ ChatColor.GREEN +" Target Has Been Healed");
			}else {
				// With no name given, the sender is treated as a player.
				Player sen = (Player) sender;
				double health = sen.getMaxHealth();
				  sen.setHealth(health);
				  sender.sendMessage(prefix + ChatColor.LIGHT_PURPLE + " You Have Been Healed");
			   }
		}else {
			sender.sendMessage(prefix + ChatColor.RED + " You Do Not Own Required Permissions");

		} 
		return true;
		} 
		

}
