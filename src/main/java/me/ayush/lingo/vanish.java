/*
 * Makes the sender, or a named online player, invisible through a potion effect, for senders
 * holding ln.cmd.vanish. It reports the result, an offline name or a missing permission.
 */
package me.ayush.lingo;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class vanish implements CommandExecutor{

	

	lin plugin;
	public vanish(lin instance) {
		
		plugin = instance;
		
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		String prefix = plugin.getConfig().getString("prefix");
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		if (sender.hasPermission("ln.cmd.vanish")){
			
			if(args.length==0){
				// The no-argument form assumes the sender is a player, since the sender is cast to
				// Player without a check.
				Player player = (Player)sender;
				// Duration is in ticks: 100000 ticks at 20 per second is 5000 seconds, about 83
				// minutes. After that the player becomes visible again without unvanish. The
				// amplifier is 255.
				player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 100000, 255));
				player.sendMessage(prefix+ChatColor.AQUA+" You Have Been Vanished");
			}
			else {
				// Only the first argument is used; any further arguments are ignored.
				Player target = Bukkit.getPlayer(args[0]);
				if(target == null){
					sender.sendMessage(prefix+ChatColor.RED+" The Player Is Not Online");
					return true;
				}
				target.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 100000, 255));
				sender.sendMessage(prefix+ChatColor.AQUA+" Target Has Been Vanished");
				
			}
			
		}else{
			sender.sendMessage(prefix+" You Dont Own Required Permissions");
		}
		
		return true;
	}

}
