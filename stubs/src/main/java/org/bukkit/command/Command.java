// Stand-in for the Bukkit API: mc.Main only receives it.
package org.bukkit.command;

public class Command {
}
