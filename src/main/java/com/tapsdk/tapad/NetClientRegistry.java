package com.tapsdk.tapad;

import com.tapsdk.tapad.internal.k.NetRequest;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.m.a.ActionNameResolver;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the SDK's NetRequests under their names. TapAdImpl.init registers three; the data calls
 * look them up under the same hidden names.
 */
public class NetClientRegistry {

    /**
     * The name TapAdImpl.initAdNet registers the ad service's request under (its own expression).
     */
    public static final String AD_SERVICE = JsonStringReader.extractString(TapAdImpl.getEncodedTable(), 96, 8, 2559);

    /**
     * The name of initAdSrcNet's request, which carries the reports.
     */
    public static final String REPORT = BuilderAppender.extractString(TapAdImpl.getEncodedTable(), 152, 10, 2889);

    /**
     * The name of initAdRecordNet's request, the plain client without interceptors.
     */
    public static final String PLAIN = ActionNameResolver.extractString(TapAdImpl.getEncodedTable(), 123, 8, 2122);

    private static final NetClientRegistry INSTANCE = new NetClientRegistry();

    private final Map<String, NetRequest> requests = new ConcurrentHashMap<>();

    public static NetClientRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * A later registration under the same name replaces the earlier one.
     */
    public void register(String name, NetRequest request) {
        requests.put(name, request);
    }

    /**
     * Returns null when nothing is registered under the name (init has not run).
     */
    public NetRequest get(String name) {
        return requests.get(name);
    }
}
