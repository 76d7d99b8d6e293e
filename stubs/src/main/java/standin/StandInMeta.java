// Stand-in server: the data of an item (name, lore, firework effects) that the stand-in API hands out.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;
import org.bukkit.inventory.meta.FireworkMeta;

public class StandInMeta implements FireworkMeta {
	private String _displayName;
	private List<String> _lore;
	private final List<FireworkEffect> _effects = new ArrayList<>();

	@Override
	public boolean hasDisplayName() {
		return _displayName != null;
	}

	@Override
	public String getDisplayName() {
		return _displayName;
	}

	@Override
	public void setDisplayName(String name) {
		_displayName = name;
	}

	@Override
	public void setLore(List<String> lore) {
		_lore = lore;
	}

	@Override
	public void addEffect(FireworkEffect effect) {
		_effects.add(effect);
	}

	@Override
	public List<FireworkEffect> getEffects() {
		// Hands out the live list; Bukkit's getEffects gives an immutable list.
		return _effects;
	}
}
