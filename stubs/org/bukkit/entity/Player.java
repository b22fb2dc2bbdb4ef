// Stand-in for the Minecraft server API's Player, not the real API: a named sender, operator or not.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final boolean op;

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("to " + name + ": " + message);
	}

	// A permission that no plugin declares goes to operators only.
	public boolean hasPermission(String permission) {
		return op;
	}
}
