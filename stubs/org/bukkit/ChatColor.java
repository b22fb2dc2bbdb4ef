// Stand-in for the Minecraft server API's ChatColor, not the real API: only the codes the plugin uses.
package org.bukkit;

public enum ChatColor {
	YELLOW('e'), BLUE('9'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
