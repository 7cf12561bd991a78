// Stand-in for the Bukkit server API: an online player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface Player extends OfflinePlayer, CommandSender {
	/** Disconnects the player with the message; the player leaves as on quit. */
	void kickPlayer(String message);

	/** Says the message in chat, or runs it as a command when it starts with '/'. */
	void chat(String message);

	PlayerInventory getInventory();

	void addPotionEffect(PotionEffect effect);

	void removePotionEffect(PotionEffectType type);

	boolean hasPotionEffect(PotionEffectType type);

	boolean getAllowFlight();

	/** Taking flight away also ends flying. */
	void setAllowFlight(boolean allow);

	boolean isFlying();

	/** Throws IllegalArgumentException when asked to fly without flight allowed. */
	void setFlying(boolean flying);

	int getFoodLevel();

	void setFoodLevel(int level);

	double getHealth();

	void setHealth(double health);

	double getMaxHealth();

	Location getLocation();

	World getWorld();
}
