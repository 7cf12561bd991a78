/*
 * Pre-login listener that turns away players recorded in bans.yml. It checks whether the
 * connecting UUID has a section in the ban store written by the ban command, and if so reads the
 * reason stored under uuid.name. It then refuses the login with KICK_BANNED and a message showing
 * that reason. In both outcomes a line is written to the console.
 */
package me.ayush.lingo;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;

public class ble implements Listener {
	lin plugin;

	public ble(lin instance) {
		this.plugin = instance;

	}

	@EventHandler
	public void banlog(AsyncPlayerPreLoginEvent e) {
		// The player is looked up by name to build the reason path, while the membership test
		// below uses the event's UUID.
		OfflinePlayer target = Bukkit.getOfflinePlayer(e.getName());
		if (plugin.cfgm.getPlayers().contains(e.getUniqueId().toString())) {
			// The path follows the same uuid.name layout that the ban command writes.
			String fmes = plugin.cfgm.getPlayers().getString(target.getUniqueId() + "." + target.getName());
			fmes = ChatColor.RED + "You Are Banned On The Server " + "\n" + "Ban Reason:- " + fmes + "\n"
					+ ChatColor.GREEN + "Apply At:- "
					+ plugin.getConfig().getString(ChatColor.translateAlternateColorCodes('&', "website"));
			e.setKickMessage(ChatColor.translateAlternateColorCodes('&', fmes));
			// Setting the result to KICK_BANNED is what stops the connection, and the same text is
			// passed again as the kick message.
			e.disallow(AsyncPlayerPreLoginEvent.Result.KICK_BANNED, ChatColor.translateAlternateColorCodes('&', fmes));
			Bukkit.getServer().getConsoleSender()
					.sendMessage(ChatColor.RED + " The Player " + e.getName() + " Is Banned From Server! Reason: " + fmes);
		} else {
			Bukkit.getServer().getConsoleSender().sendMessage(
					ChatColor.RED + " The Player name is not found in ban.yml .Hence Player is Not Banned");
		}
	}
}
