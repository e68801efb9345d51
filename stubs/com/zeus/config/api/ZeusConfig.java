// Stand-in for the Zeus SDK's remote config: it reads the settings file zeus.properties shipped in stubs/.
package com.zeus.config.api;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class ZeusConfig {
    private static final ZeusConfig INSTANCE = new ZeusConfig();
    private final Properties settings = new Properties();

    private ZeusConfig() {
        try (InputStream in = ZeusConfig.class.getResourceAsStream("/zeus.properties")) {
            settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("zeus.properties unreadable", e);
        }
    }

    public static ZeusConfig getInstance() {
        return INSTANCE;
    }

    /** The setting's value, or "" when it is unset. */
    public String getString(String key) {
        return settings.getProperty(key, "");
    }
}
