/*
 * Strikes lightning at the location of a named online player for a sender holding ln.cmd.punish.
 * It reports success, an offline name, wrong usage or a missing permission back to the sender.
 */
package me.ayush.lingo;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class pun implements CommandExecutor{
	

	lin plugin;
	public pun(lin instance) {
		
		plugin = instance;
		
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String prefix = plugin.getConfig().getString("prefix");
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		
		if (sender.hasPermission("ln.cmd.punish")){
			
			if (args.length> 0){
				
				// Bukkit.getPlayer resolves only against online players, so an offline or
				// unmatched name gives null and ends the command here.
				Player target = Bukkit.getPlayer(args[0]);
				
				if(target == null){
					sender.sendMessage(prefix+ChatColor.RED+" The Player Is Not Online");
					return true;
				}
				
				Location tloc = target.getLocation();
				// This is a real strike rather than strikeLightningEffect, so it can damage the
				// target and anything near that spot.
				target.getWorld().strikeLightning(tloc);
				sender.sendMessage(prefix+ChatColor.AQUA+" The Player Was Successfully Punished");
				
			}
			else{
				sender.sendMessage(prefix+ChatColor.RED+" Wrong Usage Of Command:- Use /punish <playername>");
			}
			
		}else{
			sender.sendMessage(ChatColor.RED+" You Do Not Own Required Permission To Execute That Command");
		}
		
		return true;
	}
}
