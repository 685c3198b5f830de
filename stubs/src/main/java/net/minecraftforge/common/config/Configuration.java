// Stand-in for Forge's Configuration: reads and writes int properties in Forge's .cfg text form.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {

    private final File file;
    private final Map<String, Map<String, String>> categories = new LinkedHashMap<String, Map<String, String>>();
    private final Map<String, String> comments = new HashMap<String, String>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
    }

    public void load() {
        if (!file.exists()) {
            return;
        }
        try {
            Map<String, String> category = null;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                // Any line ending in a brace starts a top-level category here; Forge also nests
                // categories and reads lists, which this loader does not.
                if (line.endsWith("{")) {
                    category = category(line.substring(0, line.length() - 1).trim());
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && line.indexOf(':') == 1 && line.contains("=")) {
                    // A property line: type letter, colon, name (quoted when it has spaces), '=', value.
                    category.put(line.substring(2, line.indexOf('=')).replace("\"", ""), line.substring(line.indexOf('=') + 1));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot read " + file, e);
        }
    }

    /** The stored value, clamped to min..max; a missing or unreadable value gives the default, which a missing key also stores. */
    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        Map<String, String> properties = category(category);
        comments.put(category + "." + name, comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]");
        if (!properties.containsKey(name)) {
            properties.put(name, String.valueOf(defaultValue));
            changed = true;
        }
        int value;
        try {
            value = Integer.parseInt(properties.get(name).trim());
        } catch (NumberFormatException e) {
            value = defaultValue;
        }
        return Math.max(minValue, Math.min(maxValue, value));
    }

    public boolean hasChanged() {
        return changed;
    }

    public void save() {
        StringBuilder text = new StringBuilder("# Configuration file\n\n");
        for (Map.Entry<String, Map<String, String>> category : categories.entrySet()) {
            text.append(category.getKey()).append(" {\n");
            for (Map.Entry<String, String> property : category.getValue().entrySet()) {
                String comment = comments.get(category.getKey() + "." + property.getKey());
                if (comment != null) {
                    text.append("    # ").append(comment).append("\n");
                }
                text.append("    I:\"").append(property.getKey()).append("\"=").append(property.getValue()).append("\n");
            }
            text.append("}\n\n");
        }
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException("Cannot write " + file, e);
        }
        changed = false;
    }

    private Map<String, String> category(String name) {
        Map<String, String> properties = categories.get(name);
        if (properties == null) {
            properties = new LinkedHashMap<String, String>();
            categories.put(name, properties);
        }
        return properties;
    }
}
