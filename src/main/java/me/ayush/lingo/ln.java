/*
 * Answers the las command by sending a fixed help screen to the sender. The list of commands, one
 * line each and each starting with the configured prefix, sits between a header and a footer built
 * around the configured server name. It checks no permission and ignores its arguments, so every
 * sender, the console included, gets the same list. Returning true keeps Bukkit from printing the
 * command's usage text.
 */
package me.ayush.lingo;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ln implements CommandExecutor{

	lin plugin;
	public ln(lin instance) {
		
		plugin = instance;
		
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// getString returns null when a key is absent, and translateAlternateColorCodes then
		// throws. Both prefix and server must therefore exist in the config.
		String prefix = plugin.getConfig().getString("prefix");
		// Turns codes written with & in the config, such as &a, into the section-sign color codes
		// the client renders.
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		String sname = plugin.getConfig().getString("server");
		sname = ChatColor.translateAlternateColorCodes('&', sname);
		
		
		// GOLD is repeated after sname so that any color codes inside the server name do not carry
		// into the closing bracket.
		sender.sendMessage(ChatColor.GOLD+"=============+[ "+sname+ChatColor.GOLD+" ]+=============");
		sender.sendMessage(prefix+ChatColor.GOLD+" ----Welcome To Lingo Administration System---- ");
		sender.sendMessage(prefix+ChatColor.DARK_GREEN+" Available Comamnds In This Version :- ");
		// These lines are static text. Registering a new command in onEnable does not add it here,
		// so the two lists must be kept in step by hand.
		sender.sendMessage(prefix+ChatColor.DARK_GREEN+" /las  = To show this main Command");
		sender.sendMessage(prefix+ChatColor.DARK_GREEN+" /kick <playername> <reason> =  Use This To Kick A Player with or without a reason . You Can also use /cc");
		sender.sendMessage(prefix+ChatColor.DARK_GREEN+" /ban <playername> <reason> =  Use This To Ban A Player with or without a reason . You Can also use /b");
		sender.sendMessage(prefix+ChatColor.DARK_GREEN+" /unban <playername> =  Use This To Ban A Player with or without a reason . You Can also use /ub");
		sender.sendMessage(prefix+ChatColor.DARK_GREEN+" /iclear <playername> =  Use This To Clear Your Or Someones Inventory . You Can also use /ic");
		sender.sendMessage(prefix+ChatColor.DARK_GREEN+" /chatclear =  Use This To Clear Chat . You Can also use /cc");
		sender.sendMessage(prefix+ChatColor.DARK_GREEN+" /heal <playername> =  Use This to Heal YourSelf Or Some Other Player");
		sender.sendMessage(prefix+ChatColor.DARK_GREEN+" /feed <playername> =  Use This To Feed Someone Else Or YourSelf");
		sender.sendMessage(prefix+ChatColor.DARK_GREEN+" /vanish <playername> =  Use This To Vanish Yourself Or SomeOther Player .  You Can also use /v");
		sender.sendMessage(prefix+ChatColor.DARK_GREEN+" /unvanish <playername> =  Use This To Un-Vanish Yourself Or SomeOther Player .  You Can also use /uv");
		sender.sendMessage(prefix+ChatColor.DARK_GREEN+" /freeze <playername> = Use This To Freeze Yourself Or Other Player .  You Can also use /f");
		sender.sendMessage(prefix+ChatColor.DARK_GREEN+" /unfreeze <playername> = Use This To Freeze Yourself Or Other Player .  You Can also use /uf");
		sender.sendMessage(prefix+ChatColor.DARK_GREEN+" /punish <playername> = Use This To Strike Lightening On Player .  You Can also use /p");
		sender.sendMessage(prefix+ChatColor.DARK_GREEN+" /sayas <playername> <message> = Use This To Say Something in Chat As Other Player .  You Can also use /sa");
		sender.sendMessage(prefix+ChatColor.DARK_GREEN+" /broadcast <message> = Use This To Broadcast A Message Over Server .  You Can also use /bc");
		sender.sendMessage(prefix+ChatColor.DARK_GREEN+" /fly <playername> = Use This To Broadcast To Set Yourself Fly Or Some Other Player To Fly");
		
		// The footer repeats the header so the command list is framed on both sides.
		sender.sendMessage(ChatColor.GOLD+"=============+[ "+sname+ChatColor.GOLD+" ]+=============");
		return true;
	}

}
