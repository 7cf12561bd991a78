/*
 * Freeze command: with ln.cmd.freeze permission, it clears a named online player's inventory,
 * turns off their flight, and applies long, strong slowness, blindness, jump and mining-fatigue
 * effects. The constructor also registers the class as an event listener, and each freeze sets the
 * static free field to 1.
 */
package me.ayush.lingo;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class freeze implements CommandExecutor, Listener {
	lin plugin;

	public static String target;

	public static int free;

	public freeze(lin instance) {
		this.plugin = instance;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String prefix = plugin.getConfig().getString("prefix");
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		if (sender.hasPermission("ln.cmd.freeze")) {
			if (args.length > 0) {
				Player target = Bukkit.getPlayer(args[0]);
				if (target == null) {
					sender.sendMessage(prefix + ChatColor.RED + " The Player Is Not Online");
					return true;
				}
				// The inventory is emptied before the effects are applied, and no copy of it is
				// kept here.
				target.getInventory().clear();
				free = 1;
				// Durations are in ticks at 20 per second: 100000 is about 83 minutes, and the
				// 1000000 used for the other effects is about 13.9 hours. Slowness and blindness
				// use amplifier 255, jump and mining fatigue use 200.
				target.addPotionEffect(
						new PotionEffect(PotionEffectType.SLOW, 100000, 255));
				target.addPotionEffect(
						new PotionEffect(PotionEffectType.BLINDNESS, 1000000, 255));
				target.addPotionEffect(
						new PotionEffect(PotionEffectType.JUMP, 1000000, 200));
				target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING,
						1000000, 200));
				// Flight is revoked and flying stopped, so a target who was airborne loses flight
				// as well.
				target.setAllowFlight(false);
				target.setFlying(false);
				sender.sendMessage(prefix + ChatColor.GREEN + " Target Was Successfully freezed.");
			} else {
				sender.sendMessage(prefix + ChatColor.GREEN + " Please Type A Name:- /freeze <playername>");
			}
		} else {
			sender.sendMessage(prefix + ChatColor.RED + " You Dont Own Required Permissions For It");
		}
		return true;
	}
}
