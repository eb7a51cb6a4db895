// Stand-in for the ad SDK's remote config (the host's service is not reachable here): every
// value is the default the app sets through ConfigInitializer.
package admost.sdk.base;

import java.util.HashMap;
import java.util.Map;

public class AdMostRemoteConfig {
    private static final AdMostRemoteConfig INSTANCE = new AdMostRemoteConfig();
    private final Map<String, Object> values = new HashMap<>();

    public static AdMostRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void setDefaults(Map<String, ?> defaults) {
        values.putAll(defaults);
    }

    public synchronized boolean getBoolean(String key, boolean defaultValue) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : v != null ? Boolean.parseBoolean(v.toString()) : defaultValue;
    }

    public synchronized long getLong(String key, long defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public synchronized String getString(String key, String defaultValue) {
        Object v = values.get(key);
        return v != null ? v.toString() : defaultValue;
    }
}
