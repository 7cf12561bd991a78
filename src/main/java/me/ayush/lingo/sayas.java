/*
 * Handles /sayas: a sender holding ln.cmd.sayas names an online player, and that player chats the
 * remaining arguments joined by single spaces. Replies start with the configured prefix after its
 * &-codes are translated. Every path returns true, so the server never adds the command's usage
 * text of its own.
 */
package me.ayush.lingo;

import java.util.Arrays;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /sayas makes the named online player say the rest of the arguments in chat.
 */
public class sayas implements CommandExecutor {
	lin plugin;

	public sayas(lin instance) {
		this.plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String prefix = plugin.getConfig().getString("prefix");
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		if (sender.hasPermission("ln.cmd.sayas")) {
			// The name plus at least one word is needed, so "sa Steve" alone gets the usage reply.
			if (args.length > 1) {
				// getPlayer also accepts a name prefix.
				Player target = Bukkit.getPlayer(args[0]);
				if (target == null) {
					sender.sendMessage(prefix + ChatColor.RED + " The Player Is Not Online");
					return true;
				}
				// With args {"Steve", "hello", "there"} this chats "hello there"; text starting
				// with '/' would run as Steve's command instead.
				target.chat(String.join(" ", Arrays.copyOfRange(args, 1, args.length)));
			} else {
				sender.sendMessage(prefix + ChatColor.RED + " Too few arguments. Usage: /sayas <player> <message>");
			}
		} else {
			sender.sendMessage(prefix + ChatColor.RED + " You Dont Own Required Permissions");
		}
		return true;
	}
}
