// Stand-in for the Bukkit API: messages go to the server's output as they are.
package org.bukkit.command;

import java.io.PrintStream;

public class CommandSender {
	public PrintStream out = System.out;

	public void sendMessage(String m) {
		out.println(m);
	}
}
