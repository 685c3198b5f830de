/*
 * Reads the fill-size limit from survivalfriendlyfilltool.cfg in the given directory; init loads
 * it only once, because any later call finds configuration already set.
 */
package com.zenmevan.survivalfriendlyfilltool.handlers;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

public class ConfigurationHandler {

    public static Configuration configuration;
    /**
     * The default stays in effect until init runs; the loaded value is kept within 1 to 1048576.
     */
    public static int maxFillArea = 32768;

    public static void init(String configDir) {
        if(configuration == null) {
            File path = new File(configDir, "survivalfriendlyfilltool.cfg");
            configuration = new Configuration(path);
            loadConfiguration();
        }
    }

    private static void loadConfiguration() {
        configuration.load();
        maxFillArea = configuration.getInt("Max Fill Area", "general", 32768, 1, 1048576, "The maximum area the tool can fill in");
        // Writes the file only when something changed, for example when the key was missing and
        // its default was added.
        if(configuration.hasChanged()) {
            configuration.save();
        }
    }
}
