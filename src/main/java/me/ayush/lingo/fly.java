/*
 * Fly command: with ln.cmd.fly permission, it allows flight and starts flying for the sender, or
 * for a named online player, but only when flight is not already allowed. Nothing in this class
 * turns flight off. A sender without the permission gets no reply.
 */
package me.ayush.lingo;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class fly implements CommandExecutor {
	lin plugin;

	public fly(lin instance) {
		this.plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String prefix = plugin.getConfig().getString("prefix");
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		if (sender.hasPermission("ln.cmd.fly")) {
			if (args.length == 0) {
				// Without a name the sender is treated as a player.
				Player p = (Player) sender;
				// The test is on allow-flight rather than on isFlying, so a player who is allowed
				// to fly but standing on the ground gets the 'already enabled' reply.
				if(p.getAllowFlight()==false) {
				p.setAllowFlight(true);
				// setFlying comes after setAllowFlight because Bukkit refuses to set flying while
				// flight is not allowed.
				p.setFlying(true);
				p.sendMessage(prefix + ChatColor.LIGHT_PURPLE + " Flying Has Been Enabled For You");
				}else {
					p.sendMessage(prefix + ChatColor.LIGHT_PURPLE + " Flying Has Already Been Enabled For You");
				}
			} else {
				// getPlayer can match a name prefix, so a partial name selects an online player.
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if (target == null) {
					sender.sendMessage(prefix + ChatColor.RED + " The Player Is Not Online");
					return true;
				}
				if(target.getAllowFlight()==false) {
				target.setAllowFlight(true);
				target.setFlying(true);
				// When flight is given to another player, both the sender and the target are told.
				sender.sendMessage(prefix + ChatColor.LIGHT_PURPLE + " Flying Has Been Enabled For Target");
				target.sendMessage(prefix + ChatColor.LIGHT_PURPLE + " Flying Has Been Enabled For You");
			}else {
				sender.sendMessage(prefix + ChatColor.LIGHT_PURPLE + " Flying Has Already Been Enabled For Target");
			}
		}
		}
		return true;
	}
}
