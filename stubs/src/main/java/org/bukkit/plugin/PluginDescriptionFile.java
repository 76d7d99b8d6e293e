// Stand-in of the Bukkit API: only the members the plug-in calls, with their real kinds and signatures.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

public final class PluginDescriptionFile {
	private final Map<String, Object> _map;

	public PluginDescriptionFile(InputStream stream) {
		_map = YamlConfiguration.section(new Yaml().load(stream));
	}

	public String getName() {
		// Missing keys give the text null; Bukkit rejects such files.
		return String.valueOf(_map.get("name"));
	}

	public String getMain() {
		return String.valueOf(_map.get("main"));
	}

	public String getVersion() {
		return String.valueOf(_map.get("version"));
	}

	public List<String> getAuthors() {
		List<String> authors = new ArrayList<>();
		// Bukkit also reads a lone author key.
		if (_map.get("authors") instanceof List) for (Object o : (List<?>) _map.get("authors")) authors.add(String.valueOf(o));
		return authors;
	}

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		return (Map<String, Map<String, Object>>) (Map<?, ?>) YamlConfiguration.section(_map.get("commands"));
	}
}
