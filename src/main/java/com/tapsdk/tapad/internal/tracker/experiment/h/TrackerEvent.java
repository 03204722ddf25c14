/*
 * A mutable record of one tracker event. Fluent setters return the same object for chaining, and
 * plain void setters fill in the sender fields. ExpTdsTracker.track calls toJson and posts the
 * result. Fields are neither validated nor synchronized.
 */
package com.tapsdk.tapad.internal.tracker.experiment.h;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One tracker event: the measures of a call (fluent setters) and who sent it (plain setters).
 * ExpTdsTracker sends it as JSON.
 */
public class TrackerEvent {
    /**
     * String fields stay null until set, and toJson then leaves their keys out.
     */
    private String url;
    private String name;
    /**
     * Numeric fields default to 0 and are always written by toJson, even when never set.
     */
    private long offset;
    private int code;
    private long count;
    private long elapsedTime;
    private int intValue;
    private String error;
    private String parentId;
    private String appId;
    private String appLanguage;
    private String privateId;
    private String ngsPrivateId;
    private int globalId;

    /**
     * Returns this, so new TrackerEvent().name("load").code(3).elapsedTime(120) sets three fields
     * in one expression.
     */
    public TrackerEvent name(String name) {
        this.name = name;
        return this;
    }

    public TrackerEvent offset(long offset) {
        this.offset = offset;
        return this;
    }

    public TrackerEvent code(int code) {
        this.code = code;
        return this;
    }

    public TrackerEvent count(long count) {
        this.count = count;
        return this;
    }

    public TrackerEvent elapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
        return this;
    }

    public TrackerEvent intValue(int intValue) {
        this.intValue = intValue;
        return this;
    }

    public TrackerEvent error(String error) {
        this.error = error;
        return this;
    }

    /**
     * The plain setters return nothing, so they cannot be chained after the fluent ones.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppLanguage(String appLanguage) {
        this.appLanguage = appLanguage;
    }

    public void setPrivateId(String privateId) {
        this.privateId = privateId;
    }

    public void setNgsPrivateId(String ngsPrivateId) {
        this.ngsPrivateId = ngsPrivateId;
    }

    public void setGlobalId(int globalId) {
        this.globalId = globalId;
    }

    /**
     * Unset values are left out.
     */
    public JSONObject toJson() throws JSONException {
        // putOpt skips null strings, but put always writes the numbers. An event with only code(3)
        // set becomes offset 0, code 3, count 0, elapsed_time 0, int_value 0 and global_id 0, with
        // no string keys.
        return new JSONObject().putOpt("url", url).putOpt("name", name).put("offset", offset).put("code", code)
                .put("count", count).put("elapsed_time", elapsedTime).put("int_value", intValue)
                .putOpt("error", error).putOpt("parent_id", parentId).putOpt("app_id", appId)
                .putOpt("app_language", appLanguage).putOpt("private_id", privateId)
                .putOpt("ngs_private_id", ngsPrivateId).put("global_id", globalId);
    }
}
