/*
 * Rebuilds each outgoing OkHttp request with three extra headers taken from the one AdRecord fixed
 * at construction, then hands it down the chain with the rest unchanged.
 */
package com.tapsdk.tapad.internal.o;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts its AdRecord's media id, media key and tag on each request as headers.
 */
public class RecordHolder implements Interceptor {
    private final AdRecord record;

    public RecordHolder(AdRecord record) {
        this.record = record;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Headers are added rather than set, so a request already carrying one of these names ends
        // up with two values; the unsafe variant skips OkHttp's ASCII check on values.
        return chain.proceed(request.newBuilder().headers(request.headers().newBuilder()
                .addUnsafeNonAscii(AdRecord.MEDIA_ID, String.valueOf(record.mediaId))
                .addUnsafeNonAscii(AdRecord.MEDIA_KEY, record.mediaKey)
                .addUnsafeNonAscii(AdRecord.TAG, record.tag)
                .build()).build());
    }
}
