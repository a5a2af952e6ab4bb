// Stand-in for the Bukkit API: the base of a plug-in, given its server and data folder.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	Server server;
	File folder;
	FileConfiguration config;

	public void init(Server server, File folder) {
		this.server = server;
		this.folder = folder;
	}

	public Server getServer() {
		return server;
	}

	// Reads config.yml from the data folder on the first call.
	public FileConfiguration getConfig() {
		if(config == null){
			config = new FileConfiguration(new File(folder, "config.yml"));
		}
		return config;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
