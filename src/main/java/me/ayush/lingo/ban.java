/*
 * Handles the ban command. With server.ban permission, the first argument names an online player
 * and any remaining arguments form the reason. A player whose UUID is not yet a key in bans.yml is
 * kicked, flagged as banned and recorded under uuid.name with the reason, and then the file is
 * saved. The pre-login listener later reads that entry to refuse the player. Without a reason, the
 * kick text comes from the banmessage config entry and a fixed reason is stored.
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

public class ban implements CommandExecutor {
	
	public static String reason;

	lin plugin;

	public ban(lin instance) {
		this.plugin = instance;

	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String prefix = plugin.getConfig().getString("prefix");
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		String bm = plugin.getConfig().getString("banmessage");
		bm = ChatColor.translateAlternateColorCodes('&', bm);
		if (sender.hasPermission("server.ban")) {
			if (args.length > 0) {
				// The list is copied into an ArrayList because the list from Arrays.asList has a
				// fixed size and remove would throw.
				List<String> arguments = new ArrayList<String>(Arrays.asList(args));
				String player = arguments.remove(0);
				// For example, /ban Steve griefing spawn gives player Steve and reason 'griefing
				// spawn', while /ban Steve gives an empty reason.
				String reason = String.join(" ", arguments);
				// The name must match exactly, so an offline player or a partial name falls
				// through to the not-found reply.
				Player target = Bukkit.getPlayerExact(player);
				if (target != null) {
					if (reason.isEmpty()) {
						// This checks only for the UUID section, not for the name stored beneath
						// it.
						if (!plugin.cfgm.getPlayers().contains(target.getUniqueId().toString())) {
							target.kickPlayer(bm);
							String uuid = target.getUniqueId().toString();
							String name = target.getName();
							target.setBanned(true);
							// The dotted key is stored in YAML as a section named after the UUID
							// holding the name, which is why the contains check above finds it.
							plugin.cfgm.getPlayers().set(uuid + "." + name, " You Were Banned WithOut Any Reason");
							plugin.cfgm.savePlayer();
							sender.sendMessage(prefix + ChatColor.GREEN + " Player " + target.getName()
									+ " Was Banned successfully");
						} else {
							sender.sendMessage(prefix + ChatColor.RED + " The Player is Already Banned");
						}
					} else {
						if (!plugin.cfgm.getPlayers().contains(target.getUniqueId().toString())) {
							String web = plugin.getConfig().getString("website");
							web = ChatColor.translateAlternateColorCodes('&', web);
							// The reason and the website from config are placed on separate lines
							// of the kick screen.
							target.kickPlayer(ChatColor.RED + "You Are Banned On The Server " + "\n" + "Ban Reason:- "
									+ reason + "\n" + ChatColor.GREEN + "Apply At:- "
									+ web);
							target.setBanned(true);
							String name = target.getName();
							String uuid = target.getUniqueId().toString();
							sender.sendMessage(prefix + ChatColor.GREEN + " Player " + target.getName()
									+ " Was Banned Successfully");
							plugin.cfgm.getPlayers().set(uuid + "." + name, reason);
							plugin.cfgm.savePlayer();
						} else {
							sender.sendMessage(prefix + ChatColor.RED + " The Player is Already Banned");
						}
					}
				} else {
					sender.sendMessage(prefix + ChatColor.RED + " The Player Was Not Found On Server");
				}

			} else {

				sender.sendMessage(
						prefix + ChatColor.RED + " Too few arguments. Usage: /ban <player>");
			}
		} else {
			sender.sendMessage(
					prefix + ChatColor.RED + " You Dont Own Required Permissions ");
		}

		// Every path returns true, so Bukkit never prints the command's usage text.
		return true;

	}
}
