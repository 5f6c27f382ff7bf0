/*
 * Holds one named section's key/value entries in a LinkedHashMap, so getMap and toString walk them
 * in first-insertion order; putting an existing key replaces its value but keeps its position.
 */
package cn.edu.lantatec.config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One named block of config.ini; its entries keep the order in which they were put.
 */
public class Config {

    private String name;
    private Map<String, String> map = new LinkedHashMap<>();

    public Config(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void putValue(String key, String value) {
        map.put(key, value);
    }

    public String getValue(String key) {
        return map.get(key);
    }

    public Map<String, String> getMap() {
        return map;
    }

    @Override
    public String toString() {
        // Output looks like "@db{", then "\npath:x" for each entry, then "\n}"; a null value
        // prints as "null".
        StringBuilder sb = new StringBuilder("@" + name + "{");
        for (String k : map.keySet()) {
            sb.append("\n").append(k).append(":").append(map.get(k));
        }
        return sb.append("\n}").toString();
    }
}
