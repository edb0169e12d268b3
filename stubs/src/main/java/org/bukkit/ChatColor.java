package org.bukkit;

/**
 * Stand-in for the server API: the chat colours the parts use. As text, each is the section sign
 * and its colour code.
 */
public enum ChatColor {
	RED('c'), DARK_PURPLE('5'), LIGHT_PURPLE('d');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
