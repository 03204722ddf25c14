package com.tapsdk.tapad.internal.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.tapsdk.tapad.internal.context.ContextDelegate;

/**
 * The SDK's local settings (e.g. the render-style overrides RenderStyles reads), kept in the
 * preferences TapAdManager.init names.
 */
public class ConfigStore {
    private static final ConfigStore INSTANCE = new ConfigStore();

    private volatile SharedPreferences preferences;
    private volatile String defaultValue;

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the preferences name of the delegate's context; defaultValue is what a value reads as
     * when it is not stored and the caller gives no default.
     */
    public static void init(ContextDelegate delegate, String name, String defaultValue) {
        INSTANCE.preferences = delegate.getSharedPreferences(name, Context.MODE_PRIVATE);
        INSTANCE.defaultValue = defaultValue;
    }

    /**
     * The value stored under key if it is of the type, else def (before init: def).
     */
    public <T> T get(String key, Class<T> type, T def) {
        Object value = preferences == null ? null : preferences.getAll().get(key);
        if (type.isInstance(value)) {
            return type.cast(value);
        }
        return def != null || !type.isInstance(defaultValue) ? def : type.cast(defaultValue);
    }
}
