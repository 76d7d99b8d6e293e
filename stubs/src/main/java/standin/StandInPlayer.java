// Stand-in server: a player as the stand-in server keeps it, online or not; prints what it is sent.
package standin;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;

public class StandInPlayer implements Player {
	private final StandInServer _server;
	private final String _name;
	private final UUID _uuid;
	final Set<String> _permissions = new HashSet<>();
	boolean _online;
	Location _location;
	private double _health = 20;
	private final StandInInventory _inventory = new StandInInventory(36, "inventory");

	StandInPlayer(StandInServer server, String name, UUID uuid) {
		_server = server;
		_name = name;
		_uuid = uuid;
		_location = new Location(server, 0, 64, 0, 0, 0);
	}

	@Override
	public String getName() {
		return _name;
	}

	@Override
	public UUID getUniqueId() {
		return _uuid;
	}

	@Override
	public boolean isOnline() {
		return _online;
	}

	@Override
	public Player getPlayer() {
		return _online ? this : null;
	}

	@Override
	public String getLocale() {
		// Fixed to "en_us"; Bukkit reports the locale the client sent.
		return "en_us";
	}

	@Override
	public boolean hasPermission(String name) {
		// Only granted names are true; Bukkit falls back to a permission's declared default, such
		// as operators only.
		return _permissions.contains(name.toLowerCase());
	}

	@Override
	public void sendMessage(String message) {
		_server.print("[" + _name + "] " + ChatColor.stripColor(message));
	}

	/** A message on a channel that no plug-in registered is refused, as a server does. */
	@Override
	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
		if (!_server._channels.contains(channel)) throw new IllegalArgumentException("Channel " + channel + " is not registered");
		List<String> texts = new ArrayList<>();
		try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(message))) {
			while (in.available() > 0) texts.add(in.readUTF());
		} catch (IOException ex) {
			texts.add(message.length + " bytes");
		}
		_server.print("[" + _name + "] plugin message on " + channel + ": " + String.join(" ", texts));
	}

	@Override
	public Location getLocation() {
		return _location;
	}

	@Override
	public World getWorld() {
		return _server;
	}

	@Override
	public Location getEyeLocation() {
		// Eyes are always 1.62 above the feet; Bukkit uses the current eye height, which sneaking
		// lowers.
		return new Location(_server, _location.getX(), _location.getY() + 1.62, _location.getZ(), _location.getYaw(), _location.getPitch());
	}

	@Override
	public double getHealth() {
		return _health;
	}

	@Override
	public void setHealth(double health) {
		if (health < 0 || health > getMaxHealth()) throw new IllegalArgumentException("Health must be between 0 and " + getMaxHealth());
		_health = health;
		_server.print(_name + " health " + health);
	}

	@Override
	public double getMaxHealth() {
		// Fixed at 20; Bukkit reads the max-health attribute.
		return 20;
	}

	@Override
	public PlayerInventory getInventory() {
		return _inventory;
	}

	@Override
	public InventoryView openInventory(Inventory inventory) {
		_server.print("[" + _name + "] opens " + ChatColor.stripColor(inventory.toString()));
		return new InventoryView() {
		};
	}
}
