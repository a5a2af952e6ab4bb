package mc;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class MainTest {
	static final String NEED = "§c§l[McDonalds] §4You need to have 1 §2emerald(s) §4in your hand!\n/happymeal [1-4]\n";
	static final String[] NAMES = { "BigMac", "Hamburger", "Chicken Sensation", "Salad" };
	static final String[] MENUS = {
			"§eBread x4\n§3Burger x2\n§6Golden Fries x6\n§cStrawberry Milkshake x1\n§a[TOY] §eSponge x1\n",
			"§eBread x2\n§3Burger x1\n§6Golden Fries x6\n§cStrawberry Milkshake x1\n§4[TOY] §6Blaze Staff x1\n",
			"§eBread x2\n§3Chicken Burger x1\n§6Golden Fries x6\n§cStrawberry Milkshake x1\n§a[TOY] §6BitCoin x9\n",
			"§6Carrot x4\n§cApple x3\n§ePotato x3\n§6Golden Fries x6\n§cStrawberry Milkshake x1\n§a[TOY] §eGod Apple x1\n" };
	/**
	 * Relative to the working directory. It is the same file Config.write creates and the server's
	 * data folder for the plugin named McDonalds.
	 */
	Path cfg = Paths.get("plugins/McDonalds/config.yml");
	ByteArrayOutputStream b = new ByteArrayOutputStream();
	Server s;

	@BeforeEach
	void fresh() throws Exception {
		// Without the file, enabling writes the default price of one emerald.
		Files.deleteIfExists(cfg);
	}

	void config(String text) throws Exception {
		Files.createDirectories(cfg.getParent());
		Files.write(cfg, text.getBytes());
	}

	/**
	 * The buffer is reset after the server is built, so output from enabling is dropped. Only the
	 * output of these lines is returned.
	 */
	String type(String... lines) throws Exception {
		if(s == null){
			s = new Server(new File("target/classes"), new PrintStream(b, true, "UTF-8"));
		}
		b.reset();
		for(String l : lines){
			s.line(l);
		}
		return b.toString("UTF-8");
	}

	/**
	 * Expected output for menu 1 to 4: the notice, the inv hand line, then the menu's items. For
	 * example, given(2, "AIR x0") names Hamburger and lists MENUS[1].
	 */
	static String given(int menu, String hand) {
		return "§c§l[McDonalds] §eYou have been given the §2" + NAMES[menu - 1] + "§e menu.\nhand: "
				+ hand + "\n" + MENUS[menu - 1];
	}

	@Test
	void enableWritesDefaultConfigAndKeepsOwn() throws Exception {
		type("stop");
		assertEquals("AMMOUNT: 1\n", new String(Files.readAllBytes(cfg)));
		config("AMMOUNT: 2\n");
		// With a new instance the price of 2 is read: 3 emeralds minus 2 leaves x1.
		s = null;
		assertEquals(given(1, "EMERALD x1"), type("hand EMERALD 3", "perm mac.bigmac", "/happymeal 1", "inv"));
		assertEquals("AMMOUNT: 2\n", new String(Files.readAllBytes(cfg)));
	}

	@Test
	void mac() throws Exception {
		String out = type("/mac");
		assertTrue(out.startsWith("§e------------§c§lMc Donalds§e-------------\n§e/mac §7[Shows this help page.]\n"));
		assertTrue(out.endsWith("§2§lplugins.example/dev§e-----------\n"));
		assertEquals(10, out.split("\n").length);
	}

	@Test
	void menu() throws Exception {
		String[] perms = { "mac.bigmac", "mac.burger", "mac.chicken", "mac.salad" };
		for(int m = 1; m <= 4; m++){
			s = null;
			assertEquals(given(m, "EMERALD x2"), type("hand EMERALD 3", "perm " + perms[m - 1], "/happymeal " + m, "inv"));
		}
	}

	@Test
	void randomMenu() throws Exception {
		String out = type("hand EMERALD 3", "perm mac.all", "/happymeal", "inv");
		int m = 1;
		// This stops at 4 when none of the first three names appears. The equality check then
		// verifies the whole output.
		while(m < 4 && !out.contains("§2" + NAMES[m - 1] + "§e")){
			m++;
		}
		assertEquals(given(m, "EMERALD x2"), out);
	}

	@Test
	void reloadReadsPriceAgain() throws Exception {
		// Builds the server at price 1. Reload must re-read the file to take 2 of the 3 emeralds.
		type();
		config("AMMOUNT: 2\n");
		assertEquals(given(1, "EMERALD x1"), type("reload", "hand EMERALD 3", "perm mac.bigmac", "/happymeal 1", "inv"));
	}

	@Test
	void paymentRefused() throws Exception {
		// With an empty hand, both commands are refused and nothing is taken.
		assertEquals(NEED + NEED + "hand: AIR x0\n", type("perm mac.all", "perm mac.bigmac", "/happymeal 1", "/happymeal", "inv"));
		s = null;
		config("AMMOUNT: 2\n");
		String need = NEED.replace(" 1 ", " 2 ");
		assertEquals(need + need + "hand: EMERALD x1\n", type("hand EMERALD 1", "perm mac.all", "perm mac.bigmac", "/happymeal 1", "/happymeal", "inv"));
	}

	@Test
	void permissionMissing() throws Exception {
		assertEquals("§c§l[McDonalds] §4You don't have premission for the BigMac Menu!\n/happymeal [1-4]\nhand: EMERALD x3\n",
				type("hand EMERALD 3", "/happymeal 1", "/happymeal 5", "inv"));
		assertEquals("§c§l[McDonalds] §4You don't have premission for the random Happy Meal!\nhand: EMERALD x3\n",
				type("/happymeal", "inv"));
	}

	@Test
	void operatorPaysNothing() throws Exception {
		// An operator holds every permission, so the menu comes out of an empty hand.
		assertEquals(given(2, "AIR x0"), type("op", "/happymeal 2", "inv"));
	}

	@Test
	void noPriceInConfig() throws Exception {
		config("X: 1\n");
		// With no price key the price is 0. An empty hand is still refused, yet one emerald buys
		// the menu and stays in the hand.
		assertEquals(NEED.replace(" 1 ", " 0 ") + given(3, "EMERALD x1"),
				type("perm mac.chicken", "/happymeal 3", "hand EMERALD 1", "/happymeal 3", "inv"));
	}
}
