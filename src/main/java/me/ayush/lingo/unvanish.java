/*
 * Removes invisibility from the sender when no name is given, or from a named online player. It
 * needs ln.cmd.unvanish; without that node the sender gets no reply at all.
 */
package me.ayush.lingo;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

public class unvanish implements CommandExecutor{
	
	lin plugin;
	public unvanish(lin instance) {
		
		plugin = instance;
		
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String prefix = plugin.getConfig().getString("prefix");
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		
		if (sender.hasPermission("ln.cmd.unvanish")){
			
			if(args.length==0){
				// The no-argument form assumes the sender is a player, since the sender is cast to
				// Player without a check.
				Player player = (Player)sender;
				player.removePotionEffect(PotionEffectType.INVISIBILITY);
				player.sendMessage(prefix+ChatColor.AQUA+" You Have Been UnVanished");
			}
			else {
				Player target = Bukkit.getPlayer(args[0]);
				if(target == null){
					sender.sendMessage(prefix+ChatColor.RED+" The Player Is Not Online");
					return true;
				}
				// Removes every source of invisibility, not only the effect that vanish added.
				target.removePotionEffect(PotionEffectType.INVISIBILITY);
				sender.sendMessage(prefix+ChatColor.AQUA+" Target Has Been UnVanished");
				
			}
			
		}
		
		return true;
	}

}
