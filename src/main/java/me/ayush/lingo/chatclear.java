/*
 * Chat-clear command: with ln.cmd.cc permission, it pushes earlier chat off screen by broadcasting
 * blank lines to all players; otherwise the sender gets a refusal.
 */
package me.ayush.lingo;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class chatclear implements CommandExecutor {
	lin plugin;

	public chatclear(lin instance) {
		this.plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String prefix = plugin.getConfig().getString("prefix");
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		if (sender.hasPermission("ln.cmd.cc")) {
			// The loop runs for i from 1 to 49, so 49 lines of spaces are sent, not 50.
			for (int i = 1; i < 50; ++i) {
				Bukkit.broadcastMessage(
						"                                                                                                   ");
			}
		} else {
			sender.sendMessage(
					prefix + ChatColor.RED + " You Do Not Own Required Permissions To Execute That Command");
		}
		return true;
	}
}
