// Stand-in for the Bukkit 1.8.8 API (stubs/bukkit): only what the Mobcoins plug-in calls, not Bukkit's code.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A configuration section over a map of the parsed YAML tree, whose keys are strings.
 */
public class MapSection implements ConfigurationSection {
    protected Map<String, Object> map;

    public MapSection(Map<String, Object> map) {
        this.map = map;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> section(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : null;
    }

    private Object get(String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            if (section(value) == null) {
                return null;
            }
            value = section(value).get(key);
        }
        return value;
    }

    @Override
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        map.forEach((key, value) -> {
            keys.add(key);
            if (deep && section(value) != null) {
                new MapSection(section(value)).getKeys(true).forEach(path -> keys.add(key + "." + path));
            }
        });
        return keys;
    }

    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        Map<String, Object> value = section(get(path));
        return value == null ? null : new MapSection(value);
    }

    @Override
    public String getString(String path) {
        Object value = get(path);
        // A path naming a section gives null here, while Bukkit's getString returns the section's
        // toString().
        return value == null || section(value) != null ? null : value.toString();
    }

    @Override
    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    @Override
    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    @Override
    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    @Override
    public List<String> getStringList(String path) {
        Object value = get(path);
        List<String> list = new ArrayList<>();
        // Every item is turned into text here, maps and nulls included, while Bukkit keeps only
        // strings and primitive wrappers.
        if (value instanceof List) {
            ((List<?>) value).forEach(item -> list.add(String.valueOf(item)));
        }
        return list;
    }

    @Override
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> at = map;
        for (int i = 0; i < keys.length - 1; i++) {
            if (section(at.get(keys[i])) == null) {
                at.put(keys[i], new LinkedHashMap<String, Object>());
            }
            at = section(at.get(keys[i]));
        }
        if (value == null) {
            at.remove(keys[keys.length - 1]);
        } else {
            at.put(keys[keys.length - 1], value);
        }
    }
}
