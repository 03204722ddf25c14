package com.tapsdk.tapad.internal.l.d;

import java.net.URL;

/**
 * The measures of one call that AdCache takes: its URL, method, request size, status code,
 * answer size, start and end times in ms and the number of earlier answers (redirects) it went
 * through. The code is -1 when no answer came.
 */
public class AdResponse {
    public final URL url;
    public final String name;
    public final long offset;
    public final int code;
    public final long count;
    public final long startMillis;
    public final long endMillis;
    public final int followUps;

    public AdResponse(URL url, String name, long offset, int code, long count, long startMillis, long endMillis,
                      int followUps) {
        this.url = url;
        this.name = name;
        this.offset = offset;
        this.code = code;
        this.count = count;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.followUps = followUps;
    }
}
