// Stand-in for the Bukkit API: the one player of the stand-in server.
package org.bukkit.entity;

import java.util.HashSet;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.Permission;

public class Player extends CommandSender {
	public boolean op;
	public HashSet<String> perms = new HashSet<String>();
	PlayerInventory inv = new PlayerInventory();

	public boolean isOp() {
		return op;
	}

	// Permissions are for operators by default.
	public boolean hasPermission(Permission p) {
		return op || perms.contains(p.getName());
	}

	public PlayerInventory getInventory() {
		return inv;
	}

	public ItemStack getItemInHand() {
		return inv.getItemInHand();
	}

	public void setItemInHand(ItemStack i) {
		inv.hand = i.getAmount() > 0 ? i : new ItemStack(Material.AIR, 0);
	}
}
