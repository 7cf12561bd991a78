/*
 * Serves as the plugin's entry point. On enable it prepares the player data store through
 * ConfigManager, writes default config values to disk, gives each of sixteen command names its own
 * executor object and registers four event listeners. It then prints a banner to the console and
 * broadcasts an enabled message to players. Every executor and listener is handed this instance,
 * so it reads the shared configuration through getConfig(); unban, for one, also reaches the
 * player store through the cfgm field. On disable it only prints a console banner.
 */
package me.ayush.lingo;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class lin extends JavaPlugin{
	
	/**
	 * Player data store. It stays null until loadConfigManager runs at the start of onEnable.
	 */
	public ConfigManager cfgm;

	/**
	 * Permission objects built from node strings. The executors shown check node strings directly
	 * with hasPermission, not through these fields.
	 */
	public Permission mainperm = new Permission("ln.main");
	public Permission cmdperm = new Permission("ln.cmd.kick");
	public Permission banperm = new Permission("ln.cmd.ban");
	public Permission bcperm = new Permission("ln.cmd.bc");
	public Permission freeperm = new Permission("ln.cmd.freeze");
	public Permission unfreezeperm = new Permission("ln.cmd.unfreeze");
	public Permission fspam = new Permission("ln.cmd.sayas");
	public Permission heal = new Permission("ln.cmd.heal");
	public Permission cc = new Permission("ln.cmd.cc");
	public Permission v = new Permission("ln.cmd.vanish");
	public Permission uv = new Permission("ln.cmd.unvanish");
	public Permission feed = new Permission("ln.cmd.feed");
	public Permission ic = new Permission("ln.cmd.iclear");
	public Permission pun = new Permission("ln.cmd.punish");
	public Permission fly = new Permission("ln.cmd.fly");
    /**
     * Captured when the plugin object is constructed. The methods here call getConfig() afresh
     * instead of reading this field.
     */
    FileConfiguration config = getConfig();
	
	
	@Override
	public void onEnable(){
		
		// Runs first so that cfgm is set before any executor that reads it is registered below.
		loadConfigManager();
		// With copyDefaults(true), saveConfig writes keys that the bundled default config supplies
		// but the file lacks. Handlers such as ln and onlev can then find keys like prefix, server
		// and quitmessage.
		getConfig().options().copyDefaults(true);
		saveConfig();
		
		// The same manager is reused further down to register the listeners.
		PluginManager pm = getServer().getPluginManager();
		pm.getPermission("mainperm");
		pm.getPermission("cmdperm");
		pm.getPermission("banperm");
		pm.getPermission("bcperm");
		pm.getPermission("freeperm");
		pm.getPermission("unfreezeperm");
		pm.getPermission("mute");
		pm.getPermission("fspam");
		pm.getPermission("heal");
		pm.getPermission("cc");
		pm.getPermission("v");
		pm.getPermission("uv");
		pm.getPermission("feed");
		pm.getPermission("ic");
		pm.getPermission("pun");
		pm.getPermission("fly");
		
		
		// Each name passed to getCommand must be declared in plugin.yml. For an undeclared name
		// getCommand returns null, setExecutor then throws, and enabling stops partway.
		getCommand("las").setExecutor(new ln(this));
		getCommand("kick").setExecutor(new kick(this));
		getCommand("unban").setExecutor(new unban(this));
		getCommand("ban").setExecutor(new ban(this));
		getCommand("freeze").setExecutor(new freeze(this));
		getCommand("unfreeze").setExecutor(new unfreeze(this));
		getCommand("broadcast").setExecutor(new bc(this));
		getCommand("sayas").setExecutor(new sayas(this));
		getCommand("heal").setExecutor(new heal(this));
		getCommand("chatclear").setExecutor(new chatclear(this));
		getCommand("vanish").setExecutor(new vanish(this));
		getCommand("unvanish").setExecutor(new unvanish(this));
		getCommand("feed").setExecutor(new feed(this));
		getCommand("iclear").setExecutor(new iclear(this));
		getCommand("punish").setExecutor(new pun(this));
		getCommand("fly").setExecutor(new fly(this));
		
		// Listeners receive this instance so they can read config values when each event fires.
		// For example, onlev reads prefix and quitmessage on every quit.
		pm.registerEvents(new join(this) , this);
		pm.registerEvents(new Death(this), this);
		pm.registerEvents(new ble(this) , this);
		pm.registerEvents(new onlev(this) , this);
		
		// These lines go only to the console sender, not to players.
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "-----------------------------------");
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "        (i) The Plugin L.A.S. Is Enabled");	
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "        (i) The Plugin L.A.S. Is Made By -Dovin-");
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "        (i) If You Need Any Help Just Comment Down On The Resource Page i.e. Page From Where You Downloaded The L.A.S.");
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "        (i) If You Like This Plugin Please Consider Rating The Plugin . :) . I will be happy if u do so .");
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "-----------------------------------");
		
		// MAGIC and BOLD make each bar render as a scrambled glyph. RESET clears that before the
		// plugin name and the message, so only the two bars are scrambled.
		Bukkit.getServer().broadcastMessage(ChatColor.BLACK+""+ChatColor.MAGIC+""+ChatColor.BOLD+"|"+ChatColor.RESET+""+ChatColor.RED+"L.A.S"+ChatColor.BLACK+""+ChatColor.MAGIC+""+ChatColor.BOLD+"|"+ChatColor.RESET+""+ChatColor.GREEN+"The Lingo Administration System Has Been Enabled!!");
		
	}
	
	/**
	 * Only logs. Nothing is saved here, so player data must already be saved where it changes, as
	 * unban does with savePlayer.
	 */
	@Override
	public void onDisable(){
		
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "-----------------------------------");
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "          (i) Initializing Disable");
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "          (i) The Plugin Lingo Is Now Disabled");
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "          (i) If You Need Any Help Just Comment Down On The Resource Page i.e. Page From Where You Downloaded The L.A.S.");
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "          (i) If You Like This Plugin Please Consider Rating The Plugin . :) . I will be happy if u do so .");
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "-----------------------------------");
	}
	
	/**
	 * Builds a new ConfigManager and calls setup, savePlayer and reloadPlayers in that order.
	 * Because the method is public it can be called again, which replaces cfgm with a new
	 * instance.
	 */
	public void loadConfigManager(){
		cfgm = new ConfigManager();
		cfgm.setup();
		cfgm.savePlayer();
		cfgm.reloadPlayers();
		
	}
	
	

}
