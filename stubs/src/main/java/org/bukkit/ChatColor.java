package org.bukkit;

/**
 * Stand-in for Bukkit's ChatColor: the colours Clans uses, printed as their section-sign codes.
 */
public enum ChatColor {
	AQUA('b'), GRAY('7'), GOLD('6'), GREEN('a');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	/**
	 * Turns each altColorChar followed by a colour or format code into the section sign, as in
	 * "&aText" to "\u00a7aText".
	 */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altColorChar && "0123456789abcdefklmnorx".indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
				chars[i] = '\u00a7';
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}
}
