// Stand-in of the Bukkit API: only the members the plug-in calls, with their real kinds and signatures.
package org.bukkit;

public final class Color {
	public static final Color WHITE = fromRGB(255, 255, 255), SILVER = fromRGB(192, 192, 192), GRAY = fromRGB(128, 128, 128),
			BLACK = fromRGB(0, 0, 0), RED = fromRGB(255, 0, 0), MAROON = fromRGB(128, 0, 0), YELLOW = fromRGB(255, 255, 0),
			OLIVE = fromRGB(128, 128, 0), LIME = fromRGB(0, 255, 0), GREEN = fromRGB(0, 128, 0), AQUA = fromRGB(0, 255, 255),
			TEAL = fromRGB(0, 128, 128), BLUE = fromRGB(0, 0, 255), NAVY = fromRGB(0, 0, 128), FUCHSIA = fromRGB(255, 0, 255),
			PURPLE = fromRGB(128, 0, 128), ORANGE = fromRGB(255, 165, 0);
	/**
	 * No equals or hashCode here, so colours with equal components still compare unequal, unlike
	 * Bukkit's Color.
	 */
	private final int _red, _green, _blue;

	private Color(int red, int green, int blue) {
		_red = red;
		_green = green;
		_blue = blue;
	}

	public static Color fromRGB(int red, int green, int blue) {
		if ((red | green | blue) < 0 || Math.max(red, Math.max(green, blue)) > 255)
			throw new IllegalArgumentException("colour component out of 0..255");
		return new Color(red, green, blue);
	}

	@Override
	public String toString() {
		return "rgb(" + _red + "," + _green + "," + _blue + ")";
	}
}
