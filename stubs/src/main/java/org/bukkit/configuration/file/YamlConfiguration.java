// Stand-in of the Bukkit API: only the members the plug-in calls, with their real kinds and signatures.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

	/** A missing file gives an empty configuration; a file that does not read as YAML is logged and gives one too. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (InputStream in = Files.newInputStream(file.toPath())) {
				config.map = section(new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8)));
			} catch (IOException | YAMLException | ClassCastException ex) {
				Logger.getLogger("Bukkit").log(Level.SEVERE, "Cannot load " + file, ex);
			}
		}
		return config;
	}

	/** Keys become text, as YAML may read "1:" as a number. */
	public static Map<String, Object> section(Object yaml) {
		Map<String, Object> section = new LinkedHashMap<>();
		if (yaml != null)
			for (Map.Entry<?, ?> e : ((Map<?, ?>) yaml).entrySet())
				section.put(String.valueOf(e.getKey()), e.getValue() instanceof Map ? section(e.getValue()) : e.getValue());
		return section;
	}

	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// An empty map dumps as {} here; Bukkit's saveToString gives an empty string for it.
		return new Yaml(options).dump(map);
	}
}
