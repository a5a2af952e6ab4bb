// Stand-in for a Minecraft server: loads one plug-in jar by its plugin.yml and lets one player type commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public PluginManager pm = new PluginManager();
	public Player player = new Player();
	public PrintStream out;
	File jar;
	Map<String, Object> yml;
	JavaPlugin plugin;

	public Server(File jar, PrintStream out) throws Exception {
		this.jar = jar;
		this.out = out;
		player.out = out;
		load();
	}

	public PluginManager getPluginManager() {
		return pm;
	}

	// A new instance of the main class from the jar, enabled.
	void load() throws Exception {
		URLClassLoader l = new URLClassLoader(new URL[] { jar.toURI().toURL() });
		yml = new Yaml().load(l.findResource("plugin.yml").openStream());
		plugin = (JavaPlugin) l.loadClass((String) yml.get("main")).newInstance();
		plugin.init(this, new File("plugins", (String) yml.get("name")));
		plugin.onEnable();
	}

	// One line typed: a command of the player's, or a console word. False after stop.
	@SuppressWarnings("unchecked")
	public boolean line(String l) throws Exception {
		String[] w = l.trim().split(" +");
		if(w[0].startsWith("/")){
			String c = w[0].substring(1);
			Map<String, Map<String, Object>> cmds = (Map<String, Map<String, Object>>) yml.get("commands");
			for(String k : cmds.keySet()){
				if(k.equalsIgnoreCase(c)){
					if(!plugin.onCommand(player, new Command(), c, Arrays.copyOfRange(w, 1, w.length))){
						player.sendMessage(((String) cmds.get(k).get("usage")).replace("<command>", c));
					}
					return true;
				}
			}
			player.sendMessage("Unknown command");
		}
		switch(w[0]){
		case "op":
		case "deop":
			player.op = w[0].equals("op");
			break;
		case "perm":
			player.perms.add(w[1]);
			break;
		case "hand":
			player.setItemInHand(new ItemStack(Material.valueOf(w[1].toUpperCase()), Integer.parseInt(w[2])));
			break;
		case "inv":
			out.println("hand: " + player.getItemInHand());
			for(ItemStack i : player.getInventory().items){
				out.println(i);
			}
			break;
		case "reload":
			plugin.onDisable();
			load();
			break;
		case "stop":
			plugin.onDisable();
			return false;
		}
		return true;
	}

	// Takes the plug-in jar's path; reads the lines from standard input until stop or its end.
	public static void main(String[] a) throws Exception {
		Server s = new Server(new File(a[0]), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String l = ""; l != null;){
			l = in.readLine();
			try {
				if(!s.line(l == null ? "stop" : l)){
					return;
				}
			} catch (Exception e) {
				s.out.println(e);
			}
		}
	}
}
