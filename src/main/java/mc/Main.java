/*
 * Hands out fixed bundles of renamed food items, called menus, to players through commands,
 * charging emeralds from the stack in the player's hand. onEnable calls cfg.write, reads the
 * price, registers five permissions and fills the four menu lists, and onDisable removes those
 * permissions again. onCommand checks that the sender is a player. It then serves /happymeal with
 * no argument as a random menu, with one argument as a chosen menu from 1 to 4, and /mac as a help
 * page. givemenu copies one list into the player's inventory.
 */
package mc;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public Config cfg = new Config();
	
	/**
	 * Each entry is one item of a menu, and repeated entries are the same ItemStack object.
	 * Because every stack keeps its default amount of 1, the BigMac list gives 4 bread, 2 pork, 6
	 * fries, the milk and the sponge, which is 14 items.
	 */
	public ArrayList<ItemStack> bigmac = new ArrayList<ItemStack>();
	public ArrayList<ItemStack> burger = new ArrayList<ItemStack>();
	public ArrayList<ItemStack> chicken = new ArrayList<ItemStack>();
	public ArrayList<ItemStack> salad = new ArrayList<ItemStack>();
	
	/**
	 * These five permissions are registered in onEnable and removed in onDisable. The mac.all
	 * permission only gates the random menu.
	 */
	public Permission all = new Permission("mac.all");
	public Permission bigmacperm = new Permission("mac.bigmac");
	public Permission burgerperm = new Permission("mac.burger");
	public Permission chickenperm = new Permission("mac.chicken");
	public Permission saladperm = new Permission("mac.salad");
	
	/**
	 * This is the price in emeralds per menu. It is overwritten from the config on every enable,
	 * and Bukkit's getInt yields 0 when the key is absent.
	 */
	public static int AMMOUNT = 1;

	/**
	 * Removing the permissions undoes the addPermission calls in onEnable, so a later enable can
	 * register the same names again.
	 */
	public void onDisable() {
		PluginManager pm = getServer().getPluginManager();
		pm.removePermission(all);
		pm.removePermission(bigmacperm);
		pm.removePermission(burgerperm);
		pm.removePermission(chickenperm);
		pm.removePermission(saladperm);
	}

	public void onEnable() {
		try {
			// An IOException from the write is swallowed, so enabling carries on and still reads
			// AMMOUNT from getConfig.
			cfg.write();
		} catch (IOException e1) {
		}
		
		AMMOUNT = getConfig().getInt("AMMOUNT");
		
		PluginManager pm = getServer().getPluginManager();
		pm.addPermission(all);
		pm.addPermission(bigmacperm);
		pm.addPermission(burgerperm);
		pm.addPermission(chickenperm);
		pm.addPermission(saladperm);
		
		ItemStack bread = new ItemStack(Material.BREAD);
		// renameItem changes the stack passed in and returns that same object, so the reassignment
		// keeps the same instance.
		bread = renameItem(bread, "§eBread");
		ItemStack milk = new ItemStack(Material.MILK_BUCKET);
		milk = renameItem(milk, "§cStrawberry Milkshake");
		ItemStack fries = new ItemStack(Material.BAKED_POTATO);
		fries = renameItem(fries, "§6Golden Fries");
		ItemStack pork = new ItemStack(Material.GRILLED_PORK);
		pork = renameItem(pork, "§3Burger");
		ItemStack beef = new ItemStack(Material.COOKED_BEEF);
		beef = renameItem(beef, "§3Burger");
		ItemStack chickens = new ItemStack(Material.COOKED_CHICKEN);
		chickens = renameItem(chickens, "§3Chicken Burger");
		ItemStack carrot = new ItemStack(Material.CARROT_ITEM);
		carrot = renameItem(carrot, "§6Carrot");
		ItemStack apple = new ItemStack(Material.APPLE);
		apple = renameItem(apple, "§cApple");
		ItemStack potato = new ItemStack(Material.POTATO_ITEM);
		potato = renameItem(potato, "§ePotato");
		
		ItemStack toy1 = new ItemStack(Material.SPONGE);
		toy1 = renameItem(toy1, "§a[TOY] §eSponge");
		ItemStack toy2 = new ItemStack(Material.BLAZE_ROD);
		toy2 = renameItem(toy2, "§4[TOY] §6Blaze Staff");
		ItemStack toy3 = new ItemStack(Material.GOLD_NUGGET);
		toy3 = renameItem(toy3, "§a[TOY] §6BitCoin");
		ItemStack toy4 = new ItemStack(Material.GOLDEN_APPLE);
		toy4 = renameItem(toy4, "§a[TOY] §eGod Apple");
		
		for(int i=0;i<4;i++){
			bigmac.add(bread);
		}
		for(int i=0;i<2;i++){
			bigmac.add(pork);
		}
		for(int i=0;i<6;i++){
			bigmac.add(fries);
		}
		bigmac.add(milk);
		bigmac.add(toy1);
		
		for(int i=0;i<2;i++){
			burger.add(bread);
		}
		burger.add(beef);
		for(int i=0;i<6;i++){
			burger.add(fries);
		}
		burger.add(milk);
		burger.add(toy2);
		
		for(int i=0;i<2;i++){
			chicken.add(bread);
		}
		chicken.add(chickens);
		for(int i=0;i<6;i++){
			chicken.add(fries);
		}
		chicken.add(milk);
		// The same gold nugget stack is added nine times, so the chicken menu gives nine toy
		// nuggets.
		for(int i=0;i<9;i++){
			chicken.add(toy3);
		}
		
		for(int i=0;i<4;i++){
			salad.add(carrot);
		}
		for(int i=0;i<3;i++){
			salad.add(apple);
		}
		for(int i=0;i<3;i++){
			salad.add(potato);
		}
		for(int i=0;i<6;i++){
			salad.add(fries);
		}
		salad.add(milk);
		salad.add(toy4);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		if(sender instanceof Player){
			Player player = (Player)sender;
			
			if(label.equalsIgnoreCase("happymeal")){
				if(args.length == 0){
					if(player.hasPermission(all)){
						// Operators skip payment entirely and still receive a random menu.
						if(!player.isOp()){
							if(player.getInventory().getItemInHand().getType() != Material.EMERALD){
								player.sendMessage("§c§l[McDonalds] §4You need to have "+AMMOUNT+" §2emerald(s) §4in your hand!");
								// Returning false makes Bukkit also show the command's usage text
								// after this message.
								return false;
							}
							
							ItemStack s = player.getItemInHand();
							// This rejects holding fewer emeralds than the price. With AMMOUNT 3,
							// a stack of 2 gives -1 and is refused, while a stack of exactly 3
							// passes and is set to amount 0.
							if (s.getAmount() - AMMOUNT <= -1){
								player.sendMessage("§c§l[McDonalds] §4You need to have "+AMMOUNT+" §2emerald(s) §4in your hand!");
								return false;
							}
                            s.setAmount(s.getAmount() - AMMOUNT);
                            player.setItemInHand(s);
						}
						// nextInt(4) returns 0 to 3, and each value maps to menu value+1 with
						// equal chance.
						Random r = new Random();
						int meal = r.nextInt(4);
						if(meal == 0){
							givemenu(1, player);
						}
						if(meal == 1){
							givemenu(2, player);
						}
						if(meal == 2){
							givemenu(3, player);
						}
						if(meal == 3){
							givemenu(4, player);
						}
					} else {
						player.sendMessage("§c§l[McDonalds] §4You don't have premission for the random Happy Meal!");
					}
				} else if(args.length == 1){
					// The index maps "1" to 0 through "4" to 3, and it selects the permission in
					// the same order in the array below. Any other argument returns false, which
					// shows the usage text.
					int m = Arrays.asList("1", "2", "3", "4").indexOf(args[0]);
					if(m < 0){
						return false;
					}
					// With one argument, operators also get their menu without paying. Others pay only
					// for a menu they have the permission for.
					if(!player.isOp() && player.hasPermission(new Permission[]{bigmacperm, burgerperm, chickenperm, saladperm}[m])){
						if(player.getInventory().getItemInHand().getType() != Material.EMERALD){
							player.sendMessage("§c§l[McDonalds] §4You need to have "+AMMOUNT+" §2emerald(s) §4in your hand!");
							return false;
						}
						
						ItemStack s = player.getItemInHand();
						if (s.getAmount() - AMMOUNT <= -1){
							player.sendMessage("§c§l[McDonalds] §4You need to have "+AMMOUNT+" §2emerald(s) §4in your hand!");
							return false;
						}
                        s.setAmount(s.getAmount() - AMMOUNT);
                        player.setItemInHand(s);
					}
					
					// Because m was already checked, exactly one of these four branches runs.
					// Without the permission the player gets a refusal message, and the charge
					// above was skipped for that same reason.
					if(args[0].equalsIgnoreCase("1")){
						if(player.hasPermission(bigmacperm)){
							givemenu(1, player);
						} else {
							player.sendMessage("§c§l[McDonalds] §4You don't have premission for the BigMac Menu!");
						}
					}
					if(args[0].equalsIgnoreCase("2")){
						if(player.hasPermission(burgerperm)){
							givemenu(2, player);
						} else {
							player.sendMessage("§c§l[McDonalds] §4You don't have premission for the Hamburger Menu!");
						}
					}
					if(args[0].equalsIgnoreCase("3")){
						if(player.hasPermission(chickenperm)){
							givemenu(3, player);
						} else {
							player.sendMessage("§c§l[McDonalds] §4You don't have premission for the Chicken Sensation Menu!");
						}
					}
					if(args[0].equalsIgnoreCase("4")){
						if(player.hasPermission(saladperm)){
							givemenu(4, player);
						} else {
							player.sendMessage("§c§l[McDonalds] §4You don't have premission for the Salad Menu!");
						}
					}
				}
			}
			
			if(label.equalsIgnoreCase("mac")){
				if(args.length == 0){
					player.sendMessage("§e------------§c§lMc Donalds§e-------------");
					player.sendMessage("§e/mac §7[Shows this help page.]");
					player.sendMessage("§e/HappyMeal §7[Random Happy Meal!]");
					player.sendMessage("§e/HappyMeal 1 §7[BigMac Menu.]");
					player.sendMessage("§e/HappyMeal 2 §7[Hamburger Menu.]");
					player.sendMessage("§e/HappyMeal 3 §7[Chicken Sensation Menu.]");
					player.sendMessage("§e/HappyMeal 4 §7[Salad Menu.]");
					player.sendMessage("§e---------§c§lBy: ExampleStudios§e----------");
					player.sendMessage("§e------------§c§lBy: PluginAuthor§e------------");
					player.sendMessage("§e-----------§2§lplugins.example/dev§e-----------");
				}
			}
		}
		// Non-players, /happymeal with two or more arguments, and /mac with arguments all end here
		// with no output.
		return true;
	}
	
	/**
	 * A menu number outside 1 to 4 sends nothing and adds nothing. Each list entry goes through
	 * its own addItem call, so equal stacks can merge into existing slots, and the leftover map
	 * that addItem returns is not read.
	 */
	public void givemenu(int menu, Player player){
		if(menu == 1){
			player.sendMessage("§c§l[McDonalds] §eYou have been given the §2BigMac§e menu.");
			for(int i=0;i<bigmac.size();i++){
				player.getInventory().addItem(bigmac.get(i));
			}
			return;
		}
		
		if(menu == 2){
			player.sendMessage("§c§l[McDonalds] §eYou have been given the §2Hamburger§e menu.");
			for(int i=0;i<burger.size();i++){
				player.getInventory().addItem(burger.get(i));
			}
			return;
		}
		
		if(menu == 3){
			player.sendMessage("§c§l[McDonalds] §eYou have been given the §2Chicken Sensation§e menu.");
			for(int i=0;i<chicken.size();i++){
				player.getInventory().addItem(chicken.get(i));
			}
			return;
		}
		
		if(menu == 4){
			player.sendMessage("§c§l[McDonalds] §eYou have been given the §2Salad§e menu.");
			for(int i=0;i<salad.size();i++){
				player.getInventory().addItem(salad.get(i));
			}
			return;
		}
	}
	
	/**
	 * The ItemMeta is fetched, renamed and written back, because changing the meta object alone
	 * does not change the stack.
	 */
	public ItemStack renameItem(ItemStack i, String name) {
		ItemMeta m = i.getItemMeta();
		m.setDisplayName(name);
		i.setItemMeta(m);
		return i;
	}
}
