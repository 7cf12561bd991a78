// Stand-in for a Bukkit server host: a player as the host plays it, with no world or network.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Keeps a player's state in plain fields that Host edits directly, and hands messages, kicks and
 * quits back to Host for printing and events.
 */
class HostPlayer implements Player {
	/** Item names; ArrayList already holds clear and isEmpty. */
	static class Inventory extends ArrayList<String> implements PlayerInventory {
		private static final long serialVersionUID = 1L;
	}

	private final Host host;
	private final String name;
	private final UUID uniqueId;
	final Inventory inventory = new Inventory();
	final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	boolean online, op, banned, allowFlight, flying;
	double health = 20;
	int foodLevel = 20;

	HostPlayer(Host host, String name) {
		this.host = host;
		this.name = name;
		this.uniqueId = offlineId(name);
	}

	/** The UUID that a server in offline mode gives the name. */
	static UUID offlineId(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return uniqueId;
	}

	@Override
	public boolean isOnline() {
		return online;
	}

	@Override
	public boolean isBanned() {
		return banned;
	}

	@Override
	public void setBanned(boolean banned) {
		this.banned = banned;
	}

	@Override
	public void sendMessage(String message) {
		host.print("[" + name + "] " + message);
	}

	/** An op holds every node; others hold none, as for nodes that no plug-in declares. */
	@Override
	public boolean hasPermission(String node) {
		return op;
	}

	@Override
	public void kickPlayer(String message) {
		host.print("[kick " + name + "] " + message);
		quit();
	}

	void quit() {
		PlayerQuitEvent event = new PlayerQuitEvent(this, name + " left the game");
		host.call(event);
		online = false;
		host.broadcastUnlessNull(event.getQuitMessage());
	}

	@Override
	public void chat(String message) {
		if (message.startsWith("/")) {
			host.dispatch(this, message.substring(1));
		} else {
			host.broadcastMessage("<" + name + "> " + message);
		}
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public void addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
	}

	@Override
	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	@Override
	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	@Override
	public boolean getAllowFlight() {
		return allowFlight;
	}

	@Override
	public void setAllowFlight(boolean allow) {
		allowFlight = allow;
		flying &= allow;
	}

	@Override
	public boolean isFlying() {
		return flying;
	}

	@Override
	public void setFlying(boolean flying) {
		if (flying && !allowFlight) {
			throw new IllegalArgumentException("Cannot make " + name + " fly");
		}
		this.flying = flying;
	}

	@Override
	public int getFoodLevel() {
		return foodLevel;
	}

	@Override
	public void setFoodLevel(int level) {
		foodLevel = level;
	}

	@Override
	public double getHealth() {
		return health;
	}

	@Override
	public void setHealth(double health) {
		// Any value is stored, while Bukkit throws IllegalArgumentException below zero or above
		// the maximum.
		this.health = health;
	}

	@Override
	public double getMaxHealth() {
		// This is fixed at 20, while Bukkit reads the player's maximum-health attribute.
		return 20;
	}

	@Override
	public Location getLocation() {
		return new Location(getWorld(), 0, 64, 0);
	}

	@Override
	public World getWorld() {
		return host.world;
	}
}
