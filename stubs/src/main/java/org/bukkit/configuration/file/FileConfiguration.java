// Stand-in of the Bukkit API: only the members the plug-in calls, with their real kinds and signatures.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A tree of values read and written by dotted paths ("Damage.min"); a getter with a default answers
 * the default where the path holds no value of its type.
 */
public abstract class FileConfiguration {
	protected Map<String, Object> map = new LinkedHashMap<>();

	/**
	 * No defaults here: a missing path gives null, where Bukkit falls back to the configuration's
	 * defaults. An empty path gives null too, not the root section.
	 */
	public Object get(String path) {
		Object o = map;
		for (String key : path.split("\\.")) {
			if (!(o instanceof Map)) return null;
			o = ((Map<?, ?>) o).get(key);
		}
		return o;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = map;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) section.put(keys[i], new LinkedHashMap<String, Object>());
			section = (Map<String, Object>) section.get(keys[i]);
		}
		if (value == null) section.remove(keys[keys.length - 1]);
		else section.put(keys[keys.length - 1], value);
	}

	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		addKeys(keys, "", map, deep);
		return keys;
	}

	private static void addKeys(Set<String> keys, String prefix, Map<?, ?> section, boolean deep) {
		for (Map.Entry<?, ?> e : section.entrySet()) {
			keys.add(prefix + e.getKey());
			if (deep && e.getValue() instanceof Map) addKeys(keys, prefix + e.getKey() + ".", (Map<?, ?>) e.getValue(), true);
		}
	}

	public String getString(String path) {
		return getString(path, null);
	}

	public String getString(String path, String def) {
		Object o = get(path);
		return o == null ? def : o.toString();
	}

	public int getInt(String path, int def) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).intValue() : def;
	}

	public long getLong(String path) {
		return getLong(path, 0);
	}

	public long getLong(String path, long def) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).longValue() : def;
	}

	public boolean getBoolean(String path, boolean def) {
		Object o = get(path);
		return o instanceof Boolean ? (Boolean) o : def;
	}

	public boolean isString(String path) {
		return get(path) instanceof String;
	}

	public boolean isList(String path) {
		return get(path) instanceof List;
	}

	public boolean isConfigurationSection(String path) {
		return get(path) instanceof Map;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		// Every item becomes text here, nulls and maps included; Bukkit keeps only strings and
		// primitive wrappers.
		if (get(path) instanceof List) for (Object o : (List<?>) get(path)) list.add(String.valueOf(o));
		return list;
	}

	public abstract String saveToString();

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}
}
