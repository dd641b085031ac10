// Stand-in for Bukkit's ConfigurationSection, which can't be had here: keys in file order, whose
// values may be sections, read and written by dotted paths.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

    private final Map<String, Object> values = new LinkedHashMap<>();

    /** The keys of this section, in file order; only deep = false is served. */
    public Set<String> getKeys(boolean deep) {
        return new LinkedHashSet<>(values.keySet());
    }

    public Object get(String path) {
        int dot = path.indexOf('.');
        if (dot < 0) return values.get(path);
        return values.get(path.substring(0, dot)) instanceof ConfigurationSection section ? section.get(path.substring(dot + 1)) : null;
    }

    /** Sets the value, making the sections on the way; null removes it. */
    public void set(String path, Object value) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            if (value == null) values.remove(path);
            else values.put(path, value);
            return;
        }
        String key = path.substring(0, dot);
        if (!(values.get(key) instanceof ConfigurationSection)) values.put(key, new ConfigurationSection());
        ((ConfigurationSection) values.get(key)).set(path.substring(dot + 1), value);
    }

    /** Any scalar as its text; null where absent or a section. */
    public String getString(String path) {
        Object value = get(path);
        return value == null || value instanceof ConfigurationSection ? null : String.valueOf(value);
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List<?> items) {
            for (Object item : items) list.add(String.valueOf(item));
        }
        return list;
    }

    /** Makes an empty section at the path. */
    public ConfigurationSection createSection(String path) {
        set(path, new ConfigurationSection());
        return getConfigurationSection(path);
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof ConfigurationSection section ? section : null;
    }

    /** Reads the maps that SnakeYAML gives. */
    protected void load(Map<?, ?> map) {
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Map<?, ?> inner) {
                ConfigurationSection section = new ConfigurationSection();
                section.load(inner);
                value = section;
            }
            values.put(String.valueOf(entry.getKey()), value);
        }
    }

    /** The maps that SnakeYAML writes. */
    protected Map<String, Object> dump() {
        Map<String, Object> map = new LinkedHashMap<>();
        values.forEach((key, value) -> map.put(key, value instanceof ConfigurationSection section ? section.dump() : value));
        return map;
    }

    /** Copies each value of the defaults that this section lacks. */
    protected void addDefaults(ConfigurationSection defaults) {
        defaults.values.forEach((key, value) -> {
            Object own = values.get(key);
            if (own == null && value instanceof ConfigurationSection section) {
                ConfigurationSection copy = new ConfigurationSection();
                copy.addDefaults(section);
                values.put(key, copy);
            } else if (own == null) {
                values.put(key, value);
            } else if (own instanceof ConfigurationSection ownSection && value instanceof ConfigurationSection section) {
                ownSection.addDefaults(section);
            }
        });
    }
}
