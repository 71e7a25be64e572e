// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.util.Map;

public record FileConfiguration(Map<?, ?> map) {
    /**
     * Unlike Bukkit, this stub has no default values to fall back on when a path is missing.
     */
    public String getString(String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> section ? section.get(key) : null;
        }
        return value == null ? null : value.toString();
    }
}
