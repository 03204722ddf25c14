/*
 * Rebuilds each outgoing OkHttp request's URL with three extra query parameters from the one
 * AdRecord fixed at construction; unlike RecordHolder it sends the media version, not the media
 * key.
 */
package com.tapsdk.tapad.internal.o;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts its AdRecord's media id, media version and tag on each request's URL as query parameters.
 */
public class RecordWrapper implements Interceptor {
    private final AdRecord record;

    public RecordWrapper(AdRecord record) {
        this.record = record;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // addQueryParameter percent-encodes each value and appends even when the name is already
        // present; the long id goes as decimal text, e.g. 42 gives media_id=42.
        return chain.proceed(request.newBuilder().url(request.url().newBuilder()
                .addQueryParameter(AdRecord.MEDIA_ID, String.valueOf(record.mediaId))
                .addQueryParameter(AdRecord.MEDIA_VERSION, record.mediaVersion)
                .addQueryParameter(AdRecord.TAG, record.tag)
                .build()).build());
    }
}
