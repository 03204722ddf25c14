package com.tapsdk.tapad.internal.tracker.experiment;

import com.tapsdk.tapad.internal.k.NetRequest;
import com.tapsdk.tapad.internal.tracker.experiment.h.TrackerEvent;

import org.json.JSONException;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The sender behind the tracker events: one per started ExpTdsTrackerConfig, kept under the id
 * its Builder was given (the config's batchSize text). It posts each event to the config's
 * endpoint (appVersion), naming the project (appId) and the log store (deviceId).
 */
public class ExpTdsTracker {
    private static final Map<String, ExpTdsTracker> TRACKERS = new ConcurrentHashMap<>();

    /**
     * The keys (package names) of the contexts tracker configs were built with.
     */
    public static final Set<String> CONTEXT_KEYS = Collections.synchronizedSet(new HashSet<String>());
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final ExpTdsTrackerConfig config;

    private ExpTdsTracker(ExpTdsTrackerConfig config) {
        this.config = config;
    }

    public static void start(ExpTdsTrackerConfig config) {
        TRACKERS.put(config.batchSize, new ExpTdsTracker(config));
    }

    /**
     * Returns null while no tracker of that id is started.
     */
    public static ExpTdsTracker get(int id) {
        return TRACKERS.get(String.valueOf(id));
    }

    /**
     * Sends the event in the background; a failed send is dropped.
     */
    public void track(TrackerEvent event) {
        try {
            HttpUrl url = HttpUrl.get(NetRequest.resolveBaseUrl(config.appVersion)).newBuilder()
                    .addPathSegment("track").addQueryParameter("project", config.appId)
                    .addQueryParameter("store", config.deviceId).build();
            Request request = new Request.Builder().url(url)
                    .post(RequestBody.create(NetRequest.JSON, event.toJson().toString())).build();
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    response.close();
                }
            });
        } catch (IllegalArgumentException | JSONException ignore) {
        }
    }
}
