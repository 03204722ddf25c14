package com.tapsdk.tapad.internal.l.d;

import com.tapsdk.tapad.TapAdConfig;
import com.tapsdk.tapad.internal.l.AdCache;
import com.tapsdk.tapad.internal.l.c.AdNetworkClient;

/** Static helper calls of the SDK, each forwarding to the object it is given. */
public final class ConfigIdResolver {
    private ConfigIdResolver() {
    }

    /**
     * The parent id of the tracker events: the config's Tap client id.
     */
    public static String resolveId(TapAdConfig config) {
        return config.mTapClientId;
    }

    public static AdCache.AdCacheEntry setClient(AdCache.AdCacheEntry entry, AdNetworkClient client) {
        return entry.client(client);
    }

    public static AdCache build(AdCache.AdCacheEntry entry) {
        return entry.build();
    }
}
