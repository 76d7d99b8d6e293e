// Stand-in of the Bukkit API: only the members the plug-in calls, with their real kinds and signatures.
package org.bukkit;

public enum ChatColor {
	;
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		// Keeps the code letter's case; Bukkit lowercases it.
		return textToTranslate.replaceAll(java.util.regex.Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9A-FK-ORa-fk-or])", "\u00a7");
	}

	public static String stripColor(String input) {
		return input == null ? null : input.replaceAll("\u00a7[0-9A-FK-ORa-fk-or]", "");
	}
}
