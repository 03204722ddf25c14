package com.tapsdk.tapad.internal.tracking;

import com.tapsdk.tapad.NetClientRegistry;
import com.tapsdk.tapad.internal.k.NetRequest;
import com.tapsdk.tapad.internal.tracker.entities.TrackADMessage;
import com.tapsdk.tapad.model.entities.AdExpoResult;

import org.json.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the tracking of the ads: the view and click tracking URLs an ad carries, and the report
 * messages (TrackADMessage) to the report service.
 */
public class TrackReporter {
    private static final TrackReporter INSTANCE = new TrackReporter();

    public static TrackReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Calls each URL in the background with the plain client; a URL that does not parse is
     * skipped and a failed call dropped.
     */
    public void report(List<String> urls) {
        for (String url : urls) {
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl == null) {
                continue;
            }
            NetClientRegistry.getInstance().get(NetClientRegistry.PLAIN).client
                    .newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            response.close();
                        }
                    });
        }
    }

    /**
     * Sends an ad's event (its track id and properties) as a TrackADMessage in the background; a
     * failed send is dropped.
     */
    public void reportEvent(String trackId, Map<String, String> properties) {
        send(new TrackADMessage(trackId, properties)).subscribeOn(Schedulers.io())
                .subscribe(Functions.emptyConsumer(), Functions.<Throwable>emptyConsumer());
    }

    /**
     * Posts the message (its type, next sequence number and extras) to the report service; the
     * answer gives the exposure status of each track id.
     */
    public Observable<AdExpoResult> send(final TrackADMessage message) {
        return Observable.fromCallable(new Callable<AdExpoResult>() {
            @Override
            public AdExpoResult call() throws Exception {
                JSONObject body = new JSONObject().put("type", message.type).put("sequence", message.nextSequence())
                        .put("extras", new JSONObject(message.extras));
                NetRequest request = NetClientRegistry.getInstance().get(NetClientRegistry.REPORT);
                return new AdExpoResult(request.postJson("report", body));
            }
        });
    }
}
