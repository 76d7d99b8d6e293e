// Stand-in of the Bukkit API: only the members the plug-in calls, with their real kinds and signatures.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	private final World _world;
	private final double _x, _y, _z;
	private final float _yaw, _pitch;

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		_world = world;
		_x = x;
		_y = y;
		_z = z;
		_yaw = yaw;
		_pitch = pitch;
	}

	public World getWorld() {
		return _world;
	}

	public double getX() {
		return _x;
	}

	public double getY() {
		return _y;
	}

	public double getZ() {
		return _z;
	}

	public float getYaw() {
		return _yaw;
	}

	public float getPitch() {
		return _pitch;
	}

	public Vector toVector() {
		return new Vector(_x, _y, _z);
	}

	/** The unit vector the yaw and pitch look along: yaw 0 faces +z, yaw 90 faces -x, pitch 90 faces down. */
	public Vector getDirection() {
		double yaw = Math.toRadians(_yaw), pitch = Math.toRadians(_pitch);
		return new Vector(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	@Override
	public String toString() {
		// Bukkit's Location prints its world, coordinates, pitch and yaw; this one prints only x,
		// y and z to one decimal.
		return String.format(java.util.Locale.ROOT, "%.1f %.1f %.1f", _x, _y, _z);
	}
}
