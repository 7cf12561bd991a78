/*
 * Undoes a freeze on an online target by removing four potion effects: slowness, blindness, jump
 * boost and mining fatigue. It then leaves the target allowed to fly but not flying. The node
 * checked is ln.cmd.freeze, and not-online, missing-name and permission messages go back to the
 * sender.
 */
package me.ayush.lingo;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

public class unfreeze implements CommandExecutor{
	
	
	lin plugin;
	public unfreeze(lin instance) {
		
		plugin = instance;
		
	}
	
    public boolean onCommand(CommandSender sender,Command cmd,String label,String[] args){
    	
    	String prefix = plugin.getConfig().getString("prefix");
    	prefix = ChatColor.translateAlternateColorCodes('&', prefix);
    	
        if (sender.hasPermission("ln.cmd.freeze")){
    	if (args.length>0){
    		Player target = Bukkit.getPlayer(args[0]);
    		if (target == null) {
    			sender.sendMessage(prefix+ChatColor.RED+" The Player Is Not Online");
    			return true;
    		}
    		// removePotionEffect does nothing for an effect the player lacks, so this sequence
    		// works whether or not the target was frozen.
    		target.removePotionEffect(PotionEffectType.SLOW);
    		target.removePotionEffect(PotionEffectType.BLINDNESS);
    		target.removePotionEffect(PotionEffectType.JUMP);
    		target.removePotionEffect(PotionEffectType.SLOW_DIGGING);
    		// Calling setFlying(false) after setAllowFlight(true) brings down a target that was in
    		// the air, while still letting them start flying.
    		target.setAllowFlight(true);
    		target.setFlying(false);
    		
    		sender.sendMessage(prefix+ChatColor.AQUA+"Target Was Successfully Unfreezed .");

    	}
    	else{
    		sender.sendMessage(prefix+ChatColor.AQUA+ " Please Type A Name /unfreeze <playername>");
    	}
        }else{
        	sender.sendMessage(prefix+ChatColor.RED+ " You Dont Own Required Permissions");
        }
    	return true;
    }

}
