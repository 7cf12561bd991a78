// Stand-in for the Bukkit server API: a world, here only as far as lightning goes.
package org.bukkit;

public interface World {
	void strikeLightning(Location location);
}
