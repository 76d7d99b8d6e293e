// Stand-in server: an inventory of numbered slots; slot 0 is what a player holds.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInInventory implements PlayerInventory {
	private final ItemStack[] _slots;
	private final String _title;

	public StandInInventory(int size, String title) {
		_slots = new ItemStack[size];
		_title = title;
	}

	/** Each item goes into the first empty slot; those that find none are answered by their index. */
	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		// Unlike Bukkit, items never merge into matching stacks.
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			int slot = 0;
			while (slot < _slots.length && _slots[slot] != null) slot++;
			if (slot < _slots.length) _slots[slot] = items[i];
			else left.put(i, items[i]);
		}
		return left;
	}

	@Override
	public ItemStack getItemInMainHand() {
		// Slot 0, null when empty; Bukkit reads the held slot and never gives null.
		return _slots[0];
	}

	@Override
	public String toString() {
		List<String> items = new ArrayList<>();
		for (ItemStack item : _slots) if (item != null) items.add(item.toString());
		return "'" + _title + "' (" + _slots.length + " slots): " + String.join(", ", items);
	}
}
