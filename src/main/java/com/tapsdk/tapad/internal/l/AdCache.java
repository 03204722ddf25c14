/*
 * Times each call that passes through the OkHttp chain and reports one AdResponse per call to the
 * AdNetworkClient, both on success and on IOException. AdCacheEntry collects the client and the
 * enabled flag, and the constructor copies them into final fields, so a built AdCache never
 * changes.
 */
package com.tapsdk.tapad.internal.l;

import com.tapsdk.tapad.internal.l.c.AdNetworkClient;
import com.tapsdk.tapad.internal.l.d.AdResponse;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The interceptor that measures each call (times, sizes, status) and reports it to its
 * AdNetworkClient. Built through AdCacheEntry.
 */
public class AdCache implements Interceptor {
    private final AdNetworkClient client;
    private final boolean enabled;

    AdCache(AdCacheEntry entry) {
        client = entry.client;
        enabled = entry.enabled;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Disabled is the default, because the entry's flag starts false; the call then goes on
        // without timing or report.
        if (!enabled) {
            return chain.proceed(request);
        }
        // A bodiless request such as a GET counts as 0; OkHttp gives -1 for a body of unknown
        // length, and that -1 is stored as is.
        long offset = request.body() == null ? 0 : request.body().contentLength();
        long start = System.currentTimeMillis();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // A failed call reports code -1, answer size 0 and no follow-ups, then rethrows so the
            // caller still sees the error; only IOException is reported.
            client.onFailure(new AdResponse(request.url().url(), request.method(), offset, -1, 0, start,
                    System.currentTimeMillis(), 0), e);
            throw e;
        }
        int followUps = 0;
        // Walks the chain of earlier answers: a 302 followed by the final 200 leaves one prior
        // answer, so followUps is 1.
        for (Response prior = response.priorResponse(); prior != null; prior = prior.priorResponse()) {
            followUps++;
        }
        // The end time is taken when proceed returns, before the caller reads the body.
        client.onSuccess(new AdResponse(request.url().url(), request.method(), offset, response.code(),
                response.body() == null ? 0 : response.body().contentLength(), start, System.currentTimeMillis(),
                followUps));
        return response;
    }

    public static class AdCacheEntry {
        private AdNetworkClient client;
        private boolean enabled;

        public AdCacheEntry client(AdNetworkClient client) {
            this.client = client;
            return this;
        }

        /**
         * Only an enabled AdCache measures; a disabled one lets calls pass unmeasured.
         */
        public AdCacheEntry enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public AdCache build() {
            return new AdCache(this);
        }
    }
}
