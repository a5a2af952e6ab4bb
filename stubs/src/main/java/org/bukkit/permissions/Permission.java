// Stand-in for the Bukkit API: a named permission, for operators by default.
package org.bukkit.permissions;

public class Permission {
	String name;

	public Permission(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
