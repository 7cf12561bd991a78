// Stand-in for the Bukkit server API: a player the server knows, online or not.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
	String getName();

	UUID getUniqueId();

	boolean isOnline();

	boolean isBanned();

	/** Puts the name on, or takes it off, the server's ban list. */
	void setBanned(boolean banned);
}
