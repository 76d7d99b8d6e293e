/*
 * Shared weapon behaviour. Each weapon instance listens for right clicks, recognises its item by
 * display name, enforces its per-player reload and calls the subclass's shot. BasicShot is the
 * common hit test: it picks the nearest arena opponent near the line of sight, bursts a firework
 * there and passes random damage to Arena.hit. Reload times are kept per weapon instance in
 * _lastShot, so different weapons have separate cooldowns.
 */
package com.Renletro.Quake.Stuff.Item;

import com.Renletro.Quake.Arena.Arena;
import com.Renletro.Quake.Managers.LanguageManager;
import com.Renletro.Quake.Quake;
import com.Renletro.Quake.Utils.ArenaStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.Vector;

/**
 * Base of the weapons: a right click in game with the weapon's item shoots, once its reload time
 * (_reloadTime, in ms) has passed since the player's last shot.
 */
public abstract class ItemBasic implements Listener {

	// How far a shot goes, in blocks
	private static final double RANGE = 100;

	protected final Quake _plugin = Quake.getPlugin();
	protected String _name;
	protected long _reloadTime;
	protected int _price;
	protected String _needPerm;
	protected String _givePerm;
	protected String _needToBuy;
	/**
	 * Inclusive damage bounds; BasicShot draws uniformly between them.
	 */
	protected int _hitPointsMin;
	protected int _hitPointsMax;
	protected List<String> _description = new ArrayList<>();
	protected Material _material = Material.STICK;
	protected Color _shotColor = Color.GRAY;
	/**
	 * Time of each player's last accepted shot; ignored clicks don't update it.
	 */
	private final Map<UUID, Long> _lastShot = new HashMap<>();

	public abstract ItemStack getItem(Player p);

	public abstract void shot(Player p);

	public abstract void eject(Player p);

	public String getName(){
		return _name;
	}

	/**
	 * The default weapon is given to every player, so it costs nothing
	 */
	public void setDefault(){
		_price = 0;
	}

	/**
	 * The weapon's item: its name, its description and its reload time
	 */
	protected ItemStack defaultItem(Material m, long time, Player p){
		ItemStack item = new ItemStack(m);
		ItemMeta meta = item.getItemMeta();
		// The raw _name becomes the display name, which onInteract compares exactly to recognise
		// this weapon's item.
		meta.setDisplayName(_name);
		List<String> lore = new ArrayList<>();
		for(String line : _description){
			lore.add(ChatColor.translateAlternateColorCodes('&', line));
		}
		Map<String, String> sr = new HashMap<>();
		// Converts milliseconds to seconds, so 300 becomes 0.3 and 1500 becomes 1.5.
		sr.put("%TIME%", String.valueOf(time / 1000.0));
		lore.add(LanguageManager.getTextMessage(p.getUniqueId(), p.getLocale(), "Stuff.Reload", "&7Reload: &e%TIME% s", sr));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		ItemStack item = e.getItem();
		if(e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
		// Every weapon instance receives every click, so the display name check picks the one
		// whose item was used.
		if(item == null || !item.hasItemMeta() || !_name.equals(item.getItemMeta().getDisplayName())) return;

		Player p = e.getPlayer();
		Arena arena = _plugin._am.getArenabyPlayer(p);
		// Clicks outside an arena, or before INGAME (including during the countdown), never shoot
		// and never start the cooldown.
		if(arena == null || arena.getStatus() != ArenaStatus.INGAME) return;

		long now = System.currentTimeMillis();
		Long last = _lastShot.get(p.getUniqueId());
		// With _reloadTime 300, a click 200 ms after the last shot is dropped and one 350 ms after
		// fires; the cooldown is measured from the last shot actually fired.
		if(last != null && now - last < _reloadTime) return;
		_lastShot.put(p.getUniqueId(), now);
		shot(p);
	}

	/**
	 * Shoots along the player's line of sight: the first other player of its arena within a block of
	 * the line is hit, and the effect bursts where the shot ends
	 */
	protected void BasicShot(Player p, FireworkEffect effect){
		Arena arena = _plugin._am.getArenabyPlayer(p);
		Location eye = p.getEyeLocation();
		Vector dir = eye.getDirection();
		double reach = RANGE;
		Player target = null;
		// Expects a player in an arena, as onInteract ensures; the arena is not checked for null
		// here.
		for(Player other : arena._players){
			if(other == p) continue;
			// From the eye to the middle of the other's body
			Vector to = other.getLocation().toVector().add(new Vector(0, 1, 0)).subtract(eye.toVector());
			double along = to.dot(dir);
			// along is the distance down the sight line (dir is a unit vector), and the remainder
			// is the distance off it. For example, with the eye at (0,65.6,0) looking +z and a
			// target's mid-body at (0,65,5), along is 5 and the offset is 0.6, so it is a hit.
			// Lowering reach at each hit keeps the nearest target.
			if(along > 0 && along < reach && to.subtract(dir.clone().multiply(along)).length() <= 1){
				reach = along;
				target = other;
			}
		}

		// The burst sits at the hit point, or at the full 100-block range on a miss; dir is scaled
		// in place here, after the loop no longer needs it.
		Firework fw = eye.getWorld().spawn(eye.toVector().add(dir.multiply(reach)).toLocation(eye.getWorld()), Firework.class);
		FireworkMeta fm = fw.getFireworkMeta();
		fm.addEffect(effect);
		fw.setFireworkMeta(fm);
		fw.detonate();

		if(target != null){
			// min + floor(random * (max - min + 1)) can give any value from min to max; min 3 and
			// max 6 give 3, 4, 5 or 6.
			arena.hit(p, target, _hitPointsMin + (int) (Math.random() * (_hitPointsMax - _hitPointsMin + 1)));
		}
	}
}
