// Stand-in of the Bukkit API: only the members the plug-in calls, with their real kinds and signatures.
package org.bukkit.util;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * Keeps Object's equals and hashCode, so two vectors with the same coordinates are not equal here,
 * unlike Bukkit's Vector, which compares coordinates.
 */
public class Vector implements Cloneable {
	protected double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector add(Vector vec) {
		x += vec.x;
		y += vec.y;
		z += vec.z;
		return this;
	}

	public Vector subtract(Vector vec) {
		return add(vec.clone().multiply(-1));
	}

	public Vector multiply(double m) {
		x *= m;
		y *= m;
		z *= m;
		return this;
	}

	public double dot(Vector other) {
		return x * other.x + y * other.y + z * other.z;
	}

	public double length() {
		return Math.sqrt(dot(this));
	}

	public Location toLocation(World world) {
		return new Location(world, x, y, z, 0, 0);
	}

	@Override
	public Vector clone() {
		return new Vector(x, y, z);
	}
}
