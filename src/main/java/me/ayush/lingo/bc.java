/*
 * Broadcast command: with ln.cmd.bc permission, it joins all arguments into one message,
 * translates '&' color codes, and sends the result to every player after the config prefix and a
 * red tag.
 */
package me.ayush.lingo;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class bc implements CommandExecutor {

	lin plugin;

	public bc(lin instance) {
		this.plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String prefix = plugin.getConfig().getString("prefix");
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		if (sender.hasPermission("ln.cmd.bc")) {
			if (args.length > 0) {
				
				String message = "";
				for (String arg : args) {
					// Each word gets a leading space, so 'hi all' becomes ' hi all', and the
					// broadcast then shows two spaces after the reset.
					message += " " + arg;
				}
				message = ChatColor.translateAlternateColorCodes('&', message);
				Bukkit.getServer()
						.broadcastMessage(prefix +ChatColor.RED+ " |BroadCast|" + ChatColor.RESET + " " + message);
				return true;

			}
			// This is reached only when there are no arguments, because the broadcast path returns
			// early.
			sender.sendMessage(
					prefix + ChatColor.RED + " Too few arguments. Usage: /bc message");
		} else {
			sender.sendMessage(prefix +ChatColor.RED+ " You Dont Own Required Permission To Execute This Command");
		}
		return true;

	}

}
