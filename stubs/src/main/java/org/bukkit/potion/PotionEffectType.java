// Stand-in for the Bukkit server API: the potion effects that the plug-in names.
package org.bukkit.potion;

public enum PotionEffectType {
	SLOW, BLINDNESS, JUMP, SLOW_DIGGING, INVISIBILITY
}
