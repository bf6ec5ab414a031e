package me.rens4000.essentials;

/**
 * Holds the plugin, writes its default config.yml and reloads that file for /rensreload.
 */
public class SettingsManager {

	private static SettingsManager instance = new SettingsManager();

	private Main plugin;

	public static SettingsManager getInstance() {
		return instance;
	}

	/**
	 * Keeps the plugin and writes the default config.yml into its data folder when none is there,
	 * so operators have a file to edit.
	 */
	public void setup(Main plugin) {
		this.plugin = plugin;
		plugin.saveDefaultConfig();
	}

	/**
	 * Reads config.yml from disk again, so the plugin's getConfig() returns the edited values.
	 */
	public void reloadConfig() {
		plugin.reloadConfig();
	}
}
