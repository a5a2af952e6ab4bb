// Stand-in for the Bukkit API: only the display name.
package org.bukkit.inventory.meta;

public class ItemMeta {
	String name;

	public void setDisplayName(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return name;
	}
}
