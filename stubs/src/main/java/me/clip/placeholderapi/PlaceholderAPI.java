// Stand-in of PlaceholderAPI: only the members the plug-in calls, with their real kinds and signatures.
package me.clip.placeholderapi;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.OfflinePlayer;

public final class PlaceholderAPI {
	private static final Pattern PLACEHOLDER = Pattern.compile("%([^%_]+)_([^%]+)%");
	private static final Map<String, PlaceholderExpansion> EXPANSIONS = new HashMap<>();

	private PlaceholderAPI() {
	}

	/** The stand-in's registry: an expansion registered again under its identifier takes the place of the earlier one. */
	public static boolean registerExpansion(PlaceholderExpansion expansion) {
		EXPANSIONS.put(expansion.getIdentifier().toLowerCase(), expansion);
		return true;
	}

	/** Each %identifier_params% of a registered expansion becomes its answer; one it answers null to stays as it is. */
	public static String setPlaceholders(OfflinePlayer player, String text) {
		Matcher m = PLACEHOLDER.matcher(text);
		StringBuffer out = new StringBuffer();
		while (m.find()) {
			PlaceholderExpansion expansion = EXPANSIONS.get(m.group(1).toLowerCase());
			String value = expansion == null ? null : expansion.onRequest(player, m.group(2));
			m.appendReplacement(out, Matcher.quoteReplacement(value == null ? m.group() : value));
		}
		return m.appendTail(out).toString();
	}
}
