// Stand-in for the Bukkit server API: a configuration read from and written as YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String dump = new Yaml(options).dump(values());
		return dump.equals("{}\n") ? "" : dump;
	}

	/** A missing or empty file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			return loadConfiguration(reader);
		} catch (IOException e) {
			return new YamlConfiguration();
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		Object data = new Yaml().load(reader);
		if (data instanceof Map) {
			config.root = sections((Map<?, ?>) data);
		}
		return config;
	}

	/** Copies the tree with every key as a string, so that a path finds a key such as 123. */
	private static Map<String, Object> sections(Map<?, ?> data) {
		Map<String, Object> section = new LinkedHashMap<>();
		data.forEach((key, value) -> section.put(String.valueOf(key),
				value instanceof Map ? sections((Map<?, ?>) value) : value));
		return section;
	}
}
