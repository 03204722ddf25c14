package com.tapsdk.tapad.internal.o;

/**
 * What the interceptors RecordWrapper and RecordHolder put on each request: the media id, the
 * media key, the media version and a tag of the record.
 */
public class AdRecord {
    public static final String MEDIA_ID = "media_id";
    public static final String MEDIA_KEY = "media_key";
    public static final String MEDIA_VERSION = "media_version";
    public static final String TAG = "tag";

    public final long mediaId;
    public final String mediaKey;
    public final String mediaVersion;
    public final String tag;

    public AdRecord(long mediaId, String mediaKey, String mediaVersion, String tag) {
        this.mediaId = mediaId;
        this.mediaKey = mediaKey;
        this.mediaVersion = mediaVersion;
        this.tag = tag;
    }
}
