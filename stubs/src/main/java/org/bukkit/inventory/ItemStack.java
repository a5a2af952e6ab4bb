// Stand-in for the Bukkit API: a stack of one material, with a display name.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	Material type;
	int amount;
	String name;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	// A copy: it changes the stack only through setItemMeta.
	public ItemMeta getItemMeta() {
		ItemMeta m = new ItemMeta();
		m.setDisplayName(name);
		return m;
	}

	public void setItemMeta(ItemMeta m) {
		name = m.getDisplayName();
	}

	public String toString() {
		return (name == null ? type.name() : name) + " x" + amount;
	}
}
