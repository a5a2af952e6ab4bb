// Stand-in for the Bukkit API: the materials mc.Main names, EMERALD, and AIR for an empty hand.
package org.bukkit;

public enum Material {
	AIR, EMERALD, BREAD, MILK_BUCKET, BAKED_POTATO, GRILLED_PORK, COOKED_BEEF, COOKED_CHICKEN, CARROT_ITEM,
	APPLE, POTATO_ITEM, SPONGE, BLAZE_ROD, GOLD_NUGGET, GOLDEN_APPLE
}
