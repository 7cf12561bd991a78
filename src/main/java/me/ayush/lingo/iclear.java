/*
 * Inventory-clear command: with ln.cmd.iclear permission, it empties the sender's inventory when
 * no name is given, or a named online player's inventory otherwise. The two argument checks are
 * separate ifs, but because one tests for zero arguments and the other for more than zero, exactly
 * one of them runs.
 */
package me.ayush.lingo;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class iclear implements CommandExecutor {
	lin plugin;

	public iclear(lin instance) {
		this.plugin = instance;

	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String prefix = plugin.getConfig().getString("prefix");
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		if (sender.hasPermission("ln.cmd.iclear")) {
			if (args.length == 0) {
				// Only here is the sender treated as a player.
				Player player = (Player) sender;
				player.getInventory().clear();
				player.sendMessage(prefix + ChatColor.BLUE + " Your Inventory Has Been Cleared");
			}
			if (args.length > 0) {
				// getPlayer can match a name prefix, so a partial name clears the inventory of the
				// online player it resolves to.
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if (target == null) {
					sender.sendMessage(prefix + ChatColor.RED + " The Player Is Not Online");
					return true;
				}
				target.getInventory().clear();
				sender.sendMessage(prefix + ChatColor.BLUE + " Targets Inventory Has Been Cleared");
				// The early return keeps the outer path from running after the target is handled.
				return true;
			}
		} else {
			sender.sendMessage(prefix + ChatColor.RED+ " You Do Now Own Required Permissions To Execute That Command");
		}
		return true;

	}

}
