/*
 * Kick command: with server.kick permission, the first argument names an online player by exact
 * name and any remaining arguments form an optional reason. Without a reason, the kick screen
 * shows the kickmessage config text; with one, it shows a fixed red header followed by the reason.
 * Unlike ban, nothing is written to bans.yml, so the player can rejoin at once.
 */
package me.ayush.lingo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class kick implements CommandExecutor {

	lin plugin;

	public kick(lin instance) {
			this.plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String prefix = plugin.getConfig().getString("prefix");
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		String km = plugin.getConfig().getString("kickmessage");
        km = ChatColor.translateAlternateColorCodes('&', km);
		if (sender.hasPermission("server.kick")) {
			if (args.length > 0) {
				// The list is copied into a mutable ArrayList so the name can be removed from the
				// front.
				List<String> arguments = new ArrayList<String>(Arrays.asList(args));
				String player = arguments.remove(0);
				// For example, /kick Steve spam links gives the reason 'spam links', while /kick
				// Steve gives an empty string.
				String reason = String.join(" ", arguments);
				// Matching is exact, so 'Ste' does not find a player named Steve.
				Player target = Bukkit.getPlayerExact(player);
				if (target != null) {
					if (reason.isEmpty()) {
						target.kickPlayer(km);
						sender.sendMessage(prefix+ ChatColor.GREEN + " Player " + target.getName()
								+ " has been kicked!");
					} else {
						// The newline puts the header and the reason on separate lines of the kick
						// screen.
						target.kickPlayer(ChatColor.RED + " You Were Kicked From Server" + "\n"
								+ "Reason:- " + reason);
						sender.sendMessage(prefix+ ChatColor.GREEN + " Player " + target.getName()
								+ " has been kicked!");
					}
				} else {
					sender.sendMessage(prefix + ChatColor.RED + " That player is not found.");
				}
			} else {
				sender.sendMessage(
						prefix+ ChatColor.RED + " Too few arguments. Usage: /kick <player>");
			}
		} else {
			sender.sendMessage(
					prefix + ChatColor.RED + " You do not have sufficient permissions.");
		}
		// Every path returns true, so Bukkit never echoes the usage text.
		return true;
	}
}
