// Stand-in for the Bukkit API: the permissions defined on the server.
package org.bukkit.plugin;

import java.util.HashSet;

import org.bukkit.permissions.Permission;

public class PluginManager {
	HashSet<String> perms = new HashSet<String>();

	public void addPermission(Permission p) {
		if(!perms.add(p.getName())){
			throw new IllegalArgumentException("The permission " + p.getName() + " is already defined!");
		}
	}

	public void removePermission(Permission p) {
		perms.remove(p.getName());
	}
}
