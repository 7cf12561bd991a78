// Stand-in for the Bukkit server API: what a plug-in asks of the server.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
	ConsoleCommandSender getConsoleSender();

	PluginManager getPluginManager();

	/** Sends the message to every online player and the console. */
	void broadcastMessage(String message);

	/** The online player of that whole name, ignoring case, else the first whose name starts with it. */
	Player getPlayer(String name);

	/** The online player of that whole name, ignoring case. */
	Player getPlayerExact(String name);

	/** The online player of that name, else the known or a new offline one. */
	OfflinePlayer getOfflinePlayer(String name);

	/** The command that a plug-in declares under that name or alias, ignoring case. */
	PluginCommand getPluginCommand(String name);
}
