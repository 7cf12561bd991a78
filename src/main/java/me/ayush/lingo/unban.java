/*
 * Lifts a ban on a named player, online or not, for senders holding server.unban. It then deletes
 * that player's entry, keyed by UUID string, from the player store in cfgm and saves the store.
 */
package me.ayush.lingo;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class unban implements CommandExecutor{
	
	lin plugin;
	public unban(lin instance) {
		
		plugin = instance;
		
	}
	
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    
    String prefix = plugin.getConfig().getString("prefix");
	prefix = ChatColor.translateAlternateColorCodes('&', prefix);
	
	
        if (sender.hasPermission("server.unban")) {
            if (args.length > 0) {
                @SuppressWarnings("deprecation")
				OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
                target.setBanned(false);
                String uuid = target.getUniqueId().toString();
                // Setting the key to null removes the whole entry for this UUID. savePlayer then
                // writes the store so the removal survives a restart.
                plugin.cfgm.getPlayers().set(uuid, null);
                plugin.cfgm.savePlayer();
                sender.sendMessage(prefix+ChatColor.GREEN + " Player "+target.getName()+" Was UnBanned Successfully" );
            } else {
                sender.sendMessage(prefix+ChatColor.RED + " Too few arguments. Usage: /unban <player>");
            }
        } else {
            sender.sendMessage(prefix+ChatColor.RED + " You Dont Own Required Permissions ");
        }
        return true;
    }
}
