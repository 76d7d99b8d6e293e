package com.Renletro.Quake.Utils;

import com.Renletro.Quake.Managers.LanguageManager;
import com.Renletro.Quake.Quake;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Date, time and duration strings built from per-player language patterns.
 */
public class TimeFormat {

	/**
	 * Format a timestamp to a suitable date format by locale
	 * 
	 * @param p The player who will receive the date
	 * @param ms Time in ms to format
	 * @return formated date
	 */
	public static String getDateFormat(Player p, long ms) {
		// The calendar locale comes from the online player, or from config when the player is
		// offline.
		Calendar cal = Calendar.getInstance(getLocaleFromPlayer(p.getUniqueId()));
		cal.setTimeInMillis(ms);
		// The pattern comes from the player's language entry, falling back to MM/dd/yyyy.
		SimpleDateFormat sdf = new SimpleDateFormat(LanguageManager.getTextMessage(p.getUniqueId(), p.getLocale(), "times.dateformat", "MM/dd/yyyy", null), getLocaleFromPlayer(p.getUniqueId()));
		return sdf.format(cal.getTime());
	}

	/**
	 * Format a timestamp to a suitable time format by locale
	 * 
	 * @param p The player who will receive the time
	 * @param ms Time in ms to format
	 * @return formated time
	 */
	public static String getTimeFormat(Player p, long ms) {
		Calendar cal = Calendar.getInstance(getLocaleFromPlayer(p.getUniqueId()));
		cal.setTimeInMillis(ms);
		SimpleDateFormat sdf = new SimpleDateFormat(LanguageManager.getTextMessage(p.getUniqueId(), p.getLocale(), "times.timeformat", "h:mm a", null), getLocaleFromPlayer(p.getUniqueId()));
		return sdf.format(cal.getTime());
	}
	
	/**
	 * Method to get Locale from UUID
	 * @param uuid UUID of the player
	 * @return Locale default locale of the server if the player not found
	 */
	private static Locale getLocaleFromPlayer(UUID uuid) {
		// Offline players use the default-locale config value, or ENGLISH when it is unset.
		if (Bukkit.getPlayer(uuid) == null) {
			try {
				return new Locale(Quake.getPlugin().getConfig().getString("default-locale", "ENGLISH"));
			} catch (Exception ex) {
				return Locale.ENGLISH;
			}
		} else {
			Player p = Bukkit.getPlayer(uuid);
			try {
				// Expects a language_COUNTRY value such as en_US; a value without an underscore
				// throws and falls back to English.
				String[] lang = p.getLocale().split("_");
				return new Locale(lang[0], lang[1]);
			} catch (Exception ex) {
				return Locale.ENGLISH;
			}
		}
	}

	/**
	 * Format the time to a suitable format by locale
	 * 
	 * @param p The player who will receive the time
	 * @param seconds time in seconds to format
	 * @return formated time
	 */
	public static String getFormatedTime(Player p, long seconds) {
		String timeString = "";
		String separator = LanguageManager.getTextMessage(p.getUniqueId(), p.getLocale(), "times.seperator", ", ", null);
		// isBefore records whether a unit has already been written, so the separator only goes
		// between parts.
		boolean isBefore = false;
		int weeks = 0, days = 0, hours = 0, minutes = 0;

		// Splits the seconds into weeks, days, hours, minutes and seconds, largest first, each
		// padded to two digits. E.g. 90061 gives "01 d, 01 h, 01 min, 01 s" with the default
		// texts.
		if (seconds >= 604800) {
			// Integer division already rounds down, so the floor changes nothing here.
			weeks = (int) Math.floor(seconds / 604800);
			seconds -= (604800 * weeks);
			if (weeks > 0) {
				// A count of exactly 1 uses the singular text key; other counts use the plural
				// key.
				if (weeks == 1) {
					timeString += "0" + weeks + LanguageManager.getTextMessage(p.getUniqueId(), p.getLocale(), "times.week", " w", null);
				} else {
					timeString += (weeks < 10 ? "0" : "") + weeks + LanguageManager.getTextMessage(p.getUniqueId(), p.getLocale(), "times.weeks", " w", null);
				}
				isBefore = true;
			}
		}

		if (seconds >= 86400) {
			days = (int) Math.floor(seconds / 86400);
			seconds -= (86400 * days);
			if (days > 0) {
				if (isBefore) {
					timeString += separator;
				}
				if (days == 1) {
					timeString += "0" + days + LanguageManager.getTextMessage(p.getUniqueId(), p.getLocale(), "times.day", " d", null);
				} else {
					timeString += (days < 10 ? "0" : "") + days + LanguageManager.getTextMessage(p.getUniqueId(), p.getLocale(), "times.days", " d", null);
				}
				isBefore = true;
			}
		}

		if (seconds >= 3600) {
			hours = (int) Math.floor(seconds / 3600);
			seconds -= (3600 * hours);
			if (hours > 0) {
				if (isBefore) {
					timeString += separator;
				}
				if (hours == 1) {
					timeString += "0" + hours + LanguageManager.getTextMessage(p.getUniqueId(), p.getLocale(), "times.hour", " h", null);
				} else {
					timeString += (hours < 10 ? "0" : "") + hours + LanguageManager.getTextMessage(p.getUniqueId(), p.getLocale(), "times.hours", " h", null);
				}
				isBefore = true;
			}
		}

		if (seconds >= 60) {
			minutes = (int) Math.floor(seconds / 60);
			seconds -= (60 * minutes);
			if (minutes > 0) {
				if (isBefore) {
					timeString += separator;
				}
				if (minutes == 1) {
					timeString += "0" + minutes + LanguageManager.getTextMessage(p.getUniqueId(), p.getLocale(), "times.minute", " min", null);
				} else {
					timeString += (minutes < 10 ? "0" : "") + minutes + LanguageManager.getTextMessage(p.getUniqueId(), p.getLocale(), "times.minuters", " min", null);
				}
				isBefore = true;
			}
		}

		if (seconds > 0) {
			if (isBefore) {
				timeString += separator;
			}
			if (seconds == 1) {
				timeString += "0" + seconds + LanguageManager.getTextMessage(p.getUniqueId(), p.getLocale(), "times.second", " s", null);
			} else {
				timeString += (seconds < 10 ? "0" : "") + seconds + LanguageManager.getTextMessage(p.getUniqueId(), p.getLocale(), "times.seconds", " s", null);
			}
		}

		// Zero seconds yields an empty string.
		return timeString;
	}

}
