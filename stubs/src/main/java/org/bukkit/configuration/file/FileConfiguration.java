// Stand-in for the Bukkit API: a YAML file's top-level values.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Map<String, Object> map;

	// An absent file is an empty configuration.
	public FileConfiguration(File f) {
		try(InputStream in = new FileInputStream(f)){
			map = new Yaml().load(in);
		} catch (IOException e) {
		}
	}

	public int getInt(String key) {
		Object v = map == null ? null : map.get(key);
		return v instanceof Number ? ((Number) v).intValue() : 0;
	}
}
