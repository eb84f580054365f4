// Stand-in for the Bukkit API's FileConfiguration: values by key.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {
    protected final Map<String, Object> values = new LinkedHashMap<>();

    public void set(String path, Object value) {
        // Keys are flat in this stub, so a dotted path is one key, unlike Bukkit, which nests a
        // section at each dot.
        values.put(path, value);
    }

    public String getString(String path) {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }
}
