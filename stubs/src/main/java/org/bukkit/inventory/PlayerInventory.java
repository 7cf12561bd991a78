// Stand-in for the Bukkit server API: what a player carries.
package org.bukkit.inventory;

public interface PlayerInventory {
	void clear();

	boolean isEmpty();
}
