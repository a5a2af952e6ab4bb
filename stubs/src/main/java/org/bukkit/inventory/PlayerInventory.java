// Stand-in for the Bukkit API: the hand and the items, with no slot limit.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Objects;

import org.bukkit.Material;

public class PlayerInventory {
	public ItemStack hand = new ItemStack(Material.AIR, 0);
	public ArrayList<ItemStack> items = new ArrayList<ItemStack>();

	public ItemStack getItemInHand() {
		return hand;
	}

	// Adds a copy, merged into a stack of the same type and name; the given stack is left as it is.
	public void addItem(ItemStack i) {
		for(ItemStack s : items){
			if(s.type == i.type && Objects.equals(s.name, i.name)){
				s.amount += i.amount;
				return;
			}
		}
		ItemStack c = new ItemStack(i.type, i.amount);
		c.name = i.name;
		items.add(c);
	}
}
