/*
 * Bukkit plugin entry point: on enable it writes any missing config and language files, loads the
 * language file chosen by Settings.language, and gives that one loaded configuration, with the
 * plugin, to six command executors.
 */
package me.torvetix.hug;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class hug extends JavaPlugin {
	
	
	public void onEnable() {
		saveDefaultConfig();
		FileConfiguration cfg;
		File f;
		// Resources are only written when absent, so edited language files survive restarts.
		if(new File("plugins/Hug/de_DE.yml").exists() == false) {
		    saveResource("de_DE.yml", false);
		    }
	    if(new File("plugins/Hug/en_US.yml").exists() == false) {
		    saveResource("en_US.yml", false);
		    }
		// Any value other than de_DE, ignoring case, falls back to en_US.
		if(getConfig().getString("Settings.language").equalsIgnoreCase("de_DE")){
		    f = new File("plugins/Hug/de_DE.yml");
		}else{
		    f = new File("plugins/Hug/en_US.yml");
		}
		    cfg = YamlConfiguration.loadConfiguration(f);
			cfg.options().copyDefaults(true);
		// Each command must be declared in the plugin description, or getCommand returns null.
		getCommand("hug").setExecutor(new HugCommand(cfg, this));
		getCommand("rehug").setExecutor(new RehugCommand(cfg, this));
		getCommand("hugall").setExecutor(new HugallCommand(cfg, this));
		getCommand("slap").setExecutor(new SlapCommand(cfg, this));
		getCommand("reslap").setExecutor(new ReslapCommand(cfg, this));
		getCommand("kiss").setExecutor(new KissCommand(cfg, this));
		System.out.println("[Hug] v" + this.getDescription().getVersion() + " is Enabled, Letter: ü is Available");
	}
		
		public void onDisable() {
			System.out.println("[Hug] is Disabled");
		}
}
