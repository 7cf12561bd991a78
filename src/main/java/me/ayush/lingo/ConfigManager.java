/*
 * Creates, loads, saves and reloads bans.yml in the plugin data folder, the YAML store where the
 * ban code records bans keyed by player UUID. setup must run first, since it assigns the file and
 * the loaded configuration that getPlayers, savePlayer and reloadPlayers use. Each of setup,
 * savePlayer and reloadPlayers can report an outcome on the server console.
 */
package me.ayush.lingo;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {
	
	private lin plugin = lin.getPlugin(lin.class);
	
	/**
	 * In-memory copy of bans.yml; changes made through getPlayers stay in memory until savePlayer
	 * writes them to disk.
	 */
	public FileConfiguration config;
	public File con;
	
	public void setup() {
		if(!plugin.getDataFolder().exists()) {
			plugin.getDataFolder().mkdir();
		}
		// The path is fixed to bans.yml inside the data folder, which is created just above if it
		// is absent.
		con = new File(plugin.getDataFolder() , "bans.yml");
		if(!con.exists()) {
			try {
				con.createNewFile();
			} catch (IOException e) {
				   Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED+ "|L.A.S.|" + ChatColor.RED +" Could Not Create File bans.yml");
				}
		}
		// Loading runs after the create attempt, so a newly created empty file gives an empty
		// configuration.
		config = YamlConfiguration.loadConfiguration(con);
		   Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED+"|L.A.S.|" + ChatColor.GREEN + "  The bans.yml has been successfully created");
	}
	
	public FileConfiguration getPlayers() {
		return config;
	}
	
	public void savePlayer() {
		try {
			config.save(con);
		} catch (IOException e) {
			   Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED+ "|L.A.S.|" + ChatColor.RED +" The File bans.yml could not be saved");
		}
	}
	
	public void reloadPlayers() {
		// Rereads the file and replaces the in-memory copy, so any changes not yet saved are
		// dropped.
		config = YamlConfiguration.loadConfiguration(con);
		   Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "|L.A.S.|" + ChatColor.GREEN +"  The File bans.yml has been reloaded!");
	}
}
