package org.bukkit.configuration.file;

import java.util.Map;

/**
 * Stand-in for the server API: configuration values read by dotted paths. A missing path gives
 * null, false or 0; a section gives its text.
 */
public class FileConfiguration {

	private final Map<?, ?> root;
	private final Options options = new Options();

	FileConfiguration(Map<?, ?> root) {
		this.root = root;
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : String.valueOf(value);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public Options options() {
		return options;
	}

	public static class Options {

		public Options copyDefaults(boolean value) {
			return this;
		}
	}
}
