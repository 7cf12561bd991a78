// Stand-in for the Bukkit server API: chat colour and format codes.
package org.bukkit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum ChatColor {
	BLACK('0'), GREEN('a'), RED('c'), MAGIC('k'), BOLD('l'), RESET('r');

	public static final char COLOR_CHAR = '\u00A7';

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "" + COLOR_CHAR + code;
	}

	/** Turns altColorChar into the colour character wherever a valid code follows it. */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		Pattern before = Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orx])",
				Pattern.CASE_INSENSITIVE);
		return before.matcher(text).replaceAll(Matcher.quoteReplacement(String.valueOf(COLOR_CHAR)));
	}
}
