// Stand-in of the Bukkit API: only the members the plug-in calls, with their real kinds and signatures.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private PluginDescriptionFile _description;
	private File _dataFolder;
	private FileConfiguration _config;
	private final Map<String, PluginCommand> _commands = new HashMap<>();

	/** What a server's plug-in loader does: the stand-in server calls it once, before onEnable. */
	public final void init(PluginDescriptionFile description, File dataFolder) {
		_description = description;
		_dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public final File getDataFolder() {
		return _dataFolder;
	}

	public final PluginDescriptionFile getDescription() {
		return _description;
	}

	public Logger getLogger() {
		return Logger.getLogger(_description.getName());
	}

	public FileConfiguration getConfig() {
		// Loads only the file; Bukkit also sets the embedded config.yml as defaults, so unset
		// paths fall back to it.
		if (_config == null) _config = YamlConfiguration.loadConfiguration(new File(_dataFolder, "config.yml"));
		return _config;
	}

	public InputStream getResource(String filename) {
		return getClass().getClassLoader().getResourceAsStream(filename);
	}

	public void saveDefaultConfig() {
		if (!new File(_dataFolder, "config.yml").exists()) saveResource("config.yml", false);
	}

	public void saveResource(String resourcePath, boolean replace) {
		File out = new File(_dataFolder, resourcePath);
		InputStream in = getResource(resourcePath);
		if (in == null) throw new IllegalArgumentException("The embedded resource " + resourcePath + " cannot be found");
		try (InputStream stream = in) {
			// An existing file is kept silently; Bukkit logs a warning.
			if (out.exists() && !replace) return;
			out.getParentFile().mkdirs();
			Files.copy(stream, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException ex) {
			getLogger().log(Level.SEVERE, "Could not save " + out, ex);
		}
	}

	public PluginCommand getCommand(String name) {
		// Looked up exactly; Bukkit lowercases the name first.
		if (!_description.getCommands().containsKey(name)) return null;
		return _commands.computeIfAbsent(name, n -> new PluginCommand());
	}
}
