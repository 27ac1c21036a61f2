/*
 * Lazily created singleton whose only state is a public ConfigCallback that any caller may set or
 * read.
 */
package ixlanex.gmc.util;

public final class ConfigHolder {
    private static ConfigHolder instance = null;
    public ConfigCallback callback;

    public static ConfigHolder getInstance() {
        if (instance == null) instance = new ConfigHolder();
        return instance;
    }
}
