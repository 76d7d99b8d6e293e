// Stand-in of the Bukkit API: only the members the plug-in calls, with their real kinds and signatures.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {
	public enum Type { BALL_LARGE }

	private final List<Color> _colors;
	private final Type _type;

	private FireworkEffect(List<Color> colors, Type type) {
		_colors = colors;
		_type = type;
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String toString() {
		return _type + " " + _colors;
	}

	public static final class Builder {
		private final List<Color> _colors = new ArrayList<>();
		/**
		 * Bukkit's builder starts at Type.BALL, a constant this enum lacks.
		 */
		private Type _type = Type.BALL_LARGE;

		public Builder withColor(Color color) {
			_colors.add(color);
			return this;
		}

		public Builder with(Type type) {
			_type = type;
			return this;
		}

		public FireworkEffect build() {
			return new FireworkEffect(new ArrayList<>(_colors), _type);
		}
	}
}
