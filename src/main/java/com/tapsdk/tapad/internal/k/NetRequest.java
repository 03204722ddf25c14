package com.tapsdk.tapad.internal.k;

import com.tapsdk.tapad.internal.k.c.AdRequestException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One service the SDK talks to: its base URL, the user agent it sends and the OkHttpClient (with
 * its interceptors) that carries the calls. Built through NetRequestBuilder.
 */
public class NetRequest {

    /**
     * The Java system property that points every base URL and endpoint of the SDK at another
     * server (e.g. http://127.0.0.1:8080/ for the stand-in in stubs/). Unset, the SDK's own hidden
     * addresses stay.
     */
    public static final String BASE_URL_PROPERTY = "tapad.baseUrl";

    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    public static final MediaType PROTOBUF = MediaType.get("application/x-protobuf");

    public final String baseUrl;
    public final String userAgent;
    public final OkHttpClient client;

    NetRequest(NetRequestBuilder builder) {
        baseUrl = builder.baseUrl;
        userAgent = builder.userAgent;
        client = builder.client;
    }

    /**
     * Gives the base URL the setting names, or the given one when the setting is unset.
     */
    public static String resolveBaseUrl(String baseUrl) {
        return System.getProperty(BASE_URL_PROPERTY, baseUrl);
    }

    /**
     * Calls path under the base URL: a GET without a body, else a POST of the body. Returns the
     * answer's body; an answer other than 2xx throws AdRequestException with its code and message.
     */
    public byte[] execute(String path, MediaType type, byte[] body) throws IOException, AdRequestException {
        return call(HttpUrl.get(baseUrl).newBuilder().addPathSegments(path).build(), type, body);
    }

    /**
     * GETs an absolute URL (one an answer named) with this client and parses its JSON object.
     */
    public JSONObject getJson(String url) throws IOException, AdRequestException, JSONException {
        return new JSONObject(new String(call(HttpUrl.get(url), null, null), "UTF-8"));
    }

    private byte[] call(HttpUrl url, MediaType type, byte[] body) throws IOException, AdRequestException {
        Request.Builder builder = new Request.Builder().url(url)
                .headers(new Headers.Builder().addUnsafeNonAscii("User-Agent", userAgent).build());
        if (body != null) {
            builder.post(RequestBody.create(type, body));
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new AdRequestException(response.code(), response.message());
            }
            return response.body().bytes();
        }
    }

    /**
     * POSTs the JSON object to path and parses the answer as a JSON object.
     */
    public JSONObject postJson(String path, JSONObject body) throws IOException, AdRequestException, JSONException {
        return new JSONObject(new String(execute(path, JSON, body.toString().getBytes("UTF-8")), "UTF-8"));
    }

    public static class NetRequestBuilder {
        private String baseUrl;
        private String userAgent;
        private OkHttpClient client;

        /**
         * The setting (BASE_URL_PROPERTY), when set, takes the place of the given URL.
         */
        public NetRequestBuilder baseUrl(String baseUrl) {
            this.baseUrl = resolveBaseUrl(baseUrl);
            return this;
        }

        public NetRequestBuilder userAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public NetRequestBuilder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
