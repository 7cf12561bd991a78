/*
 * Feed command: with ln.cmd.feed permission, it sets the food level of a named online player, or
 * of the sender when no name is given, to 20 and confirms to the sender.
 */
package me.ayush.lingo;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class feed implements CommandExecutor {
	lin plugin;

	public feed(lin instance) {
		this.plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String prefix = plugin.getConfig().getString("prefix");
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		if (sender.hasPermission("ln.cmd.feed")) {
			if (args.length > 0) {
				// Bukkit's getPlayer can match a name prefix, unlike the exact lookup that ban and
				// kick use.
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if (target == null) {
					sender.sendMessage(prefix + ChatColor.RED + " The Player Is Not Online");
					return true;
				}
				// 20 is a full hunger bar; saturation is left unchanged.
				target.setFoodLevel(20);
				sender.sendMessage(prefix + ChatColor.GREEN + " Target Has Been Fed");
			} else {
				// With no name given, the sender is treated as a player.
				Player sen = (Player) sender;
				sen.setFoodLevel(20);
				sender.sendMessage(prefix + ChatColor.LIGHT_PURPLE + " You Satisfied Your Hunger");
			}
		} else {
			sender.sendMessage(prefix + ChatColor.RED + " You Do Not Own Required Permissions");
		}
		return true;
	}
}
